package com.renranex.roar.control.observer;

/**
 * An observer of {@link IssueKey} changes, registered with {@link ObserverCenter}.
 */
public interface IssueObserver extends DataObserver {
}
