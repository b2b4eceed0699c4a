package com.renranex.roar.control.observer;

/**
 * <p>
 *      观察者组类型
 * </p>
 */
public enum ObserverGroupType {
    /**
     * 关于MainActivity观察者
     * */
    MAIN_ACTIVITY,

    /**
     * 关于直播间观察者。
     * */
    LIVE_ACTIVITY
}
