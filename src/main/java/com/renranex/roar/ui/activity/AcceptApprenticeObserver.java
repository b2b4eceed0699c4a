/*
 * Reacts to a Boolean LiveData value by restyling the accept-apprentice controls in
 * MyQZoneActivity's binding. True shows the checked icon, grey text and the 收徒成功 label, and
 * disables the top round layout. False restores the unchecked icon and the darker text, and
 * re-enables that layout.
 */
package com.renranex.roar.ui.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.draridex.hwpeiyuyin.R;

import unnamed.ActivityMyQzoneBinding;

class AcceptApprenticeObserver implements Observer<Boolean> {
    final MyQZoneActivity activity;

    AcceptApprenticeObserver(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    public void onChanged(Boolean accept) {
        // The Boolean is auto-unboxed, so a null value throws NullPointerException here. The false
        // branch does not reset the label text, so a label set by an earlier true value stays.
        if (accept) {
            ((ActivityMyQzoneBinding) (activity.binding)).avatarImage.setImageResource(R.drawable.icon_accept_apprentices_checked);
            ((ActivityMyQzoneBinding) (activity.binding)).acceptApprenticeText.setTextColor(ContextCompat.getColor(activity, R.color.color_d0d0d0));
            ((ActivityMyQzoneBinding) (activity.binding)).acceptApprenticeText.setText("收徒成功");
            ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutTop.setEnabled(false);
        } else {
            ((ActivityMyQzoneBinding) (activity.binding)).avatarImage.setImageResource(R.drawable.icon_accept_apprentices_uncheckpng);
            ((ActivityMyQzoneBinding) (activity.binding)).acceptApprenticeText.setTextColor(ContextCompat.getColor(activity, R.color.color_474747));
            ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutTop.setEnabled(true);
        }
    }
}
