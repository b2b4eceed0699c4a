/*
 * Sets up the accuse screen. It reads the target id from the launching intent into AccuseVM, wires
 * the back button, the dynamicAccuse radio group and the submit button to listeners, and passes
 * the view model's doSuccess result to AccuseResultObserver.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.RadioGroup
import com.renranex.roar.R
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.AccuseVM
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R as LayoutR
import unnamed.ActivityFlag

@ActivityFlag(false)
class AccuseActivity : KotlinBaseViewModelActivity<AccuseVM>() {
    
    companion object {
        /**
         * The intent extra key a caller uses to pass the id that initView reads.
         */
        var DYNAMIC_INFO_ID = "dynamic_info_id"
            private set
    }
    
    override fun getLayoutId(): Int = LayoutR.layout.activity_accuse

    override fun providerVMClass(): Class<AccuseVM>? = AccuseVM::class.java

    override fun initData() {
        // The activity is the lifecycle owner, so LiveData stops delivering results once the
        // activity is destroyed.
        viewModel.doSuccess.observe(this, AccuseResultObserver(this))
    }

    override fun initView() {
        // If the extra is absent, the id becomes empty. A null intent leaves it unchanged.
        intent?.run {
            viewModel.setDynamicId(getStringExtra(DYNAMIC_INFO_ID) ?: "")
        }
        // The back button may be absent because ?. skips it. The radio group and the button below
        // use !! and must exist.
        findViewById<ImageView>(R.id.mBackBtn)?.let {
            it.setOnClickListener(AccuseCloseClickListener(this))
        }
        findViewById<RadioGroup>(R.id.dynamicAccuse)!!.let {
            it.setOnCheckedChangeListener(AccuseRadioCheckListener(this))
        }
        findViewById<RoundTextView>(R.id.accuseBtn)!!.let {
            it.setOnClickListener(AccuseClickListener(this))
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
}
