// Stand-in for SmartRefreshLayout 1.x's refresh states (com.scwang.smartrefresh.layout.constant.RefreshState).
package com.scwang.smartrefresh.layout.constant;

/**
 * Lists pull, release, running and finish states; isHeader, isFooter and isFinishing sort them,
 * and None falls in none of the three groups.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased,
    RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public boolean isHeader() {
        switch (this) {
            case PullDownToRefresh:
            case PullDownCanceled:
            case ReleaseToRefresh:
            case RefreshReleased:
            case Refreshing:
            case RefreshFinish:
            case ReleaseToTwoLevel:
            case TwoLevelReleased:
            case TwoLevel:
            case TwoLevelFinish:
                return true;
            default:
                return false;
        }
    }

    public boolean isFooter() {
        switch (this) {
            case PullUpToLoad:
            case PullUpCanceled:
            case ReleaseToLoad:
            case LoadReleased:
            case Loading:
            case LoadFinish:
                return true;
            default:
                return false;
        }
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish || this == TwoLevelFinish;
    }
}
