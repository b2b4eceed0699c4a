/*
 * Broadcasts the brief user info requested by MyQzoneViewModel.requestSimpleUser under the
 * simple-user-info key, leaving the view model's own state untouched.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.SimpleUserResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SimpleUserCallback extends RoarCallback<SimpleUserResult> {
    final MyQzoneViewModel viewModel;

    SimpleUserCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<SimpleUserResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
    }

    @Override
    public void onResponse(Call<SimpleUserResult> call, Response<SimpleUserResult> response) {
        super.onResponse(call, response);
        // Any non-null body is broadcast whatever its code. A null body sends nothing, and a
        // failed call runs only the base handling.
        if (response.body() != null)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, response.body());
    }
}
