/*
 * Shows PK gift announcements one at a time by sliding this view in from the right edge of the
 * screen. While attached to a window it listens for MESSAGE_TEMPLATE notifications and queues only
 * those of type PK_PD, provided the room's marquee switch is on. Visibility acts as the gate:
 * startMarquee pops the oldest queued message only while the view is not VISIBLE, and hands that
 * message to the enter animation's listener. The inner SuperMarqueeLayout calls back into
 * onChildViewBuild to get item views, and this class inflates them and binds them by message type.
 * The queue is emptied on both attach and detach, so messages never carry over between window
 * sessions.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.TweenAnimationUtils;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SpyGameManager;
import com.draridex.hwpeiyuyin.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Super 轮播控件
 */
public class PKMobileGiftMarqueeView extends LinearLayout implements DataObserver, SuperMarqueeLayout.BuildChildViewListener {

    /**
     * 跑马灯布局
     */
    SuperMarqueeLayout marqueeLayout;
    /**
     * 屏幕宽度
     */
    int screenWidth;

    /**
     * Kept from the constructor; the non-gaming dialog in showSecConfigure uses it, while the
     * gaming dialog uses getContext().
     */
    Context context;

    /**
     * 等候队列
     */
    private List<WaitEntry> waitList;

    /**
     * Cap on queued entries; past it, addWaitList drops the oldest. With the constructor's
     * Integer.MAX_VALUE, no entry is ever dropped.
     */
    private int maxWaitSize;

    /**
     * 是否正在忙
     */
    boolean busy;

    /**
     * The screen width is read once here and later used as the slide-in distance of the enter
     * animation.
     */
    public PKMobileGiftMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = ScreenUtil.getWidthPixels();
        waitList = new LinkedList<>();
        maxWaitSize = Integer.MAX_VALUE;
        busy = false;
    }

    /**
     * Clearing before subscribing means only messages that arrive while attached can be shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clearWaitList();
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE, this);
    }

    /**
     * Unsubscribing before clearing stops a late notification from refilling the queue after it is
     * emptied.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObserverCenter.getInstance().removeObserver(this);
        clearWaitList();
    }

    /**
     * The inflated children must include a SuperMarqueeLayout with id marquee; otherwise the
     * listener calls below fail. This view serves as its item builder and, through
     * ScrollCompletedListener, as its scroll-completed target.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        marqueeLayout = findViewById(R.id.marquee);
        marqueeLayout.setBuildChildViewListener(this);
        marqueeLayout.setOnScrollCompletedListener(new ScrollCompletedListener(this));
    }

    @Override
    public View onChildViewBuild(Object message, View convertView) {
        convertView = buildMarqueeView(message, convertView);
        return convertView;
    }

    /**
     * Messages are dropped while the marquee switch is off. Only PK_PD templates are queued; the
     * cast assumes MESSAGE_TEMPLATE always carries a MessageTemplate. startMarquee returns at once
     * if an item is already on screen, so the new entry waits its turn.
     */
    @Override
    public void onDataChanged(IssueKey key, Object info) {
        if (getContext() == null) {
            return;
        }
        if (IssueKey.MESSAGE_TEMPLATE.equals(key)) {
            if (!RoomStateHolder.INSTANCE.isShowMarqueeEffectSwitch()) return;
            MessageTemplate messageTemplate = (MessageTemplate) info;

            if ("PK_PD".equals(messageTemplate.getType())) {
                addWaitList(messageTemplate);
                startMarquee();
            }
        }
    }

    /**
     * Parses the digits after the last '#'. For example, "gift#12" gives 12. With no '#',
     * lastIndexOf gives -1, so the whole string is parsed. Null, empty or non-numeric input such
     * as "a#b" yields 0.
     */
    final int getSharpNumber(String number) {
        int x = 0;
        if (!TextUtils.isEmpty(number)) {
            try {
                x = Integer.valueOf(number.substring(number.lastIndexOf("#") + 1));
            } catch (Exception e) {
            }
        }
        return x;
    }

    /**
     * Binds the normal item by item count. With 5 items it uses item 0 as the sender, 2 as the
     * receiver, 3 as the gift image and 4 as the count. With 4 items it uses 0 as the sender, 1 as
     * the hint, 2 as the gift image and 3 as the count, and hides the receiver. Any other count
     * leaves the texts untouched but still sets the click listener. Each color must be a string
     * that Color.parseColor accepts.
     */
    private void handleNormalPD(View convertView, Object msg) {
        NormalItemHolder holder = (NormalItemHolder) convertView.getTag();
        if (msg instanceof MessageTemplate) {
            MessageTemplate messageTemplate = (MessageTemplate) msg;
            //pd送礼物
            if (messageTemplate.getItems().size() == 5) {
                holder.fromText.setText(messageTemplate.getItems().get(0).getText());
                holder.fromText.setTextColor(Color.parseColor(messageTemplate.getItems().get(0).getColor()));
                holder.toText.setText(messageTemplate.getItems().get(2).getText());
                holder.toText.setTextColor(Color.parseColor(messageTemplate.getItems().get(2).getColor()));

                holder.countText.setText(messageTemplate.getItems().get(4).getText());
                holder.countText.setTextColor(Color.parseColor(messageTemplate.getItems().get(4).getColor()));
                // The gift id is the number after the last '#' in item 3's img value. GiftUtil
                // turns it into a picture URL, and default_gift_icon is passed alongside.
                ImageRequestUtils.requestImage(holder.giftIcon, GiftUtil.INSTANCE.getGiftPicUrlById(getSharpNumber(messageTemplate.getItems().get(3).getImg())), R.drawable.default_gift_icon);
            } else if (messageTemplate.getItems().size() == 4) {
                holder.fromText.setText(messageTemplate.getItems().get(0).getText());
                holder.fromText.setTextColor(Color.parseColor(messageTemplate.getItems().get(0).getColor()));
                holder.hintText.setText(messageTemplate.getItems().get(1).getText());
                holder.hintText.setTextColor(Color.parseColor(messageTemplate.getItems().get(1).getColor()));
                holder.toText.setVisibility(GONE);
                // Reports the visibility change to the analytics SDK, mirroring the setVisibility
                // call above.
                VdsAgent.onSetViewVisibility(holder.toText, GONE);
                holder.countText.setText(messageTemplate.getItems().get(3).getText());
                holder.countText.setTextColor(Color.parseColor(messageTemplate.getItems().get(3).getColor()));
                ImageRequestUtils.requestImage(holder.giftIcon, GiftUtil.INSTANCE.getGiftPicUrlById(getSharpNumber(messageTemplate.getItems().get(2).getImg())), R.drawable.default_gift_icon);
            }
            convertView.setOnClickListener(new GiftMarqueeClickListener(this, messageTemplate));
        }
    }

    /**
     * A VISIBLE view means an item is still showing, so each call starts at most one message. The
     * popped message goes to MarqueeAnimationListener, which takes over after the animation. The
     * view is made visible before startAnimation so the slide is drawn.
     */
    final void startMarquee() {
        if (getVisibility() == VISIBLE) {
            return;
        }
        MessageTemplate obj = (MessageTemplate) getWaitObject();
        if (obj == null) {
            return;
        }
        // The enter animation is built from the screen-width offset toward 0, with 500 as the
        // duration argument.
        final TranslateAnimation enterAnimation = TweenAnimationUtils.buildTranslateAnimation(screenWidth, 0, 0, 0, 500);
        enterAnimation.setAnimationListener(new MarqueeAnimationListener(this, obj));
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        this.startAnimation(enterAnimation);
    }

    private void onClickToBanner(String title, String url) {
    }

    /**
     * Picks the layout by type: PD and any unknown type use the normal item, and PK_PD uses the PK
     * item. Binding happens only when a view is freshly inflated, so a non-null convertView is
     * returned as is, without rebinding or a check on its holder type. A non-MessageTemplate
     * message returns convertView unchanged, which may be null.
     */
    private View buildMarqueeView(Object message, View convertView) {
        if (message instanceof MessageTemplate) {
            MessageTemplate messageTemplate = (MessageTemplate) message;
            //pd送礼物
            if ("PD".equals(messageTemplate.getType())) {
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_item, null);
                    convertView.setTag(new NormalItemHolder(convertView));
                    handleNormalPD(convertView, message);
                }
            } else if ("PK_PD".equals(messageTemplate.getType())) {
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_pk_item, null);
                    convertView.setTag(new PkItemHolder(convertView));
                    handlePKPD(convertView, message);
                }
            }
            // Reached for template types other than PD and PK_PD when there is nothing to reuse.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_item, null);
                convertView.setTag(new NormalItemHolder(convertView));
                handleNormalPD(convertView, message);
            }
        }
        return convertView;
    }

    private void clearWaitList() {
        if (waitList != null) {
            waitList.clear();
        }
    }

    /**
     * Synchronized with getWaitObject so appends and pops on the shared list do not interleave;
     * new entries go to the tail.
     */
    private synchronized void addWaitList(Object message) {
        waitList.add(new WaitEntry(message));
        if (waitList.size() > maxWaitSize) {
            waitList.remove(0);
        }
    }

    /**
     * Removes from the head, so messages leave in arrival order; returns null when the queue is
     * empty.
     */
    private synchronized Object getWaitObject() {
        return waitList.isEmpty() ? null : waitList.remove(0).message;
    }

    /**
     * Expects exactly 6 items. Items 0 and 1 are the left and right avatars, loaded at 34dp square
     * with default_user_bg. Items 2 to 5 fill the from, hint, to and state texts. Any other count
     * leaves the views unbound, but the click listener is still set.
     */
    private void handlePKPD(View convertView, Object msg) {
        PkItemHolder holder = (PkItemHolder) convertView.getTag();
        if (msg instanceof MessageTemplate) {
            MessageTemplate messageTemplate = (MessageTemplate) msg;
            if (messageTemplate.getItems().size() == 6) {//items里有012345
                ImageRequestUtils.requestImage(holder.leftPic, messageTemplate.getItems().get(0).getImg(),
                        ScreenUtil.dp2px(34), ScreenUtil.dp2px(34), R.drawable.default_user_bg);
                ImageRequestUtils.requestImage(holder.rightPic, messageTemplate.getItems().get(1).getImg(),
                        ScreenUtil.dp2px(34), ScreenUtil.dp2px(34), R.drawable.default_user_bg);

                holder.fromText.setText(messageTemplate.getItems().get(2).getText());
                holder.fromText.setTextColor(Color.parseColor(messageTemplate.getItems().get(2).getColor()));
                holder.hintText.setText(messageTemplate.getItems().get(3).getText());
                holder.hintText.setTextColor(Color.parseColor(messageTemplate.getItems().get(3).getColor()));
                holder.toText.setText(messageTemplate.getItems().get(4).getText());
                holder.toText.setTextColor(Color.parseColor(messageTemplate.getItems().get(4).getColor()));
                holder.stateText.setText(messageTemplate.getItems().get(5).getText());
                holder.stateText.setTextColor(Color.parseColor(messageTemplate.getItems().get(5).getColor()));
            }
            convertView.setOnClickListener(new GiftMarqueeClickListener(this, messageTemplate));
        }
    }

    /**
     * Wraps one queued message.
     */
    private final class WaitEntry {
        private Object message;

        private WaitEntry(Object message) {
            this.message = message;
        }
    }

    /**
     * Caches the views of layout_super_mobile_marquee_item and is stored as the item view's tag;
     * handleNormalPD casts the tag back to this type.
     */
    private class NormalItemHolder {
        private TextView fromText;
        private TextView toText;
        private TextView hintText;
        private TextView countText;
        private ImageView giftIcon;

        public NormalItemHolder(View view) {
            fromText = view.findViewById(R.id.fromTv);
            toText = view.findViewById(R.id.toTv);
            hintText = view.findViewById(R.id.hint);
            countText = view.findViewById(R.id.countTv);
            giftIcon = view.findViewById(R.id.id_gift_icon);
        }
    }

    /**
     * Holder stored as the tag of the PK item view; handlePKPD casts the tag to this type.
     */
    private class PkItemHolder {
        private RoundImageView leftPic;
        private RoundImageView rightPic;
        private TextView fromText;
        private TextView hintText;
        private TextView toText;
        private TextView stateText;

        public PkItemHolder(View view) {
            fromText = view.findViewById(R.id.fromTv);
            toText = view.findViewById(R.id.toTv);
            hintText = view.findViewById(R.id.hint);
            stateText = view.findViewById(R.id.stateMsg);
            leftPic = view.findViewById(R.id.leftPic);
            rightPic = view.findViewById(R.id.rightPic);
        }
    }

    /**
     * Shows one of two confirm dialogs before leaving for another room, passing both room
     * identifiers to the positive-button listener. If the current spy-game player is alive, the
     * dialog warns about fleeing the game; otherwise it asks to visit the other room. In both
     * cases the negative button gets a listener holding the dialog.
     */
    final void showSecConfigure(int room_id, String roomId) {
        if (SpyGameManager.instance.isCurGamePlayerAlive()) {
            ConfirmDialog mConfirmDialog = new ConfirmDialog(getContext());
            mConfirmDialog.setContentText(R.string.gaming);
            mConfirmDialog.setViceContentText(R.string.gaming_flee_tips);
            mConfirmDialog.setPositiveButtonText(R.string.flee_configure);
            mConfirmDialog.setNegativeButtonText(R.string.game_continue);
            mConfirmDialog.setPositiveButtonClickListener(new FleeClickListener(this, room_id, roomId));
            mConfirmDialog.setNegativeButtonClickListener(new DismissDialogClickListener(this, mConfirmDialog));
            mConfirmDialog.show();
        } else {
            ConfirmDialog mConfirmDialog = new ConfirmDialog(context);
            mConfirmDialog.setContentText("确认要去对方房间看看？");
            mConfirmDialog.setPositiveButtonText("确认");
            mConfirmDialog.setNegativeButtonText("取消");
            mConfirmDialog.setPositiveButtonClickListener(new EnterAudioRoomClickListener(this, room_id, roomId));
            mConfirmDialog.setNegativeButtonClickListener(new DismissDialogClickListener(this, mConfirmDialog));
            mConfirmDialog.show();
        }
    }
}
