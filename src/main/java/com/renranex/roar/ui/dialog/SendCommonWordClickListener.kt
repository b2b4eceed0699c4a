package com.renranex.roar.ui.dialog

import android.view.View

internal class SendCommonWordClickListener(private val owner: PublishDialog) :
        View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing is sent until tags are ready and the entered tag is non-empty.
        if (owner.tagsReady && owner.getTag().isNotEmpty()) {
            owner.addTag(params = owner.getTag(), type = owner.roomSettingType)
        }
    }
}
