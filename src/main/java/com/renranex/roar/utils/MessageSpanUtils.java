/*
 * Turns server message templates into styled Android text for chat lines in a live room. Each
 * template is a list of items carrying text, color, alpha, href or an image marker. Text items
 * become colored spans or link spans. Image items are parsed by sparseImg into one key and value,
 * then mapped to bitmap, drawable or level-badge spans, each laid over a placeholder word. Before
 * rendering, easter-egg messages for another room are dropped by comparing the extras with
 * RoomStateHolder's current room, and reHandleMessage may rewrite items in place to read "你" for
 * the current user. handleHrefAction turns an href marker into an ObserverCenter event, a web view
 * or a toast, and can log a GrowingIO event from the template extras.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.entity.SendMessageBean;
import com.renranex.roar.entity.SkipRoomArgBean;
import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.draridex.hwpeiyuyin.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CustomImageSpan;
import unnamed.GIFAnnotationSpan;

/**
 * Has only static methods and no fields; the shared state it reads lives in RoomStateHolder,
 * CacheManager and UserHelper.
 */
public class MessageSpanUtils {

    /**
     * Overwrites the first item's href with a fixed #user# marker, which handleHrefAction routes
     * to the user data card event. An empty item list is left alone, but a null list would throw.
     */
    private static void addTestHref(MessageTemplate bean) {
        if (bean.getItems().size() > 0) {
            bean.getItems().get(0).setHref("#user#101053");
        }

    }

    /**
     * Scans the cached gift list in order and returns the picture URL of the first gift with this
     * id. It returns null when the cache is null or nothing matches, and setMessageTemplate then
     * skips that image.
     */
    public static String getGiftImageUrl(int id) {
        String url = null;
        GiftListResult allGifts = CacheManager.getAllGiftList();
        if (allGifts != null) {
            for (GiftListResult.Gift gift : allGifts.getGiftList()) {
                if (gift.getId() == id) {
                    url = gift.getPicUrl();
                    break;
                }
            }
        }
        return url;
    }

    /**
     * 创建图片
     *
     * @param context 上下文
     * @param textView view
     * @param source  url
     * @return 图片ImageSpan
     */
    public static Object getImageSpan(Context context, TextView textView, String source, int desiredSize) {
        // Asks the image cache for a square bitmap of desiredSize. A hit yields a span that holds
        // the bitmap itself; a miss yields a placeholder span.
        Bitmap bitmap = null;
        bitmap = ImageRequestUtils.getBitmapForCache(context, source, desiredSize, desiredSize);

        if (bitmap != null) {


            // Rescales only when the cached bitmap's height differs from the requested size, so
            // icons in one line share a height. For example, a 48px-tall bitmap with desiredSize
            // 39 goes through zoomImg, while a 39px one is used as is.
            if (bitmap.getHeight() != desiredSize) {
                bitmap = BitmapUtils.zoomImg(bitmap, 0, desiredSize);
            }


            CustomImageSpan imageSpan = new CustomImageSpan(context, bitmap);
            return imageSpan;
        } else {
            // On a cache miss the default gift icon stands in, bounded to a desiredSize square.
            // The GIFAnnotationSpan is given the TextView and the source along with that
            // placeholder.
            Drawable drawable = context.getResources().getDrawable(R.drawable.default_gift_icon);
            drawable.setBounds(0, 0, desiredSize, desiredSize);
            GIFAnnotationSpan gifAnnotationSpan = null;
            gifAnnotationSpan = new GIFAnnotationSpan(textView, source, drawable, 0, desiredSize);

            return gifAnnotationSpan;
        }

    }

    /**
     * Builds the styled text without touching any view. It returns null when the template or its
     * items are null, or when an easter egg belongs to another room, so callers must handle null.
     * Only items with text are rendered; image-only items are skipped here.
     */
    public static SpannableStringBuilder getSpanstringFromMessageTemplate(MessageTemplate templateBean) {
        if (templateBean != null && templateBean.getItems() != null) {

            //不在本房间的彩蛋消息不显示
            if ("EASTER_EGG".equals(templateBean.getSource())) {
                boolean needFilter = false;
                if (templateBean.getExtras() != null) {
                    JSONObject extras = null;
                    try {
                        extras = new JSONObject(templateBean.getExtras());
                        if (extras.has("room_id")) {
                            // Filters only when room_id is present and differs from the current
                            // room. A missing room_id, or one that is not an int (JSONException is
                            // caught), leaves the message shown.
                            needFilter = extras.getInt("room_id") != RoomStateHolder.INSTANCE.getCurrRoomID();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (needFilter) {
                    return null;
                }
            }
            // Must run before the loop so the "你" substitution is what gets styled. It changes the
            // template's items in place.
            reHandleMessage(templateBean);

            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            for (MessageTemplate.ItemsBean item : templateBean.getItems()) {
                // Items whose text is empty are skipped entirely, including items that carry only
                // an image.
                if (!StringUtils2.isEmpty(item.getText())) {
                    SpannableStringBuilder spanTemp = new SpannableStringBuilder(item.getText());
                    String itemColor = item.getColor();
                    // Fallback color for items with no color or with a color that fails to parse.
                    int color = Color.parseColor("#1FFFC3");

                    if (!StringUtils2.isEmpty(itemColor)) {
                        try {
                            color = Color.parseColor(itemColor);
                            // Alpha is merged by inserting it after '#': color "#FF0000" with
                            // alpha "80" becomes "#80FF0000", which parseColor reads as ARGB. If a
                            // parse throws, the error is swallowed and the color keeps the last
                            // value that parsed, so a bad alpha leaves the opaque item color.
                            if (item.getAlpha() != null && !TextUtils.isEmpty(item.getAlpha())) {
                                color = Color.parseColor(itemColor.replace("#", "#" + item.getAlpha()));
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (!StringUtils2.isEmpty(item.getHref())) {
                        String templateHref = item.getHref();
                        // A non-empty href gets a TemplateHrefSpan over the whole item text. The
                        // span carries the href, the color and the entire template, whose extras
                        // handleHrefAction needs besides the href.
                        spanTemp.setSpan(new TemplateHrefSpan(templateHref, templateBean, color), 0, spanTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spanTemp.setSpan(new ForegroundColorSpan(color), 0, spanTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Items are appended in list order with no separator, so any spacing must come
                    // from the item texts.
                    spanStr.append(spanTemp);
                }
            }


            return spanStr;
        }
        return null;
    }

    /**
     * 获取消息来源
     *
     */
    public static String getTemplateMessageSource(MessageTemplate templateBean) {
        // Throws on a null template; there is no fallback source.
        return templateBean.getSource();
    }

    /**
     * 不同的href提供支持处理方式
     *
     * @param templateHref
     * @param templateBean
     */
    static void handleHrefAction(String templateHref, MessageTemplate templateBean) {
        // Markers are tested in the order written, and the first one the href contains wins. The
        // id is everything after the marker's length, which assumes the marker starts the href:
        // "#room#2048" yields "2048". In the #user# and #room# branches a non-numeric id makes
        // Integer.valueOf throw to the caller. The method is package-private, so classes in this
        // package can call it.
        if (templateHref.contains("#user#")) {
            String userId = templateHref.substring("#user#".length());
            // This event takes the user id as an Integer, while the chat and profile events below
            // get the raw String.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));

        } else if (templateHref.contains("#room#")) {
            String skipRoomId = templateHref.substring("#room#".length());
            SkipRoomArgBean args = new SkipRoomArgBean(Integer.valueOf(skipRoomId), "");
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID, args);
        } else if (templateHref.contains("#accost_and_private_chat#")) {
            //搭话并私聊
            String newUserId = templateHref.substring("#accost_and_private_chat#".length());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CHAT_UP, newUserId);

        } else if (templateHref.contains("#private_chat#")) {
            String newUserId = templateHref.substring("#private_chat#".length());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PRIV_CHAT_USER, newUserId);

        } else if (templateHref.contains("#single_txt_msg#")) {
            //提取userId 和文本内容
            String userId = templateHref.substring("#single_txt_msg#".length());
            // Each value is filled only when extras carry its key; otherwise the send event still
            // fires with the initial strings.
            String content = "", growingIoTag = "", toastTag = "";
            if (templateBean.getExtras() != null) {
                JSONObject eggExtras = null;
                try {
                    eggExtras = new JSONObject(templateBean.getExtras());
                    if (eggExtras.has("content")) {
                        content = eggExtras.getString("content");
                    }
                    if (eggExtras.has("toast")) {
                        toastTag = eggExtras.getString("toast");
                    }
                    if (eggExtras.has("gio")) {
                        JSONObject gioJson = eggExtras.getJSONObject("gio");
                        if (gioJson.has("event_id")) {
                            growingIoTag = gioJson.getString("event_id");
                            // The GrowingIO event is tracked as soon as it is read, before the
                            // private-chat event below fires.
                            AbstractGrowingIO.getInstance().track(growingIoTag);
                        }
                    }

                } catch (JSONException e) {
                    // Malformed extras stop reading at the failing key. The event below still
                    // fires with whatever was read before it.
                    e.printStackTrace();
                }

            }
            // Bundles the target user id, the message content and the toast tag for the observer
            // that sends the single text message.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PRIV_CHAT_USER_SINGLE_TXT_MSG, new SendMessageBean(userId, content, toastTag));

        } else if (templateHref.contains("#accept_apprentice#")) {
            String applyId = templateHref.substring("#accept_apprentice#".length());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ACCEPT_APPRENTICE, applyId);
        } else if (templateHref.contains("#user_profile#")) {
            String userId = templateHref.substring("#user_profile#".length());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_PROFILE, userId);
        } else if (templateHref.contains("#red_packet_detail#")) {
            String packetId = templateHref.substring("#red_packet_detail#".length());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_SHOW_DETAIL, packetId);
        } else {
            // Markers not matched above are handled by prefix: anything starting with "http" opens
            // the web view event. Everything else shows a toast saying this version does not
            // support it and asking the user to update. Tracking below runs in both cases.
            if (templateHref.startsWith("http")) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_WEB_VIEW, templateHref);
            } else {
                ToastUtils.showToast("本版本不支持，请更新到最新版本");
            }
            JSONObject eggObjet = null;
            // Extras are a Map and are wrapped in a JSONObject to reach the nested gio object. The
            // catch-all means a tracking failure cannot undo the navigation already triggered
            // above.
            Map<String, Object> eggExtras = templateBean.getExtras();

            try {
                if (eggExtras != null) {
                    eggObjet = new JSONObject(templateBean.getExtras());
                    if (eggObjet.has("gio")) {
                        String growingIo = "";
                        JSONObject gio = eggObjet.getJSONObject("gio");
                        if (gio.has("event_id")) {
                            growingIo = gio.getString("event_id");
                            AbstractGrowingIO.getInstance().track(growingIo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 重新处理一下拼出来的文字
     *
     * @param templateBean
     */
    private static void reHandleMessage(MessageTemplate templateBean) {
        // Applies only to EASTER_EGG or RELATION_GIFT_RED_PACKET sources whose type is XXL. A
        // missing replace array makes getJSONArray throw, and the catch-all turns that into no
        // change.
        if (("EASTER_EGG".equals(templateBean.getSource()) ||
                "RELATION_GIFT_RED_PACKET".equals(templateBean.getSource())) && "XXL".equals(templateBean.getType())) {
            //replace 中 cond 是当前用户时，把 position 位置的文字换成 你
            try {
                JSONObject extras = new JSONObject(templateBean.getExtras());

                JSONArray replace = extras.getJSONArray("replace");
                if (null != replace) {


                    // Each entry holds a cond user id and an item position. If cond equals the
                    // logged-in user's id and position is 2, the third item's text becomes "你". A
                    // position at or past the item count is skipped. A negative position throws,
                    // which ends the loop for the remaining entries.
                    for (int i = 0, len = replace.length(); i < len; i++) {
                        JSONObject json = replace.getJSONObject(i);
                        if (null != json) {
                            int userId = json.getInt("cond");
                            int position = json.getInt("position");
                            if (userId == UserHelper.getUserId() && null != templateBean && null != templateBean.getItems()) {
                                if (position < templateBean.getItems().size()) {
                                    templateBean.getItems().get(position).setText("你");
                                }
                            }

                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 设置PK消息，只处理文字和图片
     *
     * @param tvMsg
     * @param templateBean
     */
    public static void setMessagePkPdTemplate(TextView tvMsg, MessageTemplate templateBean) {
        // Simpler renderer for PK messages. It applies colors without alpha, no hrefs, and only
        // plain "img" images at 14dp. It has no null checks or exception handling, so a null
        // template, null item list or unparsable color throws to the caller.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        for (MessageTemplate.ItemsBean item : templateBean.getItems()) {
            if (!StringUtils2.isEmpty(item.getText())) {
                SpannableStringBuilder spanTemp = new SpannableStringBuilder(item.getText());
                String itemColor = item.getColor();
                int color = Color.parseColor("#1FFFC3");
                if (!StringUtils2.isEmpty(itemColor)) {
                    color = Color.parseColor(itemColor);
                }

                spanTemp.setSpan(new ForegroundColorSpan(color), 0, spanTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spanStr.append(spanTemp);
            } else if (!StringUtils2.isEmpty(item.getImg())) {
                // Only the "img" key is used; markers such as "#gift#12" produce other keys and
                // are ignored here.
                Map<String, String> imgTypes = sparseImg(item.getImg());
                if (imgTypes.containsKey("img")) {
                    String iconUrl = imgTypes.get("img");

                    if (iconUrl != null) {
                        // The span covers "img" but not the trailing space, so the image replaces
                        // the word and the space separates it from the next item.
                        SpannableStringBuilder spanTemp = new SpannableStringBuilder("img ");
                        spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, iconUrl, ScreenUtil.dp2px(14)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanStr.append(spanTemp);
                    }
                }
            }
        }
        // Replaces the view's text even when nothing was appended.
        tvMsg.setText(spanStr);
    }

    /**
     * Full renderer for room chat lines. The whole body sits in a catch-all: any exception from
     * parsing ids, casting or span creation abandons the message before setText. The TextView then
     * keeps its previous text and movement method, because both are set only after the loop.
     */
    public static void setMessageTemplate(TextView tvMsg, MessageTemplate templateBean) {
        try {

            if (templateBean != null && templateBean.getItems() != null && tvMsg != null) {
                //不在本房间的彩蛋消息不显示
                if ("EASTER_EGG".equals(templateBean.getSource())
                        && templateBean.getExtras() != null) {
                    JSONObject extras = null;
                    try {
                        extras = new JSONObject(templateBean.getExtras());
                        if (extras.has("room_id")) {
                            // Same room filter as getSpanstringFromMessageTemplate, but it returns
                            // without touching the view, so the TextView keeps whatever it showed
                            // before.
                            boolean needFilter = extras.getInt("room_id") != RoomStateHolder.INSTANCE.getCurrRoomID();
                            if (needFilter) {
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                reHandleMessage(templateBean);


                // Records whether any link span was added, so link handling can be switched on or
                // off after the loop.
                boolean hasHref = false;
                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                for (MessageTemplate.ItemsBean item : templateBean.getItems()) {
                    if (!StringUtils2.isEmpty(item.getText())) {
                        SpannableStringBuilder spanTemp = new SpannableStringBuilder(item.getText());
                        String itemColor = item.getColor();
                        int color = Color.parseColor("#1FFFC3");
                        if (!StringUtils2.isEmpty(itemColor)) {
                            try {
                                color = Color.parseColor(itemColor);
                                if (item.getAlpha() != null && !TextUtils.isEmpty(item.getAlpha())) {
                                    color = Color.parseColor(itemColor.replace("#", "#" + item.getAlpha()));
                                }
                            } catch (Exception e) {

                            }
                        }
                        if (!StringUtils2.isEmpty(item.getHref())) {
                            String templateHref = item.getHref();
                            hasHref = true;
                            // This renderer attaches TemplateLinkSpan, not the TemplateHrefSpan
                            // used by getSpanstringFromMessageTemplate.
                            spanTemp.setSpan(new TemplateLinkSpan(templateHref, templateBean, color), 0, spanTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {

                            spanTemp.setSpan(new ForegroundColorSpan(color), 0, spanTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        spanStr.append(spanTemp);
                    } else if (!StringUtils2.isEmpty(item.getImg())) {
                        // sparseImg yields at most one key, so at most one of the branches below
                        // applies to an item.
                        Map<String, String> imgTypes = sparseImg(item.getImg());
                        if (imgTypes.containsKey("img")) {
                            String imgType = imgTypes.get("img");
                            // Fixed badge names map to local drawables with set sizes: the owner
                            // and admin badges are 27dp by 13dp, and the new-user tag is 12dp
                            // square. Any other "img" value is treated as an image URL.
                            if (imgType != null && imgType.equals("room_owner")) {
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("room_owner ");
                                spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, R.drawable.room_owner_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(13)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            } else if (imgType != null && imgType.equals("room_admin")) {
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("room_admin ");
                                spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, R.drawable.admin_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(13)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            } else if (imgType != null && imgType.equals("new_user")) {
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("new_user ");
                                spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, R.drawable.icon_new_user_tag, ScreenUtil.dp2px(12), ScreenUtil.dp2px(12)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            } else {
                                String iconUrl = imgTypes.get("img");

                                if (iconUrl != null) {
                                    // Messages from BIG_HORN and SMALL_HRON sources get 22dp
                                    // icons; all other sources get 13dp.
                                    if ("BIG_HORN".equals(templateBean.getSource()) || "SMALL_HRON".equals(templateBean.getSource())) {
                                        SpannableStringBuilder spanTemp = new SpannableStringBuilder("img ");
                                        spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, iconUrl, ScreenUtil.dp2px(22)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spanStr.append(spanTemp);
                                    } else {
                                        SpannableStringBuilder spanTemp = new SpannableStringBuilder("img ");
                                        spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, iconUrl, ScreenUtil.dp2px(13)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spanStr.append(spanTemp);
                                    }

                                }
                            }
                        } else if (imgTypes.containsKey("room_user_level")) {
                            String levelStr = imgTypes.get("room_user_level");
                            // A non-numeric level throws NumberFormatException and drops the whole
                            // message through the outer catch. A level below 1 skips only this
                            // item, via continue.
                            int level = Integer.valueOf(levelStr);
                            if (level < 1) {
                                continue;
                            }
                            // tvMsg's context must be a LiveAudioRoomActivity. Any other context
                            // makes the cast throw, and the outer catch drops the whole message.
                            LiveRoomAudioViewModel liveRoomAudioViewModel = (LiveRoomAudioViewModel) ViewModelProviders.of((LiveAudioRoomActivity) tvMsg.getContext()).get(LiveRoomAudioViewModel.class);
                            String title = "";

                            // The title list is indexed by level, so level 3 needs at least four
                            // titles. If there are fewer, or no room result, the badge is skipped
                            // silently.
                            if (liveRoomAudioViewModel != null && RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle() != null
                                    && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > level) {
                                title = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(level);

                                Object imageSpan = null;
                                imageSpan = LevelTagUtils.getRoomLevelTitleLevelSpan(tvMsg.getContext(), level, title, 10, ScreenUtil.dp2px(13));
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("room_user_level ");
                                spanTemp.setSpan(imageSpan, 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            }
                        } else if (imgTypes.containsKey("car")) {
                            // Has its own try, so a bad car id or a failing cache lookup drops
                            // only this badge and not the whole message.
                            try {
                                String carId = imgTypes.get("car");
                                int intCarId = Integer.valueOf(carId);

                                if (intCarId < 1) {
                                    continue;
                                }

                                List<MyToolItem> carList = CacheManager.getAllToolListByType("CAR");
                                String imgUrl = "";
                                // There is no break, so when several cars share the id the last
                                // one wins. With no match imgUrl stays empty and is still passed
                                // to getImageSpan.
                                for (MyToolItem carItem : carList) {
                                    if (carItem.getId() == intCarId) {
                                        imgUrl = carItem.getPic_url();
                                    }
                                }
                                Object imageSpan = null;

                                imageSpan = getImageSpan(tvMsg.getContext(), tvMsg, imgUrl, ScreenUtil.dp2px(25), ScreenUtil.dp2px(25));


                                SpannableStringBuilder spanTemp = new SpannableStringBuilder(" car ");
                                // The span runs from index 1 to length-1 and covers only "car", so
                                // the 25dp image keeps a space on each side.
                                spanTemp.setSpan(imageSpan, 1, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            } catch (Exception e) {

                            }
                        } else if (imgTypes.containsKey("user_level")) {
                            String levelStr = imgTypes.get("user_level");
                            int level = Integer.valueOf(levelStr);
                            if (level < 1) {
                                continue;
                            }
                            Object imageSpan = null;
                            imageSpan = LevelTagUtils.getUserLevelSpan(tvMsg, level, ScreenUtil.dp2px(13));
                            SpannableStringBuilder spanTemp = new SpannableStringBuilder("user_level ");
                            spanTemp.setSpan(imageSpan, 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.append(spanTemp);

                        } else if (imgTypes.containsKey("vip_card")) {
                            int vipCard = Integer.valueOf(imgTypes.get("vip_card"));
                            // Values below 1 are skipped. A null span from LevelTagUtils is also
                            // skipped rather than set.
                            if (vipCard < 1) {
                                continue;
                            }

                            Object imageSpan = null;

                            imageSpan = LevelTagUtils.getRoomVipCardLevelSpan(tvMsg, vipCard, ScreenUtil.dp2px(13));
                            if (imageSpan != null) {
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("vip_card_level ");
                                spanTemp.setSpan(imageSpan, 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            }

                        } else if (imgTypes.containsKey("user_avatar")) {

                            // The avatar value is passed to getUserLevelSpan as a level without
                            // the below-1 check that user_level applies.
                            String levelStr = imgTypes.get("user_avatar");
                            int level = Integer.valueOf(levelStr);
                            Object imageSpan = null;
                            imageSpan = LevelTagUtils.getUserLevelSpan(tvMsg, level, ScreenUtil.dp2px(13));
                            SpannableStringBuilder spanTemp = new SpannableStringBuilder("user_avatar ");
                            spanTemp.setSpan(imageSpan, 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.append(spanTemp);

                        } else if (imgTypes.containsKey("room_rank")) {
                            String rankId = imgTypes.get("room_rank");
                            int rank = Integer.valueOf(rankId);
                            SpannableStringBuilder spanTemp = new SpannableStringBuilder("room_rank ");

                            // Ranks 1 to 3 select their own drawable. Any other number matches no
                            // case and keeps rank 1's drawable.
                            int resId = R.drawable.room_rank_1;
                            switch (rank) {
                                case 1:
                                    resId = R.drawable.room_rank_1;
                                    break;
                                case 2:
                                    resId = R.drawable.room_rank_2;
                                    break;
                                case 3:
                                    resId = R.drawable.room_rank_3;
                                    break;
                            }


                            spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, resId, ScreenUtil.dp2px(27), ScreenUtil.dp2px(13)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.append(spanTemp);

                        } else if (imgTypes.containsKey("gift")) {
                            String giftId = imgTypes.get("gift");
                            // A gift id missing from the cache gives a null URL, and the item is
                            // left out.
                            String giftUrl = getGiftImageUrl(Integer.valueOf(giftId));
                            if (giftUrl != null) {
                                SpannableStringBuilder spanTemp = new SpannableStringBuilder("gift ");
                                spanTemp.setSpan(getImageSpan(tvMsg.getContext(), tvMsg, giftUrl, ScreenUtil.dp2px(24)), 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.append(spanTemp);
                            }
                        } else if (imgTypes.containsKey("nobility_icon_url")) {
                            // The nobility icon is requested by URL as a 22dp square.
                            Object roomNobilityIn = getImageSpan(tvMsg.getContext(), tvMsg, imgTypes.get("nobility_icon_url"), ScreenUtil.dp2px(22), ScreenUtil.dp2px(22));
                            SpannableStringBuilder spanTemp = new SpannableStringBuilder("nobility_icon_url ");
                            spanTemp.setSpan(roomNobilityIn, 0, spanTemp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.append(spanTemp);
                        }
                    }
                }

                if (hasHref) {
                    // LinkMovementMethod lets the TextView pass taps to link spans. Clearing it
                    // when this message has no href keeps a TextView that earlier showed a linked
                    // message from keeping link handling.
                    tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                    // Transparent highlight in both branches hides the background a tapped link
                    // would otherwise show.
                    tvMsg.setHighlightColor(Color.TRANSPARENT);
                } else {
                    tvMsg.setMovementMethod(null);
                    tvMsg.setHighlightColor(Color.TRANSPARENT);
                }

                tvMsg.setText(spanStr);
            }
        } catch (Exception e) {

        }


    }

    /**
     * 解析img标签
     *
     * @param img
     */
    private static Map<String, String> sparseImg(String img) {

        // Parses an image marker into one entry. "#gift#12" splits to ["", "gift", "12"] and gives
        // gift→12. "#logo" gives img→logo. "##5" has an empty key, so it gives img→"". Text
        // without a leading '#' gives img→the whole string. Four or more parts, such as "#a#b#c",
        // give an empty map. An empty input makes charAt(0) throw.
        Map<String, String> imgs = new HashMap<>();
        if (img.charAt(0) == '#') {
            String[] imgSpilt = img.split("#");
            // split drops trailing empty strings, so "#a#" has two parts and takes the length-2
            // branch, giving img→a.
            if (imgSpilt.length == 3) {
                if (!StringUtils2.isEmpty(imgSpilt[1]) && !StringUtils2.isEmpty(imgSpilt[2])) {
                    imgs.put(imgSpilt[1], imgSpilt[2]);
                } else {
                    imgs.put("img", imgSpilt[1]);
                }
            } else if (imgSpilt.length == 2) {
                imgs.put("img", imgSpilt[1]);
            }
        } else {
            imgs.put("img", img);
        }
        return imgs;
    }

    /**
     * 创建图片
     *
     * @param context 上下文
     * @param textView view
     * @param source  url
     * @return 图片ImageSpan
     */
    public static Object getImageSpan(Context context, TextView textView, String source, int descHeight, int descWidth) {
        // Works like the square overload but with two sizes. The bitmap's height is compared with
        // descWidth, and a cache miss bounds the placeholder by setBounds(left, top, right,
        // bottom), so descHeight becomes its width and descWidth its height. Callers here pass
        // equal values, such as 25dp for cars and 22dp for nobility icons.
        Bitmap bitmap = null;
        bitmap = ImageRequestUtils.getBitmapForCache(context, source, descHeight, descWidth);

        if (bitmap != null) {
            if (bitmap.getHeight() != descWidth) {
                bitmap = BitmapUtils.zoomImg(bitmap, 0, descWidth);
            }

            CustomImageSpan imageSpan = new CustomImageSpan(context, bitmap);
            return imageSpan;
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.default_gift_icon);
            drawable.setBounds(0, 0, descHeight, descWidth);
            GIFAnnotationSpan gifAnnotationSpan = null;
            gifAnnotationSpan = new GIFAnnotationSpan(textView, source, drawable, 0, descWidth);

            return gifAnnotationSpan;
        }

    }

    /**
     * 创建图片
     *
     * @param context 上下文
     * @param textView view
     * @param drawId  图片
     * @return 图片ImageSpan
     */
    public static Object getImageSpan(Context context, TextView textView, int drawId, int desiredSize) {
        // Builds a span from a local drawable with no loading step, drawn at a desiredSize square.
        Drawable drawable = context.getResources().getDrawable(drawId);
        drawable.setBounds(0, 0, desiredSize, desiredSize);
        CustomImageSpan imageSpan = new CustomImageSpan(drawable);
        return imageSpan;
    }

    /**
     * Bounds follow setBounds(left, top, right, bottom), so descHeight sets the width and
     * descWidth the height. The room owner badge's (27dp, 13dp) therefore draws 27dp wide and 13dp
     * tall.
     */
    public static Object getImageSpan(Context context, TextView textView, int drawId, int descHeight, int descWidth) {
        Drawable drawable = context.getResources().getDrawable(drawId);
        drawable.setBounds(0, 0, descHeight, descWidth);
        CustomImageSpan imageSpan = new CustomImageSpan(drawable);
        return imageSpan;
    }
}
