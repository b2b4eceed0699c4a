/*
 * Click handler for a sign row's first share button. It forwards the task's day to the adapter's
 * SignOperListener as onShareBuqian, and does nothing when no listener is set.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.renranex.roar.result.SignInfoResult;

class ShareBuqianClickListener implements View.OnClickListener {

    final SignListAdapter.SignViewHolder viewHolder;
    final SignListAdapter adapter;
    final SignInfoResult.SignTask signTask;

    ShareBuqianClickListener(SignListAdapter adapter, SignListAdapter.SignViewHolder viewHolder,
                             SignInfoResult.SignTask signTask) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.signTask = signTask;
    }

    @Override
    public void onClick(View view) {

        if (adapter.signOperListener!=null) {
            adapter.signOperListener.onShareBuqian(signTask.getDay());
        }
    }
}
