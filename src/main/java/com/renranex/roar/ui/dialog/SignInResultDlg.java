/*
 * Sign-in reward result dialog. showDlg stores the result, fills up to three gift slots from its
 * awards, shows the dialog and schedules PerformClickRunnable two seconds later under
 * dismissToken. playAnim flies a gift icon toward giftTargetView while shrinking it.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.SignInRetDlgBinding;

public class SignInResultDlg extends BaseDialog implements View.OnClickListener {
    private Context context;

    /**
     * Inflated separately and set as the content view, in place of the layout given to super.
     */
    SignInRetDlgBinding binding;

    /**
     * Bound to the constructing thread's looper; the delayed post carries dismissToken as its
     * token.
     */
    Handler handler;

    boolean dispFlag = false;
    String dismissToken = "dismissFlag";

    private SignInfoResultV2 signInfo;
    private List<SignInDialog.GiftView> giftItems = new ArrayList<>();

    public SignInResultDlg(Context context) {
        super(context, R.layout.sign_in_ret_dlg, -1, -1);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sign_in_ret_dlg, null, false);

        setContentView(binding.getRoot());

        binding.closeBtn.setOnClickListener(new AnimCloseClickListener(this));

        setOnDismissListener(new DialogDismissListener(this));

        handler = new Handler();
    }

    /**
     * Clears the list first, so repeated showDlg calls keep exactly three slot holders.
     */
    private void initView() {
        giftItems.clear();
        giftItems.add(new SignInDialog.GiftView(binding.giftIcon1, binding.giftName1, binding.giftCount1));
        giftItems.add(new SignInDialog.GiftView(binding.giftIcon2, binding.giftName2, binding.giftCount2));
        giftItems.add(new SignInDialog.GiftView(binding.giftIcon3, binding.giftName3, binding.giftCount3));

        updateGiftViews();
    }

    /**
     * Reads the icon and target positions in window coordinates. The horizontal move is linear and
     * the vertical one accelerates, giving a curved path. For example, an icon at (100, 400) and a
     * target at (300, 50) move 200 right and 350 up.
     */
    final void playAnim(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);

        int[] location = new int[2];

        imageView.getLocationInWindow(location);
        int x1 = location[0];
        int y1 = location[1];

        int[] location2 = new int[2];

        binding.giftTargetView.getLocationInWindow(location2);
        int x2 = location2[0];
        int y2 = location2[1];

        TranslateAnimation anim1 = new TranslateAnimation(0, x2 - x1, 0, 0);
        TranslateAnimation anim2 = new TranslateAnimation(0, 0, 0, y2 - y1);

        anim1.setInterpolator(new LinearInterpolator());
        anim1.setRepeatCount(0);

        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setRepeatCount(0);

        // Shrinks to 20% around an absolute pivot 1px from the top-left.
        ScaleAnimation anim3 = new ScaleAnimation(1, .2f, 1, .2f, 1f, 1f);
        anim3.setDuration(300);

        //组合动画
        AnimationSet animationSet = new AnimationSet(false);
        // A non-shared interpolator keeps each child's curve, and the set's 300 ms duration
        // applies to all children.
        animationSet.setFillAfter(false);
        animationSet.addAnimation(anim3);
        animationSet.addAnimation(anim1);
        animationSet.addAnimation(anim2);
        animationSet.setAnimationListener(new HideAnimationListener(this, imageView));
        animationSet.setDuration(300);

        imageView.startAnimation(animationSet);
    }

    /**
     * With null info, package or awards, nothing is filled. Otherwise slots fill in order and stop
     * after the third, so 4 awards fill slots 0–2.
     */
    private void updateGiftViews() {
        if(null == signInfo || null == signInfo.getQiandaoPackage()
            || null == signInfo.getQiandaoPackage().getAwards())
            return ;

        int idx = 0;
        for(SignInfoResultV2.Rewards item : signInfo.getQiandaoPackage().getAwards()) {
            if(idx > 2) break;
            giftItems.get(idx).getGiftCount().setText(item.getRewardStr());
            ImageRequestUtils.requestImage(giftItems.get(idx).getGiftIconView(), item.getGiftPic(), ScreenUtil.dp2px(37), ScreenUtil.dp2px(37), R.drawable.default_gift_icon);
            giftItems.get(idx).getGiftName().setText(item.getGiftName());
            idx ++;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lowers the background dim to 20% on each start.
        getWindow().setDimAmount(0.2f);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    public void setDispFlag(boolean flag) {
        dispFlag = flag;
    }

    public void showDlg(SignInfoResultV2 signInfo) {
        this.signInfo = signInfo;

        initView();
        super.show();
        handler.postAtTime(new PerformClickRunnable(this), dismissToken, SystemClock.uptimeMillis() + 2000);
    }
}
