/*
 * When the request to enter a channel succeeds, builds destination channel info from the outer
 * controller's channel id, the returned Agora token and the current user id. It adds that info to
 * the controller's relay configuration, then starts media relay on the owner's RTC engine with
 * that configuration and logs the engine's return code.
 */
package unnamed;

import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.entity.UserEnterResponse;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.UserHelper;

import io.agora.rtc.video.ChannelMediaInfo;

class ChannelRelayCallback extends RoarCallback<UserEnterResponse> {
    final RelayTokenCallback outerController;

    ChannelRelayCallback(RelayTokenCallback relayTokenCallback) {
        this.outerController = relayTokenCallback;
    }

    @Override
    public void onSuccess(UserEnterResponse response) {
        super.onSuccess(response);
        String agora_token = response.getAgora_token();
        ChannelMediaInfo channelMediaInfo = new ChannelMediaInfo(this.outerController.channelId, agora_token, UserHelper.getUserId());
        this.outerController.relayConfiguration.setDestChannelInfo(channelMediaInfo.channelName, channelMediaInfo);
        LogUtils.i("xxxx", "mRtcEngine.startChannelMediaRelay ret=" + this.outerController.owner.rtcEngine.startChannelMediaRelay(this.outerController.relayConfiguration));
        LogUtils.e("xxxxbb", "mRtcEngine.appid=" + UrlConfig.getAgorAppId());
        LogUtils.e("xxxxbb", String.format("ChannelMediaInfo destChannelInfo.channelName=%s\ndestChannelInfo.uid=%s", channelMediaInfo.channelName, String.valueOf(channelMediaInfo.uid)));
    }
}
