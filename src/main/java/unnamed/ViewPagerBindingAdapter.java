package unnamed;

import com.renranex.roar.ui.viewpager.vm.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

/**
 * Pager adapter of the view-pager screen: each page is an ItemViewModel bound to its layout.
 */
public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ItemViewModel> {
}
