package com.renranex.roar.ui.activity

import androidx.viewpager.widget.ViewPager
import com.renranex.roar.R
import com.flyco.tablayout.listener.OnTabSelectListener

class NewWalletPagerTabSelectListener(private val walletActivity: NewWalletActivity) : OnTabSelectListener
{
	// Keeps the pager in step with the tab; reselecting a tab does nothing.
	override fun onTabSelect(position: Int)
	{
		walletActivity.findViewById<ViewPager>(R.id.viewpager)?.currentItem = position
	}

	override fun onTabReselect(position: Int)
	{

	}
}
