/*
 * Drives the user-rank refresh from an RxJava Long stream. Each emission calls getRoomUserRank,
 * and the subscription is stored in timerDisposable so the view model can cancel it. Completion
 * closes the timer.
 */
package com.renranex.roar.ui.live.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** User rank timer subscriber */
class RoomUserRankSubscriber implements Observer<Long> {
    final LiveRoomTitleViewModel viewModel;

    RoomUserRankSubscriber(LiveRoomTitleViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onComplete() {
        viewModel.closeTimer();
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.timerDisposable = d;
    }

    @Override
    public void onNext(Long t) {
        viewModel.getRoomUserRank();
    }
}
