/*
 * Holds everything the pager screen binds to. That is the observable list of page view models, the
 * item binding and tab-title provider the binding adapter uses, a page-change command, and the
 * event that page clicks publish into. The pages are created once in the constructor, and each
 * page keeps a reference back to this model so its click can post here.
 */
package com.renranex.roar.ui.viewpager.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.draridex.hwpeiyuyin.R;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ScrollCommand;
import unnamed.SingleLiveEvent;

public class ViewPagerViewModel extends BaseViewModel {

    //点击某个Item的时候，获取对应Item的title
    public SingleLiveEvent<String> positionChanged = new SingleLiveEvent<>();
    //封装一个界面的多个条目对象
    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    //给ViewPager添加ViewPager的页面对象
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(3, R.layout
            .item_viewpager);
    //给TabLayout的条目起名字
    public final BindingViewPagerAdapter.PageTitles<ItemViewModel> titleProvider = new PageTitleProvider(this);
    //页面滑动监听
    public ScrollCommand<Integer> pageChangeCommand = new ScrollCommand(new PageChangeCallback(this));

    /**
     * Pages are added before any view can bind, so the first layout already sees all three.
     */
    public ViewPagerViewModel(Application application) {
        super(application);
        // Titles are one-based: i runs 1, 2, 3, giving "第1个页面" through "第3个页面", while tab
        // positions start at 0.
        for (int i = 1; i <= 3; i++) {
            ItemViewModel itemViewModel = new ItemViewModel(this, "第" + i + "个页面");
            items.add(itemViewModel);
        }
    }
}
