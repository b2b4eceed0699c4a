package com.renranex.roar.control.observer;

/**
 *  <p>
 *      数据观察者
 * </p>
 * */
public interface DataObserver {
    /**
     * 当数据发生改变时回调通知监听器
     * @param key
     *      对应的问题Id
     *
     * @param value
     *      数据信息
     * */
    void onDataChanged(IssueKey key, Object value);
}
