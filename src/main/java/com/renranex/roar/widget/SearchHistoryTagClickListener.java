/*
 * Forwards a tap on a search history tag to the SearchHistoryTagView's item listener, if one is
 * set, after reporting the click to VdsAgent.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SearchHistoryTagClickListener implements android.view.View.OnClickListener {

	private final SearchHistoryTagView searchHistoryTagView;
	SearchHistoryTagClickListener(SearchHistoryTagView searchHistoryTagView)
	{
		this.searchHistoryTagView = searchHistoryTagView;
	}
    @Override
    @Instrumented
   public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        if(searchHistoryTagView.onItemClickListener != null)
        {
            // The tag must be a TagItem, and because the selected state isn't toggled here, the
            // item gets whatever state the view already has.
            SearchHistoryTagView.TagItem tag = (SearchHistoryTagView.TagItem)view.getTag();
            tag.setSelected(view.isSelected());
            searchHistoryTagView.onItemClickListener.onClickItem(tag);
        }
    }

}
