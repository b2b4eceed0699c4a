/*
 * A decoration screen built on a view-model activity. initData asks the view model for the tool
 * list and the banner, and initView registers observers on myToolsResult and toolBannerList to
 * receive them. initView also wires the back button, the tab layout and the view pager to small
 * listener classes. The activity subscribes to ObserverCenter for CP request notices and
 * unsubscribes in onDestroy. DecoratePagerAdapter reads mFragments and pageTitles by position, so
 * the two lists must match in length and order.
 */
package com.renranex.roar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.fragment.BubbleDecorationFragment
import com.renranex.roar.fragment.CarDecorationFragment
import com.renranex.roar.fragment.FloatingScreenDecorationFragment
import com.renranex.roar.fragment.HeaddressDecorationFragment
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.ModifyFitCenterImageRoundViewE
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.decorate_activity.*
import java.net.URL
import unnamed.ActivityFlag

@ActivityFlag(false)
class DecorateActivity : KotlinBaseViewModelActivity<DecorateViewModule>(), DataObserver {
    companion object {

    }

    /**
     * ImmersionBar is set up only on API 17 and above; on older devices the system bars stay as
     * they are.
     */
    private fun setImmersionBar(isUseFitSystem: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                .init()
        }
    }

    /**
     * Request code 0 refreshes the user info whatever the result code is, and super still runs so
     * the base class can handle the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0) {
            UserHelper.requestUserInfo()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Read from the "isFromLive" extra in initView; it is false when the extra or the intent is
     * missing.
     */
    private var fromLive = false

    /**
     * Tab titles by page position, read by getPageTitle.
     */
    val pageTitles = mutableListOf<String>()

    /**
     * Each fragment is created on first access and the same instance is reused after that.
     */
    internal val frameFragment: HeaddressDecorationFragment by lazy { HeaddressDecorationFragment() }
    internal val carFragment: CarDecorationFragment by lazy { CarDecorationFragment() }
    internal val bubbleFragment: BubbleDecorationFragment by lazy { BubbleDecorationFragment() }
    internal val floatingScreenFragment: FloatingScreenDecorationFragment by lazy { FloatingScreenDecorationFragment() }
    /**
     * Pages for the pager adapter; getCount is this size, so every index must also exist in
     * pageTitles.
     */
    val mFragments = ArrayList<Fragment>()

    override fun providerVMClass(): Class<DecorateViewModule> {
        return DecorateViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.decorate_activity
    }

    override fun initImmersionBar() {
        setImmersionBar(true)
    }

    /**
     * Both loads report back through LiveData observed in initView rather than by return value.
     */
    override fun initData() {
        viewModel.loadMyToolList()
        viewModel.loadBanner()
    }

    override fun initView() {
        viewModel.checkUpdate()
        AbstractGrowingIO.getInstance().track("G_PersonalDressPage")

        // Paired with removeObserver in onDestroy; onDataChanged handles what arrives under this
        // key.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mBackBtn.setOnClickListener(DecorateFinishClickListener(this))
        fromLive = intent?.getBooleanExtra("isFromLive", false) ?: false
        viewModel.myToolsResult.observe(this, DecorateTabsObserver(this))
        tablayout?.setTextSelectColor(ContextCompat.getColor(this, io.rong.imkit.R.color.white))
        tablayout?.setTextUnselectColor(ContextCompat.getColor(this, com.draridex.hwpeiyuyin.R.color.color_white_alpha_60))
        tablayout?.setOnTabSelectListener(DecorateTabSelectListener(this))
        viewpager?.addOnPageChangeListener(DecorateTabPageListener(this))
        viewModel.toolBannerList.observe(this, BannerObserver(this))
        // The pager opens on the first page.
        viewpager?.currentItem = 0

    }

    /**
     * Banner image loader that gives each slide a rounded view with an 8dp radius and fills it
     * through Glide.
     */
    inner class MyLoader : ImageLoader() {
        override fun createImageView(context: Context): ImageView? {
            val view: ModifyFitCenterImageRoundViewE =
                ModifyFitCenterImageRoundViewE(context)
            view.setRadius(ScreenUtil.dp2px(8))
            return view
        }

        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // The path is cast to String, so banner data must hold strings or the cast throws.
            Glide.with(context).load(path as String).into(
                imageView
            )
        }
    }

    /**
     * When isShow is true, svga must parse as a URL, and the decoded result goes to
     * DecorateSvgaCallback; when false, only the current animation is stopped.
     */
    fun showFloatingScreenSvga(isShow: Boolean, svga: String = "") {
        if (isShow) {
            val parser = SvgaParserHolder.getParser()
            parser.decodeFromURL(URL(svga), DecorateSvgaCallback(this@DecorateActivity))
        } else {
            svgaView?.stopAnimation()
        }
    }

    /**
     * Only CP request notices are handled; data that is not a UserCPRequest is passed on as null
     * through the safe cast.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> CpHelper.showCPRequestTop(
                data as? Message.UserCPRequest,
                this
            )
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Serves mFragments as pages and pageTitles as their tab labels.
     */
    inner class DecoratePagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return this@DecorateActivity.mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

    }
}
