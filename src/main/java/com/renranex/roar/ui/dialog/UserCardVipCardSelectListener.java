package com.renranex.roar.ui.dialog;

class UserCardVipCardSelectListener implements SendVipCardOperDialog.VipCardSelectListener {
    final UserCardDialog owner;

    UserCardVipCardSelectListener(UserCardDialog owner) {
        this.owner = owner;
    }

    @Override // com.renranex.roar.ui.dialog.SendVipCardOperDialog.VipCardSelectListener
    public void onSelect(int cardType) {
        // Ids of 15 or less ignore the selection. A null userInfo sends an empty nickname instead
        // of failing.
        if (this.owner.userId > 15) {
            this.owner.showSndVipCardSecondConfig(String.valueOf(this.owner.userId), this.owner.userInfo == null ? "" : this.owner.userInfo.getNickname(), cardType);
        }
    }
}
