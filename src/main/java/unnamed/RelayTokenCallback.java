/*
 * Handles a successful user-enter request during channel media relay setup. It takes the Agora
 * token from the response and builds the source channel info from the current room id, that token
 * and uid 0, then installs it on the shared relay configuration. It then asks the repository to
 * renew a token for the target channelId and the current user, and passes this callback to
 * ChannelRelayCallback, which continues the chain with the same configuration.
 */
package unnamed;

import com.renranex.roar.entity.UserEnterResponse;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

class RelayTokenCallback extends RoarCallback<UserEnterResponse> {
  final AgoraEngineManager owner;

  final ChannelMediaRelayConfiguration relayConfiguration;
  final String channelId;

  RelayTokenCallback(AgoraEngineManager owner,ChannelMediaRelayConfiguration configuration,String channelId) {
    this.owner = owner;
    this.relayConfiguration=configuration;
    this.channelId=channelId;
  }

  @Override
  public void onSuccess(UserEnterResponse Response) {
    // Runs the base success handling before any relay work.
    super.onSuccess(Response);
    String token = Response.getAgora_token();
    // The room id is turned into a string because ChannelMediaInfo names channels by string. The
    // uid passed is 0.
    ChannelMediaInfo srcChannelInfo=new ChannelMediaInfo(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),token,0);
    relayConfiguration.setSrcChannelInfo(srcChannelInfo);


    // the token itself is not written to the log
    LogUtils.e("xxxxbb",String.format("ChannelMediaInfo srcChannelInfo.channelName=%s,srcChannelInfo.token=%s\n" +
        "srcChannelInfo.uid=%s",srcChannelInfo.channelName,"***",String.valueOf(srcChannelInfo.uid)));
    // Enqueued asynchronously, so the relay configuration is finished only when
    // ChannelRelayCallback runs; it reaches relayConfiguration and channelId through this
    // instance.
    LiveRoomRepository.INSTANCE.reNewTokenWithUserId(channelId, UserHelper.getUserId()).enqueue(new ChannelRelayCallback(this));


  }
}
