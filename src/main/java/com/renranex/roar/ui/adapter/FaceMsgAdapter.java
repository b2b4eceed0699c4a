/*
 * Shows a list of face emojis and sends the tapped one to the voice room. getView binds each
 * FaceMsgInfo from the list given to setDataList and attaches a click listener. On a tap, the
 * listener reads the current seat from the dialog and throttles sends with a static timestamp. It
 * then calls sendAudioRoomFaceMsg, which builds a JSON payload and posts it through the dialog's
 * model. Some faces carry a random status index drawn on each tap.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.FaceMsgDialog;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceMsgAdapter extends AbstractListAdapter
{

	private String logTag = FaceMsgAdapter.class.getSimpleName();
	private Context context;
	private FaceMsgDialog roomDialog;
	/**
	 * Time of the last accepted send in milliseconds. It is static, so the 5-second throttle spans
	 * every adapter instance in the process. Zero means nothing has been sent yet.
	 */
	private static long  lastSendTime;
	private List<FaceMsgViewPager.FaceMsgInfo> faceMsgList;

	public FaceMsgAdapter(FaceMsgDialog dialog)
	{
		this.context = dialog.getContext();
		this.roomDialog = dialog;
	}

	/**
	 * Whole seconds since the last send, truncated: 4.9 seconds elapsed gives 4, so the tap is
	 * still refused.
	 */
	private int calculationTime(){
		return (int)((System.currentTimeMillis() - lastSendTime) / 1000);
	}

	@Override
	public int getCount()
	{
		return faceMsgList == null ? 0 : faceMsgList.size();
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		// A row is inflated only when there is no recycled view. The holder is kept in the view's
		// tag so reused rows skip the findViewById lookups.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.layout_facemsg_page_item, null);
			FaceMsgViewHolder viewHolder = new FaceMsgViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		FaceMsgViewHolder viewHolder = (FaceMsgViewHolder) convertView.getTag();
		final FaceMsgViewPager.FaceMsgInfo currFaceMsgInfo = faceMsgList.get(position);
		viewHolder.faceImage.setImageResource(currFaceMsgInfo.getDrawablePngIndex());
		// The image view's tag carries the item, so the click handler can recover it from the
		// clicked row's holder.
		viewHolder.faceImage.setTag(currFaceMsgInfo);
		viewHolder.faceName.setText(currFaceMsgInfo.getName());
		// A fresh listener is set on every bind, so a recycled row does not keep its previous
		// item's listener.
		convertView.setOnClickListener(new FaceMsgClickListener(currFaceMsgInfo));
		return convertView;
	}

	private class FaceMsgClickListener implements View.OnClickListener {

		private FaceMsgViewPager.FaceMsgInfo faceInfo;

		public FaceMsgClickListener(FaceMsgViewPager.FaceMsgInfo faceInfo){
			this.faceInfo = faceInfo;
		}

		@Override
		public void onClick(View v) {
			// The clicked view is the row whose tag is the holder; the item comes from the image
			// tag set in getView.
			FaceMsgViewHolder currentViewHolder = (FaceMsgViewHolder) v.getTag();
			FaceMsgViewPager.FaceMsgInfo faceMsgInfo = (FaceMsgViewPager.FaceMsgInfo) currentViewHolder.faceImage.getTag();
			int curretSeatNo = roomDialog.getCurretSeatNo();
			// A negative seat number means no seat, and the tap is ignored without any message.
			if (curretSeatNo>=0){
				if ("猜拳".equals(faceMsgInfo.getName())){
					Random random = new Random();
					// Index 0 to 2. Every branch below applies the same throttle: the first send
					// ever passes, and later sends need at least 5 whole seconds since the last
					// accepted one.
					int randindex = random.nextInt(3);//3以内的随机数
					if(lastSendTime == 0){
						lastSendTime = System.currentTimeMillis();
						sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
					}else{
						int time = calculationTime();
						if(time >= 5){
							lastSendTime = System.currentTimeMillis();
							sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
						}else{
							// Example: 2 seconds since the last send shows a wait of 5 - 2 = 3
							// seconds. lastSendTime is left unchanged, so the wait keeps counting
							// from the last accepted send.
							ToastUtils.showToast("请"+ (5 - time) +"秒后再发送麦位表情");
						}
					}
				}else if ("摇骰子".equals(faceMsgInfo.getName())){
					Random random = new Random();
					// Index 0 to 5.
					int randindex = random.nextInt(6);//6以内的随机数
					if(lastSendTime == 0){
						lastSendTime = System.currentTimeMillis();
						sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
					}else{
						int time = calculationTime();
						if(time >= 5){
							lastSendTime = System.currentTimeMillis();
							sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
						}else{
							ToastUtils.showToast("请"+ (5 - time) +"秒后再发送麦位表情");
						}
					}
				}else if ("麦位机".equals(faceMsgInfo.getName())){
					Random random = new Random();
					// Index 0 to 8.
					int randindex = random.nextInt(9);//9以内的随机数
					LogUtils.i("facemsg","摇骰子randindex="+randindex);
					if(lastSendTime == 0){
						lastSendTime = System.currentTimeMillis();
						sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
					}else{
						int time = calculationTime();
						if(time >= 5){
							lastSendTime = System.currentTimeMillis();
							sendAudioRoomFaceMsg(faceMsgInfo.getName(), randindex, curretSeatNo);
						}else{
							ToastUtils.showToast("请"+ (5 - time) +"秒后再发送麦位表情");
						}
					}
				}else if ("爆灯".equals(faceMsgInfo.getName())){
					// Sends status index 0, as does the fallback branch for any other face name.
					if(lastSendTime == 0){
						lastSendTime = System.currentTimeMillis();
						sendAudioRoomFaceMsg(faceMsgInfo.getName(), 0, curretSeatNo);
					}else{
						int time = calculationTime();
						if(time >= 5){
							lastSendTime = System.currentTimeMillis();
							sendAudioRoomFaceMsg(faceMsgInfo.getName(), 0, curretSeatNo);
						}else{
							ToastUtils.showToast("请"+ (5 - time) +"秒后再发送麦位表情");
						}
					}
				}else{
					if(lastSendTime == 0){
						lastSendTime = System.currentTimeMillis();
						sendAudioRoomFaceMsg(faceMsgInfo.getName(), 0, curretSeatNo);
					}else{
						int time = calculationTime();
						if(time >= 5){
							lastSendTime = System.currentTimeMillis();
							sendAudioRoomFaceMsg(faceMsgInfo.getName(), 0, curretSeatNo);
						}else{
							ToastUtils.showToast("请"+ (5 - time) +"秒后再发送麦位表情");
						}
					}
				}
			}
		}
	}

	//语音房表情
	public void sendAudioRoomFaceMsg(String name,int statusIndex,int seatNo){
		// The payload holds seat_no, plus the seated user's user_id when RoomStateHolder finds
		// one. It also holds emoji_name, status_index and a from object carrying bubble_id when
		// user info exists.
		JSONObject params = new JSONObject();
		try {
			params.put("action","room.seat_face");
			JSONObject data = new JSONObject();
			data.put("seat_no",seatNo);
			LiveRoomInfoResult.AdditionalProp.ChatInfo userSeat = RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo);
			if (userSeat != null) {
				data.put("user_id", userSeat.getUser_id());
			}
			data.put("emoji_name",name);
			data.put("status_index",statusIndex);
			JSONObject from = new JSONObject();
			if (UserHelper.getUserInfo() != null) {
				from.put("bubble_id",UserHelper.getUserInfo().getBubbleId());
			}
			data.put("from",from);
			params.put("data",data);
			params.toString();
			// postRoomSpeak receives the serialized data object together with the type string
			// SEAT_FACE.
			if(!StringUtils2.isEmpty(data.toString()) && roomDialog != null){
				roomDialog.getModel().postRoomSpeak(data.toString(), "SEAT_FACE");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//setter

	public void setDataList(List<FaceMsgViewPager.FaceMsgInfo> faceMsgList)
	{
		// Stores the list reference that getCount and getView read; a null list yields zero items.
		this.faceMsgList = faceMsgList;
	}

	class FaceMsgViewHolder {
		ImageView faceImage;
		TextView faceName;

		public FaceMsgViewHolder(View rootView) {
			this.faceImage = rootView.findViewById(R.id.id_image);
			this.faceName = rootView.findViewById(R.id.id_face_name);
		}
	}
}
