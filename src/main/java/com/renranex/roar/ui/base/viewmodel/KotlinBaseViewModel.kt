/*
 * Base ViewModel with two coroutine launchers on viewModelScope, so their jobs are cancelled when
 * the model is cleared. launch only prints failures, while launchUI publishes an Exception to
 * error and posts 200 to finally whenever its block ends.
 */
package com.renranex.roar.ui.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class KotlinBaseViewModel : ViewModel(), LifecycleObserver {
    /**
     * These are lazy, so each LiveData object is created only when it is first read or written.
     */
    private val errorDelegate = lazy { MutableLiveData<Exception>() }
    private val finallyDelegate = lazy { MutableLiveData<Int>() }

    val error: LiveData<Exception> by errorDelegate
    val finally: LiveData<Int> by finallyDelegate

    fun launch(block: suspend () -> Unit) =
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                errorDelegate.value.value = e
            } finally {
                // This runs after both success and failure, so observers of finally can end a
                // loading state in either case.
                finallyDelegate.value.value = 200
            }
        }
    }

    /** Puts the model's own fields back to their start values; subclasses clear what they hold. */
    open fun reset() {
    }

    /** Like [reset], for models that keep a screen state. */
    open fun resetState() {
    }

}
