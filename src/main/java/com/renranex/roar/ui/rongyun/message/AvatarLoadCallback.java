/*
 * Loads the avatar for an invite-clock row once the user-info request completes. It keeps the
 * row's holder so the image lands in the ImageView of the bind that started the request. On
 * failure it shows the default user image instead.
 */
package com.renranex.roar.ui.rongyun.message;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoarCallback;

class AvatarLoadCallback extends RoarCallback<SimpleUserResult> {
    final CpInviteClockProvider.CpInviteClockHolder holder;
    final CpInviteClockProvider provider;

    AvatarLoadCallback(CpInviteClockProvider provider, CpInviteClockProvider.CpInviteClockHolder holder) {
        this.provider = provider;
        this.holder = holder;
    }

    @Override
    public void onSuccess(SimpleUserResult user) {
        super.onSuccess(user);
        // Requests the avatar URL at 40dp by 40dp, converted to pixels, and also passes the
        // default user drawable.
        ImageRequestUtils.requestImage(this.holder.avatarIv, user.getAvatar(), ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg);
    }

    @Override
    public void onFail(int code) {
        super.onFail(code);
        // A failed lookup still leaves a picture in the row.
        this.holder.avatarIv.setImageResource(R.drawable.default_user_bg);
    }
}
