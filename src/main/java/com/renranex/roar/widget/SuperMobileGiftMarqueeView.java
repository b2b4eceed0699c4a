/*
 * Shows announcement banners for message templates of type "PD", queuing them and sliding this
 * view in from the right to show one at a time. onDataChanged filters the MESSAGE_TEMPLATE
 * notifications and appends accepted templates to a synchronized FIFO queue. startMarquee takes
 * the head and restyles the shared chrome in handlePDSourceType according to the template's
 * source: level title up, gift, lucky gift, PK or rocket. It then animates the view in. The inner
 * SuperMarqueeLayout calls back into onChildViewBuild, which inflates and binds a layout chosen by
 * type and source. onFinishInflate must have bound the child views before any notification
 * arrives, and the view's own visibility acts as the busy flag that keeps the queue to one visible
 * banner.
 */
package com.renranex.roar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.AnimUtils;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.ImageLoadUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.MessageSpanUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SpyGameManager;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperMobileGiftMarqueeView extends LinearLayout implements DataObserver, SuperMarqueeLayout.BuildChildViewListener {
    /**
     * A child with id superMarqueeLayout, of this same class, used only as a background surface
     * that each source branch repaints.
     */
    private SuperMobileGiftMarqueeView superMarqueeLayout;
    private LinearLayout marqueeLayout;
    private ImageView rocketIcon;
    private ImageView goLook;
    private RoundTextView lookBtn;
    private RelativeLayout headLayout;
    private RelativeLayout pkHeadLayout;
    private ImageView headFrame;
    private RoundImageView userPic, leftPic, rightPic;
    private View pkBg;
    private View space;
    /**
     * The scrolling container that asks this view to build each item through onChildViewBuild.
     */
    SuperMarqueeLayout marquee;
    SVGAImageView marqueeSvga;

    Context context;
    /**
     * Cached once at construction and used as the starting x offset of the slide-in animation.
     */
    int screenWidth;
    boolean active;
    private List<WaitItem> waitList;
    /**
     * Set to Integer.MAX_VALUE, so the trimming in addWaitList never triggers and the queue is in
     * practice unbounded.
     */
    private int maxWaitListSize;

    public SuperMobileGiftMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = ScreenUtil.getWidthPixels();
        waitList = new LinkedList();
        maxWaitListSize = Integer.MAX_VALUE;
        active = false;
    }

    /**
     * Appends first and then trims, so the newest item always survives. With a cap of 3 and three
     * waiting items, the fourth add makes the size 4, which is above 3, and the oldest item at
     * index 0 is dropped. It locks the same monitor as getWaitObject.
     */
    private synchronized void addWaitList(Object content) {
        waitList.add(new WaitItem(content));
        if (waitList.size() > maxWaitListSize) {
            waitList.remove(0);
        }
    }

    /**
     * Builds a view only when convertView is null. A non-null convertView is returned as is,
     * without rebinding, and any argument that is not a MessageTemplate also returns convertView
     * unchanged, possibly null. For type "PD", the source picks the layout, so source "LUCKY_GIFT"
     * gets the lucky gift layout and holder. Type "PK_PD" always gets the PK layout, and any other
     * type gets the default layout.
     */
    private View buildMarqueeView(Object item, View convertView) {
        if (item instanceof MessageTemplate) {
            MessageTemplate template = (MessageTemplate) item;
            if ("PD".equals(template.getType())) {
                View currentView = convertView;
                if (currentView == null) {
                    if ("GIFT".equals(template.getSource())) {
                        currentView = View.inflate(getContext(), R.layout.layout_marquee_item, null);
                        currentView.setTag(new MarqueeItemHolder(currentView));
                        handleLevelTitleUpdatePD(currentView, template);
                    } else if ("LEVEL_TITLE_UP".equals(template.getSource())) {
                        currentView = View.inflate(getContext(), R.layout.layout_marquee_item, null);
                        currentView.setTag(new MarqueeItemHolder(currentView));
                        handleLevelTitleUpdatePD(currentView, template);
                    } else if ("LUCKY_GIFT".equals(template.getSource())) {
                        currentView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_lucky_gift_item, null);
                        currentView.setTag(new LuckyGiftHolder(currentView));
                        handleLuckyGiftPD(currentView, template);
                    } else if ("ROOM_ROCKET_DETONATE".equals(template.getSource())) {
                        currentView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_rocket_item, null);
                        currentView.setTag(new RocketHolder(currentView));
                        handleRocketPD(currentView, template);
                    }
                    // This check stands apart from the chain above, but "PK" matches none of those
                    // branches, so currentView is still null here and the PK layout is inflated.
                    if ("PK".equals(template.getSource())) {
                        currentView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_pk_item, null);
                        currentView.setTag(new PkHolder(currentView));
                        handlePKPD(currentView, item);
                    }
                }
                // Catches any PD source not matched above, including a null source, and falls back
                // to the default marquee item.
                if (currentView == null) {
                    //默认普通跑车
                    currentView = View.inflate(getContext(), R.layout.layout_marquee_item, null);
                    currentView.setTag(new MarqueeItemHolder(currentView));
                    handleLevelTitleUpdatePD(currentView, template);
                }
                return currentView;
            } else if ("PK_PD".equals(template.getType())) {
                View currentView = convertView;
                if (currentView == null) {
                    currentView = View.inflate(getContext(), R.layout.layout_super_mobile_marquee_pk_item, null);
                    currentView.setTag(new PkHolder(currentView));
                    handlePKPD(currentView, item);
                }
                return currentView;
            }
            // Templates of any other type, which onDataChanged never queues, still get the default
            // item layout.
            View currentView = convertView;
            if (currentView == null) {
                //默认普通跑车
                currentView = View.inflate(getContext(), R.layout.layout_marquee_item, null);
                currentView.setTag(new MarqueeItemHolder(currentView));
                handleLevelTitleUpdatePD(currentView, template);
            }
            return currentView;
        }
        return convertView;
    }

    private void clearWaitList() {
        if (waitList != null) {
            waitList.clear();
        }
    }

    /**
     * Parses the digits after the last '#'. For example, "x#12" gives 12. With no '#', lastIndexOf
     * returns -1, so the whole string is parsed. A null or empty value, a trailing '#' that leaves
     * "", or any non-numeric text ends up returning 0 through the caught exception.
     */
    final int getSharpNumber(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.valueOf(value.substring(value.lastIndexOf("#") + 1));
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Removes from the head, so items show in arrival order; returns null when the queue is empty.
     * Locks together with addWaitList.
     */
    private synchronized Object getWaitObject() {
        if (!waitList.isEmpty()) {
            return waitList.remove(0).content;
        }
        return null;
    }

    /**
     * Renders the template's rich text into the holder's single TextView. The click listener goes
     * on the outer goLook button, not on the item, so the most recently built item decides what
     * goLook does.
     */
    private void handleLevelTitleUpdatePD(View marqueeItemView, Object item) {
        MarqueeItemHolder holder = (MarqueeItemHolder) marqueeItemView.getTag();
        if (item instanceof MessageTemplate) {
            MessageTemplate template = (MessageTemplate) item;
            MessageSpanUtils.setMessageTemplate(holder.content, template);
            goLook.setOnClickListener(new MessageTemplateClickListener(this, template));
        }
    }

    /**
     * Binds only when exactly four items are present. Items 0 and 1 fill from and desc. The end
     * text joins items 2 and 3 and takes item 3's color. Item 2's img holds a "#id" reference that
     * getSharpNumber turns into a gift id. Any other item count leaves the layout's defaults but
     * still wires goLook.
     */
    @SuppressLint("SetTextI18n")
    private void handleLuckyGiftPD(View currentView, Object item) {
        LuckyGiftHolder holder = (LuckyGiftHolder) currentView.getTag();
        if (item instanceof MessageTemplate) {
            MessageTemplate template = (MessageTemplate) item;
            List<MessageTemplate.ItemsBean> items = template.getItems();
            if (items != null && items.size() == 4) {
                holder.from.setText(items.get(0).getText());
                // Color.parseColor throws on a null or malformed color string, and nothing in this
                // method catches it.
                holder.from.setTextColor(Color.parseColor(items.get(0).getColor()));
                holder.desc.setText(items.get(1).getText());
                holder.desc.setTextColor(Color.parseColor(items.get(1).getColor()));
                holder.end.setText(items.get(2).getText() + items.get(3).getText());
                holder.end.setTextColor(Color.parseColor(items.get(3).getColor()));
                if (items.get(2).getImg() != null && !items.get(2).getImg().isEmpty()) {
                    holder.image.setVisibility(View.VISIBLE);

                    //礼物的id
                    int specialId = getSharpNumber(template.getItems().get(2).getImg());
                    String giftUrl = GiftUtil.INSTANCE.getGiftPicUrlById(specialId);
                    ImageLoadUtils.requestImage(holder.image, giftUrl, R.drawable.default_gift_icon);
                } else {
                    // Hides the gift icon when item 2 has no image reference, so no placeholder is
                    // shown.
                    holder.image.setVisibility(View.GONE);
                }
            }
            goLook.setOnClickListener(new LuckyGiftClickListener(this, template));
        }
    }

    /**
     * Has two layouts by item count. Five items map to from, to, count and a gift icon from item
     * 3. Four items map to from, hint and count with a gift icon from item 2, and hide the to
     * field. Any other count binds nothing but the click listener, which sits on the item view
     * itself.
     */
    private void handleNormalPD(View marqueeItemView, Object item) {
        NormalHolder holder = (NormalHolder) marqueeItemView.getTag();
        if (item instanceof MessageTemplate) {
            MessageTemplate template = (MessageTemplate) item;
            if (template.getItems().size() == 5) {
                holder.from.setText(template.getItems().get(0).getText());
                holder.from.setTextColor(Color.parseColor(template.getItems().get(0).getColor()));
                holder.to.setText(template.getItems().get(2).getText());
                holder.to.setTextColor(Color.parseColor(template.getItems().get(2).getColor()));
                holder.count.setText(template.getItems().get(4).getText());
                holder.count.setTextColor(Color.parseColor(template.getItems().get(4).getColor()));
                int specialId = getSharpNumber(template.getItems().get(3).getImg());
                String giftUrl = GiftUtil.INSTANCE.getGiftPicUrlById(specialId);
                ImageLoadUtils.requestImage(holder.giftIcon, giftUrl, R.drawable.default_gift_icon);
            } else if (template.getItems().size() == 4) {
                holder.from.setText(template.getItems().get(0).getText());
                holder.from.setTextColor(Color.parseColor(template.getItems().get(0).getColor()));
                holder.hint.setText(template.getItems().get(1).getText());
                holder.hint.setTextColor(Color.parseColor(template.getItems().get(1).getColor()));
                holder.to.setVisibility(View.GONE);
                holder.count.setText(template.getItems().get(3).getText());
                holder.count.setTextColor(Color.parseColor(template.getItems().get(3).getColor()));
                int specialId = getSharpNumber(template.getItems().get(2).getImg());
                String giftUrl = GiftUtil.INSTANCE.getGiftPicUrlById(specialId);
                ImageLoadUtils.requestImage(holder.giftIcon, giftUrl, R.drawable.default_gift_icon);
            }
            marqueeItemView.setOnClickListener(new NormalMarqueeClickListener(this, template));
        }
    }

    /**
     * Styles the shared outer views, not the item, before the slide-in. Each branch sets
     * visibility and background on the same views explicitly because they keep whatever the
     * previous banner left. If the JSON parsing in the level-up branch throws, every step after
     * the failing call is skipped, and the chrome stays partly from the previous banner.
     */
    private void handlePDSourceType(MessageTemplate template) {
        if ("LEVEL_TITLE_UP".equals(template.getSource())) {
            try {
                // getString and getJSONObject throw JSONException when "title" or "user" is
                // missing, which jumps to the catch and skips the rest of this branch.
                JSONObject extras = new JSONObject(template.getExtras());
                String level = extras.getString("title");
                JSONObject user = extras.getJSONObject("user");

                String avatarUrl = null;
                if (user != null) {
                    avatarUrl = user.getString("avatar");
                }
                headLayout.setVisibility(View.VISIBLE);
                pkHeadLayout.setVisibility(View.GONE);
                pkBg.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                goLook.setVisibility(View.VISIBLE);
                lookBtn.setVisibility(View.GONE);
                superMarqueeLayout.setBackgroundResource(R.drawable.transparent);
                rocketIcon.setVisibility(View.GONE);
                marqueeLayout.setBackgroundResource(R.drawable.transparent);
                // Each of the four known title strings selects its own frame and button art. Any
                // other title falls back to the same fifth-tier assets as the last known title.
                if ("铂金".equals(level)) {
                    headFrame.setImageResource(R.drawable.update_level_marquee_bg_1_head);
                    goLook.setImageResource(R.drawable.go_look_1);
                } else if ("钻石".equals(level)) {
                    headFrame.setImageResource(R.drawable.update_level_marquee_bg_2_head);
                    goLook.setImageResource(R.drawable.go_look_2);
                } else if ("星耀".equals(level)) {
                    headFrame.setImageResource(R.drawable.update_level_marquee_bg_3_head);
                    goLook.setImageResource(R.drawable.go_look_3);
                } else if ("宗师".equals(level)) {
                    headFrame.setImageResource(R.drawable.update_level_marquee_bg_5_head);
                    goLook.setImageResource(R.drawable.go_look_5);
                } else {
                    headFrame.setImageResource(R.drawable.update_level_marquee_bg_5_head);
                    goLook.setImageResource(R.drawable.go_look_5);
                }
                // Starts the asynchronous level animation decode before the avatar request;
                // playSvga applies the same title-to-asset mapping.
                playSvga(level);

                // Skips the avatar request when the user object had no usable avatar, leaving the
                // previous picture in userPic.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ImageLoadUtils.requestImage(userPic, avatarUrl,
                            ScreenUtil.dp2px(29), ScreenUtil.dp2px(29), R.drawable.default_user_bg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("GIFT".equals(template.getSource())) {
            headLayout.setVisibility(View.INVISIBLE);
            pkHeadLayout.setVisibility(View.GONE);
            pkBg.setVisibility(View.GONE);
            marqueeLayout.setBackgroundResource(R.drawable.super_mobile_marquee_bg_1);
            superMarqueeLayout.setBackgroundResource(R.drawable.transparent);
            goLook.setImageResource(R.drawable.go_look_gift);
            lookBtn.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
            goLook.setVisibility(View.VISIBLE);
            marqueeSvga.setVisibility(View.GONE);
            rocketIcon.setVisibility(View.GONE);
        } else if ("LUCKY_GIFT".equals(template.getSource())) {
            superMarqueeLayout.setBackgroundResource(R.drawable.luck_gift_pd_bg);
            headLayout.setVisibility(View.INVISIBLE);
            pkHeadLayout.setVisibility(View.GONE);
            pkBg.setVisibility(View.GONE);
            space.setVisibility(View.INVISIBLE);
            goLook.setVisibility(View.VISIBLE);
            goLook.setImageResource(R.drawable.go_look_1);
            lookBtn.setVisibility(View.GONE);
            marqueeSvga.setVisibility(View.GONE);
            marqueeLayout.setBackgroundResource(R.drawable.transparent);
            rocketIcon.setVisibility(View.GONE);
        } else if ("PK".equals(template.getSource())) {
            headLayout.setVisibility(View.GONE);
            pkHeadLayout.setVisibility(View.VISIBLE);
            superMarqueeLayout.setBackgroundResource(R.drawable.transparent);
            pkBg.setVisibility(View.VISIBLE);
            goLook.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            marqueeLayout.setBackgroundResource(R.drawable.transparent);
            marqueeSvga.setVisibility(View.GONE);
            lookBtn.setVisibility(View.VISIBLE);
            rocketIcon.setVisibility(View.GONE);
        } else if ("ROOM_ROCKET_DETONATE".equals(template.getSource())) {
            superMarqueeLayout.setBackgroundResource(R.drawable.transparent);
            headLayout.setVisibility(View.GONE);
            pkHeadLayout.setVisibility(View.GONE);
            pkBg.setVisibility(View.GONE);
            goLook.setVisibility(View.VISIBLE);
            goLook.setImageResource(R.drawable.go_look_rocket);
            space.setVisibility(View.GONE);
            marqueeLayout.setBackgroundResource(R.drawable.transparent);

            lookBtn.setVisibility(View.GONE);
            rocketIcon.setVisibility(View.VISIBLE);
            // The rocket background decode starts before the level is parsed, so it runs even when
            // the parse below fails.
            playRocketSvga();
            try {
                // Maps levels 0 to 4 to icons 1 to 5 and caps anything above 4 at icon 5. For
                // example, level 2 shows icon_pd_rocket_level_3. A negative level, a missing
                // "level" key or a parse failure leaves the icon from the previous banner.
                int rocketLevel = new JSONObject(template.getExtras()).getInt("level");
                if (rocketLevel == 0) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_1);
                } else if (rocketLevel == 1) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_2);
                } else if (rocketLevel == 2) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_3);
                } else if (rocketLevel == 3) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_4);
                } else if (rocketLevel == 4) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_5);
                } else if (rocketLevel > 4) {
                    rocketIcon.setImageResource(R.drawable.icon_pd_rocket_level_5);
                }
            } catch (Exception e) {
            }
        } else {
            // Any unrecognised source gets the same styling as the "GIFT" branch.
            headLayout.setVisibility(View.INVISIBLE);
            pkHeadLayout.setVisibility(View.GONE);
            pkBg.setVisibility(View.GONE);
            marqueeLayout.setBackgroundResource(R.drawable.super_mobile_marquee_bg_1);
            superMarqueeLayout.setBackgroundResource(R.drawable.transparent);
            goLook.setImageResource(R.drawable.go_look_gift);
            goLook.setVisibility(View.VISIBLE);
            lookBtn.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
            marqueeSvga.setVisibility(View.GONE);
            rocketIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Binds only with exactly four items, in the order from, hint, to and state message. The
     * avatars go into the outer leftPic and rightPic, not the holder's copies.
     * Objects.requireNonNull throws NullPointerException when the extras lack "left_avatar" or
     * "right_avatar". The outer lookBtn is wired whatever the item count.
     */
    private void handlePKPD(View currentView, Object item) {
        PkHolder holder = (PkHolder) currentView.getTag();
        if (item instanceof MessageTemplate) {
            MessageTemplate messageTemplate = (MessageTemplate) item;

            if (messageTemplate.getItems().size() == 4) {
                ImageLoadUtils.requestImage(leftPic, Objects.requireNonNull(messageTemplate.getExtras().get("left_avatar")).toString(),
                        ScreenUtil.dp2px(34), ScreenUtil.dp2px(34), R.drawable.default_user_bg);
                ImageLoadUtils.requestImage(rightPic, Objects.requireNonNull(messageTemplate.getExtras().get("right_avatar")).toString(),
                        ScreenUtil.dp2px(34), ScreenUtil.dp2px(34), R.drawable.default_user_bg);
                holder.from.setText(messageTemplate.getItems().get(0).getText());
                holder.from.setTextColor(Color.parseColor(messageTemplate.getItems().get(0).getColor()));
                holder.hint.setText(messageTemplate.getItems().get(1).getText());
                holder.hint.setTextColor(Color.parseColor(messageTemplate.getItems().get(1).getColor()));
                holder.to.setText(messageTemplate.getItems().get(2).getText());
                holder.to.setTextColor(Color.parseColor(messageTemplate.getItems().get(2).getColor()));
                holder.stateMsg.setText(messageTemplate.getItems().get(3).getText());
                holder.stateMsg.setTextColor(Color.parseColor(messageTemplate.getItems().get(3).getColor()));
            }
            lookBtn.setOnClickListener(new PkLookClickListener(this, messageTemplate));
        }

    }

    /**
     * Requires exactly four items. A color is applied only when it is non-empty, so an empty color
     * keeps the layout's default text color. The image is always hidden, and item 3 is shown in
     * the separate text view.
     */
    private void handleRocketPD(View currentView, Object item) {
        RocketHolder holder = (RocketHolder) currentView.getTag();
        if (item instanceof MessageTemplate) {
            MessageTemplate template = (MessageTemplate) item;
            List<MessageTemplate.ItemsBean> items = template.getItems();
            if (items != null && items.size() == 4) {
                holder.from.setText(items.get(0).getText());
                if (!TextUtils.isEmpty(items.get(0).getColor())) {
                    holder.from.setTextColor(Color.parseColor(items.get(0).getColor()));
                }

                holder.desc.setText(items.get(1).getText());
                if (!TextUtils.isEmpty(items.get(1).getColor())) {
                    holder.desc.setTextColor(Color.parseColor(items.get(1).getColor()));
                }

                holder.end.setText(items.get(2).getText());
                if (!TextUtils.isEmpty(items.get(2).getColor())) {
                    holder.end.setTextColor(Color.parseColor(items.get(2).getColor()));
                }

                holder.image.setVisibility(View.GONE);
                holder.text.setText(items.get(3).getText());
                if (!TextUtils.isEmpty(items.get(3).getColor())) {
                    holder.text.setTextColor(Color.parseColor(items.get(3).getColor()));
                }
            }
            goLook.setOnClickListener(new RocketClickListener(this, template));
        }
    }

    private void onClickToBanner(String url, String title) {
    }

    /**
     * Decodes the bundled rocket background through the shared parser; the callback gets this view
     * so it can drive marqueeSvga once decoding finishes.
     */
    private void playRocketSvga() {
        SvgaParserHolder.getParser().decodeFromAssets("svga/rocket_pd_bg.svga", new RocketSvgaLoadCallback(this));
    }

    /**
     * Starts from the last tier's asset, so an unknown or null title plays the same animation as
     * the highest known title, matching the frame fallback in handlePDSourceType.
     */
    private void playSvga(String level) {
        String url = "svga/zongshi.svga";
        if ("铂金".equals(level)) {
            url = "svga/bojing.svga";
        } else if ("钻石".equals(level)) {
            url = "svga/diamand.svga";
        } else if ("星耀".equals(level)) {
            url = "svga/xinyao.svga";
        } else if ("宗师".equals(level)) {
            url = "svga/zongshi.svga";
        }

        SvgaParserHolder.getParser().decodeFromAssets(url, new LevelSvgaLoadCallback(this));
    }

    /**
     * Asks for confirmation before leaving for another room. When SpyGameManager reports the
     * current game player as alive, a warning dialog is shown instead, with its own positive
     * listener. Both dialogs use the same dismiss listener for the negative button, and roomId and
     * roomSource pass through unchanged to the positive listener.
     */
    final void showSecConfigure(final int roomId, final String roomSource) {
        if (SpyGameManager.INSTANCE.isCurGamePlayerAlive()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext());
            confirmDialog.setContentText(R.string.gaming);
            confirmDialog.setViceContentText(R.string.gaming_flee_tips);
            confirmDialog.setPositiveButtonText(R.string.flee_configure);
            confirmDialog.setNegativeButtonText(R.string.game_continue);
            confirmDialog.setPositiveButtonClickListener(new MarqueeEnterRoomClickListener(this, roomId, roomSource));
            confirmDialog.setNegativeButtonClickListener(new DialogDismissClickListener(this, confirmDialog));
            confirmDialog.show();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setContentText("确认要去对方房间看看？");
            confirmDialog.setPositiveButtonText("确认");
            confirmDialog.setNegativeButtonText("取消");
            confirmDialog.setPositiveButtonClickListener(new MarqueeRoomClickListener(this, roomId, roomSource));
            confirmDialog.setNegativeButtonClickListener(new DialogDismissClickListener(this, confirmDialog));
            confirmDialog.show();
        }
    }

    /**
     * Visibility is the busy flag: while a banner is VISIBLE, new items only wait in the queue.
     * The queue advances only when this runs while the view is not visible, so whatever ends a
     * banner has to hide the view before calling this again. The cast is safe because
     * onDataChanged queues only MessageTemplate objects.
     */
    final void startMarquee() {
        if (getVisibility() == VISIBLE) {
            return;
        }
        LogUtils.e("=========================", "startMarquee");
        final Object nextItem = getWaitObject();
        if (nextItem != null) {
            if ("PD".equals(((MessageTemplate) nextItem).getType())) {
                handlePDSourceType((MessageTemplate) nextItem);
            }
            // Translates from x = screenWidth to 0 over 500 ms, so the banner enters from the
            // right edge.
            TranslateAnimation animation = AnimUtils.buildTranslateAnimation(screenWidth, 0, 0, 0, 500L);
            animation.setAnimationListener(new GiftAnimationListener(this, (MessageTemplate) nextItem));
            LogUtils.e("=========================", "start");
            // Made visible before the animation starts so the first frame is drawn. This also
            // marks the view busy right away, so a notification arriving mid-animation only
            // queues.
            setVisibility(VISIBLE);
            startAnimation(animation);
        }
    }

    /**
     * Clears any stale queue before subscribing, so only templates that arrive while attached are
     * shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clearWaitList();
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_TEMPLATE, this);
    }

    /**
     * Callback from SuperMarqueeLayout; the construction and reuse rules live in buildMarqueeView.
     */
    @Override
    public View onChildViewBuild(Object parameter, View convertView) {
        View childView = buildMarqueeView(parameter, convertView);

        return childView;
    }

    /**
     * Drops, rather than queues, templates that arrive while the marquee effect switch is off or
     * while MainActivity reports its float as shown. Only type "PD" is queued here; "PK_PD" and
     * other types are ignored. newValue is assumed to be a MessageTemplate for this key.
     */
    @Override
    public void onDataChanged(IssueKey issueKey, Object newValue) {
        if (getContext() == null) {
            return;
        }
        if (IssueKey.MESSAGE_TEMPLATE.equals(issueKey)) {
            if (!RoomStateHolder.INSTANCE.isShowMarqueeEffectSwitch()) {
                return;
            }
            LogUtils.e("=========================", "template + " + MainActivity.isFloatShow());
            if (MainActivity.isFloatShow()) {
                return;
            }
            MessageTemplate template = (MessageTemplate) newValue;
            LogUtils.e("=========================", "template + " + template.getAction() + "====" + template.getType());
            if ("PD".equals(template.getType())) {
                addWaitList(newValue);
                startMarquee();
            }
        }
    }

    /**
     * Unsubscribes before clearing, so no new item can land in the queue after it is emptied.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObserverCenter.getInstance().removeObserver(this);
        clearWaitList();
    }

    /**
     * Binds every shared child once inflation ends. All handlers dereference these fields, so this
     * must run before the first notification, and it also registers this view as the item builder
     * and scroll listener for marquee.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        superMarqueeLayout = findViewById(R.id.superMarqueeLayout);
        marquee = findViewById(R.id.marquee);
        marqueeLayout = findViewById(R.id.marqueeLayout);
        rocketIcon = findViewById(R.id.ivRocket);
        goLook = findViewById(R.id.goLook);
        lookBtn = findViewById(R.id.lookBtn);
        headLayout = findViewById(R.id.headLayout);
        pkHeadLayout = findViewById(R.id.pkHeadLayout);
        headFrame = findViewById(R.id.headFrame);
        userPic = findViewById(R.id.userPic);
        leftPic = findViewById(R.id.leftPic);
        rightPic = findViewById(R.id.rightPic);
        space = findViewById(R.id.space);
        marqueeSvga = findViewById(R.id.marqueeLayoutSvga);
        pkBg = findViewById(R.id.pkBg);
        marquee.setBuildChildViewListener(this);
        marquee.setOnScrollCompletedListener(new MarqueeScrollCompleteListener(this));
    }

    /**
     * leftPic and rightPic are looked up here, but handlePKPD loads the avatars into the outer
     * view's fields of the same names.
     */
    private class PkHolder {
        private RoundImageView leftPic, rightPic;
        private TextView from, to, hint, stateMsg;

        public PkHolder(View view) {
            from = view.findViewById(R.id.fromTv);
            to = view.findViewById(R.id.toTv);
            hint = view.findViewById(R.id.hint);
            stateMsg = view.findViewById(R.id.stateMsg);
            leftPic = view.findViewById(R.id.leftPic);
            rightPic = view.findViewById(R.id.rightPic);
        }
    }

    /**
     * The content id comes from the RongCloud IMKit resources, so layout_marquee_item must contain
     * a view with that id.
     */
    private class MarqueeItemHolder {
        private TextView content;

        public MarqueeItemHolder(View view) {
            content = view.findViewById(io.rong.imkit.R.id.content);
        }
    }

    private class LuckyGiftHolder {
        private TextView from;
        private TextView desc;
        private TextView end;
        private ImageView image;

        public LuckyGiftHolder(View view) {
            from = view.findViewById(R.id.tvFrom);
            desc = view.findViewById(R.id.tvDesc);
            end = view.findViewById(R.id.tvEnd);
            image = view.findViewById(R.id.ivImage);
        }
    }

    private class RocketHolder {
        private TextView from;
        private TextView desc;
        private TextView end;
        private ImageView image;
        private TextView text;

        public RocketHolder(View view) {
            from = view.findViewById(R.id.tvFrom);
            desc = view.findViewById(R.id.tvDesc);
            end = view.findViewById(R.id.tvEnd);
            image = view.findViewById(R.id.ivImage);
            text = view.findViewById(R.id.tvText);
        }
    }

    private class NormalHolder {
        private TextView from;
        private TextView to;
        private TextView hint;
        private TextView count;
        private ImageView giftIcon;

        public NormalHolder(View view) {
            from = view.findViewById(R.id.fromTv);
            to = view.findViewById(R.id.toTv);
            hint = view.findViewById(R.id.hint);
            count = view.findViewById(R.id.countTv);
            giftIcon = view.findViewById(R.id.id_gift_icon);
        }
    }

    /**
     * Wraps one queued template; the wrapper is discarded when getWaitObject removes it.
     */
    private final class WaitItem {
        private Object content;

        private WaitItem(Object content) {
            this.content = content;
        }
    }

}
