/*
 * Binds daily sign-in rows in a RecyclerView. For each position it pairs the normal sign task with
 * the first-recharge pay task from the same SignInfoResult. setViewData resets every view, then
 * shows awards, masks and action buttons based on each task's status, the user's paid flag and the
 * current day. The two action buttons get listener objects that call back through the
 * SignOperListener set on the adapter; those listener classes read its field directly.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renranex.roar.result.SignInfoResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

public class SignListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SignInfoResult signInfo;
    private Context context;

    /**
     * Package-private so ShareBuqianClickListener and SignBtnClickListener can read it; null means
     * clicks do nothing.
     */
    SignOperListener signOperListener;

    public SignListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the sign task list alone.
        return signInfo==null ? 0 : signInfo.getSignTask().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pay task is taken at the same index, so the pay task list needs at least as many
        // entries as the sign task list.
        SignInfoResult.SignTask signTask = signInfo.getSignTask().get(position);
        SignInfoResult.SignTask payTask = signInfo.getPayTask().get(position);
        SignViewHolder signViewHolder = (SignViewHolder) holder;
        signViewHolder.setViewData(signTask, payTask, signInfo.getCurr_day());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so RecyclerView gets matching layout params
        // and attaches the row itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_list_item, parent, false);
        return new SignViewHolder(contentView);
    }

    /**
     * Stores the result, then hands it to CacheManager.reHandleSignInfoResult. No notify call is
     * made here.
     */
    public void setDatas(SignInfoResult signInfo) {
        this.signInfo = signInfo;
        CacheManager.reHandleSignInfoResult(signInfo);
    }

    public void setOnSignOperListener(SignOperListener signOperListener) {
        this.signOperListener = signOperListener;
    }

    /**
     * Holds the views of one sign row, looked up once when the holder is created.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder{

        public TextView dayText;
        public View maskView;
        public View maskView2;
        public TextView rechargeExtText;
        public TextView shareSign1Btn;
        public TextView shareSign2Btn;

        public ImageView firstGiftIcon1;
        public ImageView firstGiftIcon2;
        public TextView firstGiftName1;
        public TextView firstGiftName2;

        public ImageView giftIcon;
        public TextView giftName;

        public SignViewHolder(View itemView) {
            super(itemView);

            dayText = itemView.findViewById(R.id.day);
            maskView = itemView.findViewById(R.id.signItemMask);
            maskView2 = itemView.findViewById(R.id.signItemMask2);
            rechargeExtText = itemView.findViewById(R.id.rechargeExt);
            shareSign1Btn = itemView.findViewById(R.id.shareSign1);
            shareSign2Btn = itemView.findViewById(R.id.shareSign2);

            firstGiftIcon1 = itemView.findViewById(R.id.firstRechargeGiftID1);
            firstGiftIcon2 = itemView.findViewById(R.id.firstRechargeGiftID2);
            firstGiftName1 = itemView.findViewById(R.id.firstRechargeGiftName1);
            firstGiftName2 = itemView.findViewById(R.id.firstRechargeGiftName2);

            giftIcon = itemView.findViewById(R.id.giftID);
            giftName = itemView.findViewById(R.id.giftName);


        }

        public void setViewData(SignInfoResult.SignTask signTask, SignInfoResult.SignTask payTask, int currDay) {


            // If either task is missing, the row stays exactly as its previous binding left it.
            if (signTask == null || payTask == null)

                return;

            // Every optional view is hidden first because holders are recycled. Without this
            // reset, a row would keep awards, masks or buttons from the item it showed before.
            maskView.setVisibility(View.GONE);
            maskView2.setVisibility(View.GONE);
            firstGiftName1.setVisibility(View.INVISIBLE);
            firstGiftName2.setVisibility(View.INVISIBLE);
            firstGiftIcon1.setVisibility(View.INVISIBLE);
            firstGiftIcon2.setVisibility(View.INVISIBLE);
            giftIcon.setVisibility(View.INVISIBLE);
            giftName.setVisibility(View.INVISIBLE);
            shareSign1Btn.setVisibility(View.INVISIBLE);
            shareSign2Btn.setVisibility(View.INVISIBLE);

            // New listeners are set on each bind so the day passed to callbacks matches the
            // current row. The first button always maps to onShareBuqian, while the second
            // dispatches on its text.
            shareSign1Btn.setOnClickListener(new ShareBuqianClickListener(SignListAdapter.this, SignViewHolder.this, signTask));
            shareSign2Btn.setOnClickListener(new SignBtnClickListener(SignListAdapter.this, SignViewHolder.this, signTask));

            dayText.setText(String.format("第%s天", signTask.getStrDay()));
            // For the sign task, status 0 shows the first award to claim. Status 1 adds the share
            // button and left mask. Status 2 swaps the award image for the signed icon and keeps
            // its name. Other status values leave the award area hidden.
            if (signTask.getStatus()==0 && signTask.getAwards().size()>0) { //未签到
                giftIcon.setVisibility(View.VISIBLE);
                giftName.setVisibility(View.VISIBLE);
                // Images are requested at 55 dp square with the default gift icon as placeholder.
                ImageRequestUtils.requestImage(giftIcon, signTask.getAwards().get(0).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                giftName.setText(signTask.getAwards().get(0).getRewardStr());
            }
            else if (signTask.getStatus()==1 && signTask.getAwards().size()>0) { //可补签到
                shareSign1Btn.setVisibility(View.VISIBLE);
                shareSign1Btn.setText("分享补签");
                maskView.setVisibility(View.VISIBLE);
                giftIcon.setVisibility(View.VISIBLE);
                giftName.setVisibility(View.VISIBLE);
                ImageRequestUtils.requestImage(giftIcon, signTask.getAwards().get(0).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                giftName.setText(signTask.getAwards().get(0).getRewardStr());
            }
            else if (signTask.getStatus()==2) {  //已签到
                giftIcon.setVisibility(View.VISIBLE);
                giftName.setVisibility(View.VISIBLE);
                giftIcon.setImageResource(R.drawable.signed_icon);
                giftName.setText(signTask.getAwards().get(0).getRewardStr());
            }

            // Pay task status 0 shows up to two awards; the second appears only when the list has
            // two or more entries.
            if (payTask.getStatus() == 0 && payTask.getAwards().size()>0) { //首充未签到
                firstGiftIcon1.setVisibility(View.VISIBLE);
                firstGiftName1.setVisibility(View.VISIBLE);
                ImageRequestUtils.requestImage(firstGiftIcon1, payTask.getAwards().get(0).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                firstGiftName1.setText(payTask.getAwards().get(0).getRewardStr());
                if (payTask.getAwards().size()>=2) {
                    firstGiftIcon2.setVisibility(View.VISIBLE);
                    firstGiftName2.setVisibility(View.VISIBLE);
                    ImageRequestUtils.requestImage(firstGiftIcon2, payTask.getAwards().get(1).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                    firstGiftName2.setText(payTask.getAwards().get(1).getRewardStr());
                }
                // For an unpaid user on a day up to the current one, the second button asks for a
                // recharge first. The first button is set to GONE, overriding the share button a
                // status 1 sign task may have shown. Example: day 3 with currDay 5 shows it; day 6
                // does not.
                if (!UserHelper.INSTANCE.getUserInfo().isPaid() && payTask.getDay()<=currDay) { //如果是非首充且是今天或者今天以前的
                    shareSign2Btn.setVisibility(View.VISIBLE);
                    shareSign2Btn.setText("首充后领取");
                    shareSign1Btn.setVisibility(View.GONE);
                    maskView2.setVisibility(View.VISIBLE);
                }
            }
            else if (payTask.getStatus() == 1 && payTask.getAwards().size()>0) { //首充可以补签到
                // Status 1 shows the award icons, but their names appear only in the
                // recharge-first case. Otherwise the second button offers a share resign. The
                // right mask is shown either way.
                firstGiftIcon1.setVisibility(View.VISIBLE);
                ImageRequestUtils.requestImage(firstGiftIcon1, payTask.getAwards().get(0).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                if (payTask.getAwards().size()>=2) {
                    firstGiftIcon2.setVisibility(View.VISIBLE);
                    ImageRequestUtils.requestImage(firstGiftIcon2, payTask.getAwards().get(1).getGiftPic(), ScreenUtil.dp2px(55), ScreenUtil.dp2px(55), R.drawable.default_gift_icon);
                }

                if (!UserHelper.INSTANCE.getUserInfo().isPaid() && payTask.getDay()<=currDay) { //如果是非首充且是今天或者今天以前的
                    shareSign2Btn.setVisibility(View.VISIBLE);
                    shareSign2Btn.setText("首充后领取");
                    firstGiftName1.setText(payTask.getAwards().get(0).getRewardStr());
                    firstGiftName1.setVisibility(View.VISIBLE);
                    if (payTask.getAwards().size()>=2) {
                        firstGiftName2.setVisibility(View.VISIBLE);
                        firstGiftName2.setText(payTask.getAwards().get(1).getRewardStr());
                    }
                }
                else {
                    shareSign2Btn.setVisibility(View.VISIBLE);
                    shareSign2Btn.setText("分享补签");
                }
                maskView2.setVisibility(View.VISIBLE);
            }
            else if (payTask.getStatus() == 2 && payTask.getAwards().size()>0) { //首充已签到
                // Status 2 replaces both award icons with the signed icon and keeps their names.
                firstGiftIcon1.setVisibility(View.VISIBLE);
                firstGiftName1.setVisibility(View.VISIBLE);
                firstGiftIcon1.setImageResource(R.drawable.signed_icon);
                firstGiftName1.setText(payTask.getAwards().get(0).getRewardStr());
                if (payTask.getAwards().size()>=2) {
                    firstGiftIcon2.setVisibility(View.VISIBLE);
                    firstGiftIcon2.setImageResource(R.drawable.signed_icon);
                    firstGiftName2.setVisibility(View.VISIBLE);
                    firstGiftName2.setText(payTask.getAwards().get(1).getRewardStr());
                }
            }

            // Mask corners follow which masks are visible: when both are visible, one gets the
            // left rounded background and the other the right. A mask shown alone gets all corners
            // rounded.
            if (maskView.getVisibility()==View.VISIBLE && maskView2.getVisibility()==View.VISIBLE) {
                maskView.setBackgroundResource(R.drawable.sign_item_mask_raduis_left);
                maskView2.setBackgroundResource(R.drawable.sign_item_mask_raduis_right);
            }
            else if (maskView.getVisibility()==View.VISIBLE) {
                maskView.setBackgroundResource(R.drawable.sign_item_mask_raduis_all);
            }
            else if (maskView2.getVisibility()==View.VISIBLE) {
                maskView2.setBackgroundResource(R.drawable.sign_item_mask_raduis_all);
            }
        }
    }

    /**
     * Both callbacks receive the day number of the task in the clicked row.
     */
    public interface SignOperListener {
        void onShareBuqian(int day);
        void onFirstRechargeBtn(int day);
    }
}
