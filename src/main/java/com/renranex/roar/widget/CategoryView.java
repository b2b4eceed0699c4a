/*
 * Shows a list of category items as tappable text chips inside a FlowLayout inflated from a layout
 * resource, and keeps one chip highlighted at a time. addCategoryListItem replaces every chip from
 * a list, and each chip stores its CategoryItem as its view tag, which the click handler and
 * setSelected(String) read back. A click first greys out all other chips through
 * setOtherUnselected, then highlights the tapped one, then passes its item to the registered
 * OnItemClickListener. setCategoryCollapsed switches the FlowLayout between a three-line limit and
 * its full layout.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import java.util.List;

public class CategoryView extends RelativeLayout {

    /**
     * May stay null; chip clicks still update the highlight, only the callback is skipped.
     */
    protected OnItemClickListener itemClickListener;
    protected FlowLayout flowLayout;
    private Context context;

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initView, because the inflate call there uses this field.
        this.context = context;
        // Through addCategoryListItem(null), a new view starts with no chips and is made visible.
        initView();
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Builds one chip and does nothing if the layout had no FlowLayout. The chip's starting
     * highlight and text colour come from item.isSelected().
     */
    private void addCategoryItem(CategoryItem item, int index) {
        if (null != flowLayout) {
            TextView textView = new TextView(getContext());
            textView.setText(item.getmItemName());
            // The tag is how the click handler, setSelected(String) and the listener get back from
            // a chip to its item.
            textView.setTag(item);
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.room_category_bg);
            textView.setSelected(item.isSelected());
            textView.setTextColor(Color.parseColor(item.isSelected() ? "#FFFFFF" : "#9297A2"));
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp top and 8dp right margin space chips apart within a row and between rows.
            mlp.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(8), 0);

            textView.setPadding(ScreenUtil.dp2px(16), ScreenUtil.dp2px(8), ScreenUtil.dp2px(16), ScreenUtil.dp2px(8));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Other chips are cleared before this one is marked, so the tapped chip ends
                    // up as the only highlighted one, even when tapped twice.
                    setOtherUnselected(v);
                    v.setSelected(true);
                    if (v instanceof TextView)
                        ((TextView) v).setTextColor(Color.parseColor("#403C11"));

                    // The listener runs last, after the highlight has already changed.
                    if (null != itemClickListener && v.getTag() instanceof CategoryItem)
                        itemClickListener.onClickItem((CategoryItem) v.getTag());
                }
            });

            flowLayout.addView(textView, mlp);
        }
    }

    private void initView() {
        View.inflate(context, R.layout.room_category_layout, this);
        flowLayout = (FlowLayout) findViewById(R.id.id_catgory);
        addCategoryListItem(null);
    }

    /**
     * Greys out and deselects every chip except itemView. Each child is cast to TextView, so the
     * FlowLayout is expected to hold only chips made by addCategoryItem.
     */
    final void setOtherUnselected(View itemView) {
        if (flowLayout.getChildCount() > 0) {
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                if (flowLayout.getChildAt(i) != null && flowLayout.getChildAt(i) != itemView) {
                    ((TextView) flowLayout.getChildAt(i)).setTextColor(Color.parseColor("#9297A2"));
                    ((TextView) flowLayout.getChildAt(i)).setSelected(false);
                }
            }
        }
    }

    /**
     * Removes all chips and adds one per list entry, in list order; a null or empty list leaves
     * the layout empty. The view is made visible in every case, and the change is reported to the
     * VdsAgent tracking SDK.
     */
    public void addCategoryListItem(List<CategoryItem> categoryList) {
        if (null != flowLayout) {
            flowLayout.removeAllViews();
            if (null != categoryList && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    addCategoryItem(categoryList.get(i), i);
                }
            }
        }
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
    }

    public void setCategoryCollapsed(boolean collapsed) {
        if (collapsed) {
            // Collapsing asks the FlowLayout to show 3 lines; restoreLayout brings back the full
            // set.
            flowLayout.specifyLines(3);
        } else {
            flowLayout.restoreLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClickItem(CategoryItem item);
    }

    /**
     * Data for one chip. The view reads only the name and the selected flag; tag id, order and the
     * goto fields go out to the listener with the item.
     */
    public static class CategoryItem {
        private String itemName;
        private long tagId;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        private boolean selected;

        public String getmItemName() {
            return itemName;
        }

        public void setmItemName(String itemName) {
            this.itemName = itemName;
        }

        public long getmTagID() {
            return tagId;
        }

        public void setmTagID(long tagId) {
            this.tagId = tagId;
        }

        private int order;
        private long gotoType;
        private String gotoValue;

        public long getGotoType() {
            return gotoType;
        }

        public void setGotoType(long gotoType) {
            this.gotoType = gotoType;
        }

        public String getGotoVale() {
            return gotoValue;
        }

        public void setGotoVale(String gotoValue) {
            this.gotoValue = gotoValue;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    /**
     * Highlights every chip whose item name equals itemName. Unlike a click, it does not clear
     * other chips, so chips selected earlier stay highlighted.
     */
    public void setSelected(String itemName){
        if (flowLayout.getChildCount() > 0) {
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                if (flowLayout.getChildAt(i) != null && ((CategoryItem)flowLayout.getChildAt(i).getTag())
                        .getmItemName().equals(itemName)) {
                    ((TextView) flowLayout.getChildAt(i)).setTextColor(Color.parseColor("#403C11"));
                    ((TextView) flowLayout.getChildAt(i)).setSelected(true);
                }
            }
        }
    }

}
