/*
 * Watches the launch loading flag. When it is true, preparation has finished, so the observer logs
 * the elapsed time and starts loading the Flint config. When it is false, the entry activity is
 * closed.
 */
package com.renranex.roar.ui.launch

import androidx.lifecycle.Observer
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * 加载状态观察者
 */
class LoadingObserver<T>(
    private val activity: EntryActivity,
    private val startTime: Ref.LongRef
) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        if (isLoading!!) {
            //true准备完毕
            LogUtils.i("cccc", "isSelectedMode cost = ${System.currentTimeMillis() - startTime.element}")
            activity.loadFlintConfig()
        } else {
            activity.finish()
        }
    }
}
