/*
 * Forwards each item click from a quick adapter list to the owning user card dialog, passing the
 * adapter, clicked view and position through unchanged.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final UserCardDialog owner;

    AdapterItemClickListener(UserCardDialog owner) {
        this.owner = owner;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        owner.adapterItemClick(adapter, view, position);
    }
}
