/*
 * Declares a bare test screen bound to test_zfn_layout and typed on VerifyIdVM. Its setup hooks do
 * nothing, so it shows only what that layout renders.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.VerifyIdVM
import com.draridex.hwpeiyuyin.R

class TestZfnActivity : KotlinBaseViewModelActivity<VerifyIdVM>() {

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun providerVMClass(): Class<VerifyIdVM> {
        return VerifyIdVM::class.java
    }


    override fun getLayoutId(): Int {
        return R.layout.test_zfn_layout
    }

    override fun initData() {


    }
    override fun initView() {

    }

}
