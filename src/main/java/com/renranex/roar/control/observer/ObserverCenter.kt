package com.renranex.roar.control.observer

import android.os.Handler
import android.os.Looper
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide observer hub: observers register per [IssueKey] and hear every change published
 * under that key. Changes published off the main thread are delivered on the main thread.
 */
class ObserverCenter private constructor() {

    private val observers = EnumMap<IssueKey, CopyOnWriteArrayList<DataObserver>>(IssueKey::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Registers [observer] for [key]; registering the same pair twice has no further effect. */
    fun addObserver(key: IssueKey, observer: DataObserver?) {
        if (observer == null) return
        synchronized(observers) {
            val list = observers.getOrPut(key) { CopyOnWriteArrayList() }
            list.addIfAbsent(observer)
        }
    }

    /** Removes [observer] from every key it was registered for. */
    fun removeObserver(observer: DataObserver?) {
        if (observer == null) return
        synchronized(observers) {
            val it = observers.values.iterator()
            while (it.hasNext()) {
                val list = it.next()
                list.remove(observer)
                if (list.isEmpty()) it.remove()
            }
        }
    }

    /** Removes [observer] from [key] only. */
    fun removeObserver(key: IssueKey, observer: DataObserver?) {
        if (observer == null) return
        synchronized(observers) {
            observers[key]?.let {
                it.remove(observer)
                if (it.isEmpty()) observers.remove(key)
            }
        }
    }

    /** Tells every observer of [key] about [value]. */
    @JvmOverloads
    fun notifyDataChanged(key: IssueKey, value: Any? = null) {
        val targets = synchronized(observers) { observers[key]?.toList() } ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, key, value)
        } else {
            mainHandler.post { deliver(targets, key, value) }
        }
    }

    @JvmOverloads
    fun notifyObserver(key: IssueKey, value: Any? = null) = notifyDataChanged(key, value)

    @JvmOverloads
    fun notifyObservers(key: IssueKey, value: Any? = null) = notifyDataChanged(key, value)

    private fun deliver(targets: List<DataObserver>, key: IssueKey, value: Any?) {
        for (observer in targets) {
            // An observer removed by an earlier one in this round is skipped.
            val stillThere = synchronized(observers) { observers[key]?.contains(observer) == true }
            if (stillThere) observer.onDataChanged(key, value)
        }
    }

    companion object {
        private val INSTANCE by lazy { ObserverCenter() }

        @JvmStatic
        fun getInstance(): ObserverCenter = INSTANCE

        val instance: ObserverCenter
            @JvmName("instanceValue") get() = INSTANCE
    }
}
