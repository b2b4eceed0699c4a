/*
 * Shows a list of TagItem values as clickable text tags inside a FlowLayout inflated from
 * search_layout. addCategoryListItem replaces every tag; each TextView holds its TagItem as its
 * view tag and gets a SearchHistoryTagClickListener. setSelected and setOtherUnselected recolour
 * tags by comparing views or item names. Background and text colour are read when each tag is
 * built, so setTagBgAndTextColor only affects tags added after it is called.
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

public class SearchHistoryTagView extends RelativeLayout {

    /**
     * Every child added here is a TextView tagged with a TagItem, which the casts in setSelected
     * and setOtherUnselected depend on.
     */
    protected FlowLayout categoryLayout;
    private Context context;
    protected OnTagClickListener onItemClickListener;
    private int tagBgRes = R.drawable.room_category_bg_1;
    private int tagTextColorRes = R.color.color_363636;

    public interface OnTagClickListener {
        void onClickItem(TagItem item);
    }

    public SearchHistoryTagView(Context context) {
        this(context, null);

    }

    public SearchHistoryTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public SearchHistoryTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();

    }

    /**
     * Each tag uses 12sp text, 8dp by 6dp padding, a 10dp top margin and a 12dp right margin. The
     * margins are what space the tags apart within the flow.
     */
    private void addCategoryItem(TagItem item, final int index) {
        if (categoryLayout != null) {
            TextView tagView = new TextView(getContext());
            tagView.setText(item.getmItemName());
            tagView.setTag(item);
            tagView.setTextSize(12);
            // The colour resource is resolved through ContextCompat, so its value follows the
            // current context.
            tagView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), tagTextColorRes));
            tagView.setBackgroundResource(tagBgRes);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.setMargins(0, ScreenUtil.dp2px(10), ScreenUtil.dp2px(12), 0);
            //设置上下左右边距
            tagView.setPadding(ScreenUtil.dp2px(8), ScreenUtil.dp2px(6), ScreenUtil.dp2px(8), ScreenUtil.dp2px(6));
            // Each tag gets its own listener instance, and every instance refers back to this
            // view.
            tagView.setOnClickListener(new SearchHistoryTagClickListener(this));
            categoryLayout.addView(tagView, lp);
        }
    }

    /**
     * inflate attaches search_layout straight into this RelativeLayout. The initial null list
     * leaves the layout empty but makes the view visible.
     */
    private void initView() {
        View.inflate(context, R.layout.search_layout, this);
        categoryLayout = (FlowLayout) findViewById(R.id.id_catgory);

        addCategoryListItem(null);

    }

    /**
     * Resets every child other than the given view to gray and unselected; passing null resets all
     * of them.
     */
    private void setOtherUnselected(View view) {
        if (categoryLayout.getChildCount() > 0) {
            for (int i = 0; i < categoryLayout.getChildCount(); i++) {
                if (categoryLayout.getChildAt(i) != null && categoryLayout.getChildAt(i) != view) {
                    ((TextView)categoryLayout.getChildAt(i)).setTextColor(Color.parseColor("#9297A2"));
                    ((TextView)categoryLayout.getChildAt(i)).setSelected(false);
                }
            }
        }
    }

    /**
     * A null or empty list clears every tag but still makes the view visible. VdsAgent is told
     * about the visibility change right after it is made.
     */
    public void addCategoryListItem(List<TagItem> list) {
        if (categoryLayout != null) {
            categoryLayout.removeAllViews();
            if (list != null && list.size() > 0)
                for (int i = 0; i < list.size(); i++) {
                    addCategoryItem(list.get(i),i);
                }
        }
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
    }

    /**
     * 分类栏是否折叠
     */
    public void setCategoryCollapsed(boolean collapsed) {
        // Collapsing passes 3 to specifyLines, and expanding calls restoreLayout.
        if (collapsed) {
            categoryLayout.specifyLines(3);
        } else {
            categoryLayout.restoreLayout();
        }
    }

    public void setOnItemClickListener(OnTagClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Matches tags by exact, case-sensitive equals on the item name, and marks every match
     * selected in a dark colour. Tags that don't match are left as they are. A null content never
     * matches, but an item with a null name throws NullPointerException.
     */
    public void setSelected(String content) {
        if (categoryLayout.getChildCount() > 0) {
            for (int i = 0; i < categoryLayout.getChildCount(); i++) {
                if (categoryLayout.getChildAt(i) != null && ((TagItem) categoryLayout.getChildAt(i).getTag()).getmItemName().equals(content)) {
                    ((TextView) categoryLayout.getChildAt(i)).setTextColor(Color.parseColor("#403C11"));
                    ((TextView) categoryLayout.getChildAt(i)).setSelected(true);
                }
            }
        }
    }

    /**
     * Only tags created after this call pick up the new resources; existing tags keep their old
     * look.
     */
    public void setTagBgAndTextColor(int tagBgRes, int tagTextColorRes) {
        this.tagBgRes = tagBgRes;
        this.tagTextColorRes = tagTextColorRes;
    }

    /**
     * Plain data holder for one tag. Its selected flag is separate from the TextView's selected
     * state that setSelected changes.
     */
    public static class TagItem {
        private String itemName;
        private long tagId;
        private boolean selected;
        private long gotoType;
        private String gotoValue;
        private int order;

        public long getGotoType() {
            return gotoType;
        }

        public String getGotoVale() {
            return gotoValue;
        }

        public int getOrder() {
            return order;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getmItemName() {
            return itemName;
        }

        public void setmItemName(String name) {
            this.itemName = name;
        }

        public long getmTagID() {
            return tagId;
        }

        public void setmTagID(long tagId) {
            this.tagId = tagId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setGotoType(long gotoType) {
            this.gotoType = gotoType;
        }

        public void setGotoVale(String gotoValue) {
            this.gotoValue = gotoValue;
        }

        public void setOrder(int order) {
            this.order = order;
        }

    }
}
