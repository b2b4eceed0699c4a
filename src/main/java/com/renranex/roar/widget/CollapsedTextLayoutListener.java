/*
 * Runs once after the first global layout of a CollapsedTextView, when its width is known, to
 * store the width left for text and then format the saved text with the saved buffer type.
 */
package com.renranex.roar.widget;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class CollapsedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	    	final CollapsedTextView collapsedTextView;
	    	final TextView.BufferType bufferType;
	    	final CharSequence text;
	    	CollapsedTextLayoutListener(CollapsedTextView collapsedtextview, TextView.BufferType buffertype, CharSequence charsequence)
	    	{
	    	    collapsedTextView = collapsedtextview;
	    	    bufferType = buffertype;
	    	    text = charsequence;
	   	    
	    	}

	    	@Override
	    	public void onGlobalLayout() {
	    	    // Removed first so later layout passes don't format the text again.
	    	    collapsedTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	    	    // Width minus both horizontal paddings, e.g. 1080 - 32 - 32 = 1016 px.
	    	    collapsedTextView.availableWidth = (collapsedTextView.getWidth() - collapsedTextView.getPaddingLeft()) - collapsedTextView.getPaddingRight();
	    	    collapsedTextView.formatCollapsedText(bufferType, text);
	   	    
	    	}
	    }
