/*
 * Drives a SpeakingAnimator from a timer stream: the subscription is stored on the animator, each
 * tick calls handleAnim, and completion calls releaseTimer.
 */
package com.renranex.roar.ui.live.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SeatTimerObserver implements Observer<Long> {
    final LiveRoomMicSeatListViewModel.SpeakingAnimator holder;

    SeatTimerObserver(LiveRoomMicSeatListViewModel.SpeakingAnimator holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
        holder.releaseTimer();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Storing the Disposable on the animator lets it cancel the timer later.
        holder.timerDisposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        holder.handleAnim();
    }

    /**
     * Errors are ignored, so on error releaseTimer is not called.
     */
    @Override
    public void onError(Throwable e) {
    }

}
