/*
 * Bottom sheet in the audio room for face messages (emoji and small games), plus static tables
 * that map each item to its resources. The emoji arrays are parallel: index i of the names, images
 * and raw animations describe the same item, and the game arrays are paired the same way. The
 * constructor wires the view pager, the page indicator and the LiveRoomAudioViewModel scoped to
 * the host activity. On each show, FaceMsgShowListener re-arms closeCleanMode and loads the list.
 * resetPageIndicator creates the dots, and drawPageIndicatorPoint marks the current one.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.adapter.FaceMsgViewPager;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.DensityUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.draridex.hwpeiyuyin.R;

import java.util.HashMap;

import unnamed.BaseDialog;

public class FaceMsgDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Order matters. The two resource arrays below follow this order, not their file numbering:
     * index 6 uses the _10 resources and index 10 uses _06.
     */
    public static final String[] emojiNames = {"666","爱你哟","发爱心","哈哈","好嗨哟","哼","热烈欢迎","路过","么么哒","求包养","来追我呀","嘻嘻","谢谢老板","心碎","要抱抱","赞"};
    public static final int[] emojiImageRes = {R.drawable.qm_voice_seat_emoji_png_00,R.drawable.qm_voice_seat_emoji_png_01,R.drawable.qm_voice_seat_emoji_png_02,R.drawable.qm_voice_seat_emoji_png_03
            ,R.drawable.qm_voice_seat_emoji_png_04,R.drawable.qm_voice_seat_emoji_png_05,R.drawable.qm_voice_seat_emoji_png_10,R.drawable.qm_voice_seat_emoji_png_07
            ,R.drawable.qm_voice_seat_emoji_png_08,R.drawable.qm_voice_seat_emoji_png_09,R.drawable.qm_voice_seat_emoji_png_06,R.drawable.qm_voice_seat_emoji_png_11
            ,R.drawable.qm_voice_seat_emoji_png_12,R.drawable.qm_voice_seat_emoji_png_13,R.drawable.qm_voice_seat_emoji_png_14,R.drawable.qm_voice_seat_emoji_png_15};

    public static final int[] emojiRawRes ={R.raw.qm_voice_seat_emoji_0,R.raw.qm_voice_seat_emoji_1,R.raw.qm_voice_seat_emoji_2,R.raw.qm_voice_seat_emoji_3
            ,R.raw.qm_voice_seat_emoji_4,R.raw.qm_voice_seat_emoji_5,R.raw.qm_voice_seat_emoji_10,R.raw.qm_voice_seat_emoji_7
            ,R.raw.qm_voice_seat_emoji_8,R.raw.qm_voice_seat_emoji_9,R.raw.qm_voice_seat_emoji_6,R.raw.qm_voice_seat_emoji_11
            ,R.raw.qm_voice_seat_emoji_12,R.raw.qm_voice_seat_emoji_13,R.raw.qm_voice_seat_emoji_14,R.raw.qm_voice_seat_emoji_15};

    /**
     * Four games; gameIcons and gameSvgaPaths follow this order index by index.
     */
    public static final String[]  gameNames = {"猜拳","摇骰子","麦位机","爆灯"};

    public static final int[] gameIcons = {R.drawable.rock_paper_scissors,R.drawable.dice,R.drawable.mic_seat_ji_icon, R.drawable.explosion_lights};

    public static final String[]  gameSvgaPaths = {"svga/rock_paper_scissors","svga/dice", "svga/mic_seat_ji", "svga/explosion_lights"};

    /**
     * Static and shared by every dialog instance. Values have mixed types, Integer raw ids for
     * emoji and String asset paths for games, so readers must check the type.
     */
    public static HashMap<String, Object> resourceMap = new HashMap<String, Object>();

    /**
     * Clearing first drops any entries put in from elsewhere. Emoji go in before games, so a game
     * name equal to an emoji name would win. The loops index the resource arrays by the name
     * arrays' lengths, so a shorter resource array throws ArrayIndexOutOfBoundsException.
     */
    public static void initResourceHashMap() {
        resourceMap.clear();
        for (int i = 0; i < emojiNames.length; i++) {
            resourceMap.put(emojiNames[i], emojiRawRes[i]);
        }

        for (int i = 0; i < gameNames.length; i++) {
            resourceMap.put(gameNames[i], gameSvgaPaths[i]);
        }
    }


    FaceMsgViewPager facemsgViewPager;
    LinearLayout pageIndicatorLayout;
    /**
     * Set back to true by FaceMsgShowListener every time the dialog is shown.
     */
    boolean closeCleanMode = true;
    private Context context;
    private LiveRoomAudioViewModel viewModel;

    public FaceMsgDialog(Context context) {
        // The context must be a FragmentActivity, or the ViewModelProviders cast below throws
        // ClassCastException. Zero dimAmount leaves the room behind undimmed, and removing the
        // decor padding lets the sheet span the full width.
        super(context, R.layout.layout_audio_room_facemsg_dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        this.context = context;
        Window window = getWindow();
        window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);

        findViewById(R.id.game_dialog_close).setOnClickListener(this);

        facemsgViewPager = findViewById(R.id.facemsg_viewpager);

        pageIndicatorLayout = findViewById(R.id.game_page_indicator_view);

        viewModel = ViewModelProviders.of((FragmentActivity) this.context).get(LiveRoomAudioViewModel.class);

        facemsgViewPager.setOnPageListener(new FacePageListener(this));
        setOnShowListener(new FaceMsgShowListener(this));
    }

    /**
     * One page or fewer shows no dots. For example, pageCount 3 gives three 7dp dots, each with
     * 4dp on both sides. A negative count also adds nothing.
     */
    final void resetPageIndicator(LinearLayout pageIndicatorLayout, int pageCount) {
        pageIndicatorLayout.removeAllViews();
        if (pageCount <= 1) pageCount = 0;
        for (int i = 0; i < pageCount; i++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setScaleType(ImageView.ScaleType.FIT_XY);
            pointView.setBackgroundResource(R.drawable.img_expression_point_normal);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(7), DensityUtils.dp2px(7));
            params.leftMargin = DensityUtils.dp2px(4);
            params.rightMargin = DensityUtils.dp2px(4);
            pageIndicatorLayout.addView(pointView, params);
        }
    }

    /**
     * Reads the page count back from the dots already present. An index outside 0 to count-1
     * leaves every dot in the normal state.
     */
    static void drawPageIndicatorPoint(LinearLayout pageIndicatorLayout, int index) {
        int pageCount = pageIndicatorLayout.getChildCount();
        for (int i = 0; i < pageCount; i++) {
            View pointView = pageIndicatorLayout.getChildAt(i);
            if(index == i){
                pointView.setBackgroundResource(R.drawable.img_mobile_expression_point_selected);
            }else{
                pointView.setBackgroundResource(R.drawable.img_mobile_expression_point_normal);
            }
        }
    }

    public void setHeight(int height) {
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (closeCleanMode) {
        }
    }

    public int getCurretSeatNo() {
        // Reads the seat from the global RoomStateHolder, not from this dialog.
        return RoomStateHolder.INSTANCE.getCurrentSeatNo();
    }

    /**
     * Scoped to the host activity, so other components that ask that activity for
     * LiveRoomAudioViewModel get this same instance.
     */
    public LiveRoomAudioViewModel getModel() {
        return viewModel;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.game_dialog_close) {
            dismiss();
        }
    }
    public void setCloseCleanMode(boolean closeCleanMode) {
        this.closeCleanMode = closeCleanMode;
    }
}
