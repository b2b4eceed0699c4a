/*
 * Base fragment that inflates a layout, can attach a ViewModel and loads network data lazily. A
 * load starts only when the fragment is visible to the user, as reported by setUserVisibleHint,
 * and its activity is created, so whichever of these two events comes last triggers loadNetData.
 * After that, dataLoaded blocks further loads unless prepareLoadData(true) forces one.
 */
package com.renranex.roar.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.tencent.bugly.crashreport.CrashReport
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseViewModelFragment<VM : KotlinBaseViewModel> : Fragment() {
    open fun providerVMClass(): Class<VM>? = null

    lateinit var viewModel: VM
        protected set

    @Suppress("LeakingThis")
    private val className = this.javaClass.simpleName

    private fun initVM() {
        providerVMClass()?.let {
            // The model is also registered with this fragment's lifecycle, and onDestroy removes
            // it again if it was set.
            ViewModelProviders.of(this).get(it).apply {
                viewModel = this
                lifecycle.addObserver(this)

            }

        }
    }

    protected var isActivityCreated = false
        private set


    protected var isUserVisible = false
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        // Whichever of this call and the one in setUserVisibleHint comes second starts the load,
        // and the earlier one returns false.
        prepareLoadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        prepareLoadData()
    }

    private var dataLoaded = false

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized)
            lifecycle.removeObserver(viewModel)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the flag stops a visibility change after detach from starting a load.
        isActivityCreated = false
    }

    open fun prepareLoadData(): Boolean = prepareLoadData(false)

    /**
     * Returns true only when a load was started. For example, a visible fragment with its activity
     * created and dataLoaded false loads and returns true. A second call returns false, while
     * prepareLoadData(true) loads again.
     */
    fun prepareLoadData(forceUpdate: Boolean) = if (isUserVisible && isActivityCreated) {
        if (!dataLoaded || forceUpdate) {
            loadNetData()
            dataLoaded = true
            true
        } else {
            false
        }
    } else {
        false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is set before initView, initData and startObserve, so all three can use
        // viewModel when providerVMClass returns a class.
        initVM()
        initView()
        initData()
        startObserve()
        super.onViewCreated(view, savedInstanceState)

    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    open fun startObserve() {}

    open fun loadNetData() {

    }

    override fun onResume() {
        super.onResume()
        // Each resume records this fragment's class name in crash reports under the key M05.
        CrashReport.putUserData(activity, "M05", className)
    }

    fun requestPermission(permission: Array<String>) {
        context?.let {
            if (EasyPermissions.hasPermissions(it, *permission)) {
                // Already have permission, do the thing
                onPermissionGranted()
            } else {
                // Do not have permissions, ask the user to enable them in settings
                ToastUtils.showToast("请到设置打开存储权限")
            }
        }

    }

    protected open fun onPermissionGranted() {

    }

}
