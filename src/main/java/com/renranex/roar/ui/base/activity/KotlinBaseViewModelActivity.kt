/*
 * Adds an optional ViewModel to the base activity. When providerVMClass returns a class, the model
 * is fetched before the base onCreate runs its setup hooks and stays registered as a lifecycle
 * observer until destroy.
 */
package com.renranex.roar.ui.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

abstract class KotlinBaseViewModelActivity<VM : KotlinBaseViewModel> : KotlinBaseActivity() {
    /**
     * Return a non-null class here to have viewModel created and set.
     */
    open fun providerVMClass(): Class<VM>? = null

    lateinit var viewModel: VM
        protected set

    private fun initVM() {
        providerVMClass()?.let {
            viewModel = ViewModelProviders.of(this).get(it)
            lifecycle.addObserver(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that viewModel is already set when the base class
        // calls initView and initData.
        initVM()
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers subclasses that return null from providerVMClass, because viewModel is
        // then never assigned.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        CrashReport.putUserData(this, "M06",this.toString())
        MobclickAgent.onResume(this)
    }

}
