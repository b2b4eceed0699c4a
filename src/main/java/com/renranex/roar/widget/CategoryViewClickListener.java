/*
 * Handles a tap on one category chip. It flips the chip's selected state and, if the chip is now
 * selected, passes it to the CategoryView's setOtherUnselected. It then recolors the text for the
 * new state and reports the chip's CategoryItem to the view's item listener.
 */
package com.renranex.roar.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CategoryViewClickListener implements android.view.View.OnClickListener {

	private final CategoryView categoryView;
	CategoryViewClickListener(CategoryView categoryView)
	{
		this.categoryView = categoryView;
	}
    @Override
    @Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
        view.setSelected(!view.isSelected());
        if(view.isSelected()) {
            categoryView.setOtherUnselected(view);
        }
        ((TextView)view).setTextColor(Color.parseColor(view.isSelected() ? "#FFFFFF" : "#9297A2"));
        if(categoryView.itemClickListener != null) {
            // The view must be a TextView whose tag is a CategoryItem, and the item's flag is
            // copied from the view before the listener sees it.
            CategoryView.CategoryItem tag = (CategoryView.CategoryItem)view.getTag();
            tag.setSelected(view.isSelected());
            categoryView.itemClickListener.onClickItem(tag);
        }
    }

    

}
