/*
 * Builds the small badge images shown beside user names in a live room and writes them into
 * TextViews or ImageViews. Badges are image spans laid over placeholder words such as "level " or
 * "room_rank " inside a SpannableStringBuilder, so each badge occupies a slot in one text line.
 * The setLevelTag-style methods append badges in a fixed order from a RoomFeedMsg.From or
 * RoomInfo, then replace the view's text. Bitmaps come from getBitmap, which caches scaled
 * drawables in ImageCache under a resource-and-height key. Room title names are read from the list
 * in RoomStateHolder.INSTANCE, and VIP card icons from CacheManager.getVipCardsList.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.RoomInfo;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.VIPCardInfo;
import com.renranex.roar.result.VipCardsResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.draridex.hwpeiyuyin.R;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DrawableImageSpan;

/**
 * Stateless helper; every method is static and works only on its arguments plus the shared image
 * cache, RoomStateHolder and CacheManager.
 */
public class LevelTagUtils {

    /**
     * Scales a drawable resource to the given width and height through BitmapUtils.zoomImg,
     * caching it under the same key format as the public overload, e.g. resource R at height 30 is
     * stored as "R_h30".
     */
    private static Bitmap getBitmap(Context context, int resId, int width, int height) {
        String cacheKey = resId + "_h" + height;
        Bitmap bitmap = ImageCache.getInstance().getImage(cacheKey);
        if (bitmap == null) {
            bitmap = BitmapUtils.zoomImg(context.getResources(), resId, width, height);
            ImageCache.getInstance().putImage(cacheKey, bitmap);
        }
        return bitmap;
    }

    /**
     * Returns the resource scaled to the given height, passing 0 as the width argument to
     * BitmapUtils.zoomImg. The cache key joins the resource id and height, so the same drawable at
     * two heights is cached twice, and on a miss the new bitmap is stored so later calls with that
     * key reuse it.
     */
    public static Bitmap getBitmap(Context context, int resId, int height) {
        String cacheKey = resId + "_h" + height;
        Bitmap bitmap = ImageCache.getInstance().getImage(cacheKey);
        if (bitmap == null) {
            bitmap = BitmapUtils.zoomImg(context.getResources(), resId, 0, height);
            ImageCache.getInstance().putImage(cacheKey, bitmap);
        }
        return bitmap;
    }

    /**
     * Creates the plain user-level badge from the drawable named after the level, sizing it by
     * dividing the height by a level-dependent ratio. The bands match getLevelIconWidth, so both
     * give the same width for the same level and height.
     */
    private static Object getLevelImageSpan(Context context, int level, int height) {
        float scaleSize = 0.22f;
        // Levels 4 and below, including 0 and negatives, use 0.46; 5 to 9 use 0.24; 10 to 120 use
        // 0.22; above 120 uses 0.21.
        if (level <= 4) {
            scaleSize = 0.46f;
        } else if (level > 4 && level < 10) {
            scaleSize = 0.24f;
        } else if (level >= 10 && level <= 120) {
            scaleSize = 0.22f;
        } else {
            scaleSize = 0.21f;
        }
        // Worked example with height 30: level 3 gives 30/0.46 = 65.2, truncated to 65; level 7
        // gives 125; level 50 gives 136; level 200 gives 142.
        int width = (int) (height / scaleSize);
        // The drawable is looked up by name at run time, so each level needs a matching resource.
        int res = getDrawableResidFromLevel(context, level);
        Drawable drawable = context.getResources().getDrawable(res);
        // The bounds fix the drawn size of the span regardless of the drawable's own size.
        drawable.setBounds(0, 0, width, height);

        return new DrawableImageSpan(drawable);
    }

    /**
     * 根据等级设置图标的宽
     *
     * @param level
     * @return
     */
    public static int getLevelIconWidth(int level, int height) {
        // Uses the same level bands and ratios as getLevelImageSpan, so callers can reserve
        // exactly the width that span will draw, e.g. level 7 at height 30 returns 125.
        float scaleSize = 0.22f;
        if (level <= 4) {
            scaleSize = 0.46f;
        } else if (level > 4 && level < 10) {
            scaleSize = 0.24f;
        } else if (level >= 10 && level <= 120) {
            scaleSize = 0.22f;
        } else {
            scaleSize = 0.21f;
        }
        int width = (int) (height / scaleSize);
        return width;
    }

    /**
     * Maps a level to a drawable id by building a resource name rather than using a table.
     */
    private static int getDrawableResidFromLevel(Context context, int level) {
        // Locale.ROOT keeps the digits ASCII whatever the device locale, so level 7 always becomes
        // "user_level_user_level_7".
        String name = String.format(Locale.ROOT, "user_level_user_level_%d", level);
        String packageName = RoarBaseApplication.getApplication().getApplicationContext().getPackageName();
        // Resources.getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", packageName);
    }

    /**
     * 设置徽章等级icon
     *
     * @param textView
     * @param level
     */
    public static void setUserLevelIcon(TextView textView, int level, int topMargin, int height) {
        // The badge shows the level number drawn over the low or high background picked by
        // getUserLevelSpan.
        Object levelImageSpan = getUserLevelSpan(textView.getContext(), level, topMargin, height);
        // The word "level" is only a placeholder; the span covers all of it, so the view shows the
        // badge alone with no trailing space.
        SpannableString levelSpanString = new SpannableString("level");
        levelSpanString.setSpan(levelImageSpan, 0, levelSpanString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(levelSpanString);
    }

    /**
     * 设置房间内的等级称号
     *
     * @param textView
     * @param level
     */
    public static void setRoomTitleLevelIcon(TextView textView, int level, String text, int topMargin, int height) {
        // Picks a title background sized to the length of text and draws the text on it.
        Object levelImageSpan = getRoomLevelTitleLevelSpan(textView.getContext(), level, text, topMargin, height);
        // When the bitmap could not be produced the view keeps its previous text.
        if (levelImageSpan != null) {
            SpannableString levelSpanString = new SpannableString("level");
            levelSpanString.setSpan(levelImageSpan, 0, levelSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(levelSpanString);
        }
    }

    /**
     * 设置麦下字体
     *
     * @param num
     * @param uid
     * @param label
     */
    public static void setJiaoyouNickname(TextView nicknameView, String label, int num, String uid) {
        // uid is passed through as the label drawn on the circle icon, and the top margin is fixed
        // at 9.
        Object iconSpan = getJiaoyouIconSpan(nicknameView.getContext(), num, uid, 9);
        // The span covers "seatno" but not the trailing space, which stays visible as a gap
        // between the icon and the label.
        SpannableStringBuilder builder = new SpannableStringBuilder("seatno ");
        builder.setSpan(iconSpan, 0, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label is appended after the span is set, so it remains plain text outside the icon.
        builder.append(label);
        nicknameView.setText(builder);
    }

    /**
     * Returns true only when every character is an ASCII letter; digits, spaces or CJK text make
     * it false, and null gives false.
     */
    public static boolean isEnglish(String s) {
        if (s == null) {
            return false;
        }
        // String.matches needs the whole string to match, so the pattern acts as "letters only".
        String regex = "^[a-zA-Z]*";
        return s.matches(regex);
    }

    /**
     * Returns true if at least one character anywhere in str lies in the CJK range U+4E00 to
     * U+9FA5, because find searches for a match rather than requiring the whole string to match.
     */
    public static boolean isChinese(String str) {
        String regEx = "[\\u4e00-\\u9fa5]+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        //进行判断
        return matcher.find();
    }

    /**
     * Builds a TextBadgeSpan that draws label on an 11dp-tall circle bitmap; returns null when the
     * bitmap is missing.
     */
    public static Object getJiaoyouIconSpan(Context context, int num, String label, int topMargin) {
        int height = ScreenUtil.dp2px(11);
        // num 1 selects the circle_blue drawable; every other value, including 0 and negatives,
        // selects circle_red.
        int resource = num == 1 ? R.drawable.jiaoyou_circle_blue : R.drawable.jiaoyou_circle_red;
        // The application context is used so the cached bitmap is not tied to an activity's
        // resources.
        Bitmap bitmap = getBitmap(context.getApplicationContext(), resource, height);
        TextBadgeSpan iconSpan;
        // The badge is given the bitmap's own width, so the text is laid out within the scaled
        // circle.
        if (bitmap != null) {
            iconSpan = new TextBadgeSpan(context, bitmap,
                    topMargin, label, bitmap.getWidth());
        } else {
            iconSpan = null;
        }

        return iconSpan;
    }

    /**
     * 设置房间内人等级称号
     */
    public static Object getRoomLevelTitleLevelSpan(Context context, int level, String text, int topMargin, int height) {
        int resource;
        Bitmap bitmap;
        // Each room level has its own set of backgrounds; within a level the background is widened
        // for longer text: length 2 or less uses rank_2, exactly 3 uses rank_3, and 4 or more uses
        // rank_4.
        switch (level) {
            case 0:
                // Level 0 uses one fixed background and ignores text.
                resource = R.drawable.room_head_0_rank_2;
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 1:
                // Only levels 1 and 3 check isEnglish first, so a letters-only title such as
                // "abcd" gets the short rank_2 background there, while at level 2 the same four
                // letters get rank_4.
                if (isEnglish(text)) {
                    resource = R.drawable.room_head_1_rank_2;
                } else if (text.length() <= 2) {
                    resource = R.drawable.room_head_1_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_1_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_1_rank_4;
                } else {
                    resource = R.drawable.room_head_1_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 2:
                if (text.length() <= 2) {
                    resource = R.drawable.room_head_2_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_2_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_2_rank_4;
                } else {
                    resource = R.drawable.room_head_2_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 3:
                if (isEnglish(text)) {
                    resource = R.drawable.room_head_3_rank_2;
                } else if (text.length() <= 2) {
                    resource = R.drawable.room_head_3_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_3_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_3_rank_4;
                } else {
                    resource = R.drawable.room_head_3_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 4:
                if (text.length() <= 2) {
                    resource = R.drawable.room_head_4_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_4_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_4_rank_4;
                } else {
                    resource = R.drawable.room_head_4_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 5:
                if (text.length() <= 2) {
                    resource = R.drawable.room_head_5_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_5_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_5_rank_4;
                } else {
                    resource = R.drawable.room_head_5_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            case 6:
                if (text.length() <= 2) {
                    resource = R.drawable.room_head_6_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_6_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_6_rank_4;
                } else {
                    resource = R.drawable.room_head_6_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
            // Levels above 6 and negative levels reuse the level 1 backgrounds but skip the
            // letters-only check, so "abcd" at level 9 gets room_head_1_rank_4.
            default:
                if (text.length() <= 2) {
                    resource = R.drawable.room_head_1_rank_2;
                } else if (text.length() == 3) {
                    resource = R.drawable.room_head_1_rank_3;
                } else if (text.length() == 4) {
                    resource = R.drawable.room_head_1_rank_4;
                } else {
                    resource = R.drawable.room_head_1_rank_4;
                }
                bitmap = getBitmap(context.getApplicationContext(),
                        resource, height);
                break;
        }
        RoomLevelTitleSpan roomLevelTitleSpan;
        // The same bitmap is passed twice to RoomLevelTitleSpan along with its width; a missing
        // bitmap makes the method return null instead of throwing.
        if (bitmap != null) {
            roomLevelTitleSpan = new RoomLevelTitleSpan(context.getApplicationContext(), bitmap,
                    topMargin, bitmap, bitmap.getWidth(), text);
        } else {
            roomLevelTitleSpan = null;
        }
        return roomLevelTitleSpan;
    }

    /**
     * Returns the VIP card tag span for a positive card id found in the cached card list,
     * otherwise null.
     */
    public static Object getRoomVipCardLevelSpan(TextView textView, int vipCardId, int imageHeight) {
        // Ids of 0 or below are treated as no card, so the cache is not read for them.
        if (vipCardId > 0) {
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(vipCardId);
                if (vipCardInfo != null) {
                    // Width and height come from the card entry itself, so the icon keeps the size
                    // the card data specifies.
                    return MessageSpanUtils.getImageSpan(textView.getContext(),
                            textView,
                            vipCardInfo.getTag_icon(),
                            vipCardInfo.getTag_icon_width(),
                            vipCardInfo.getTag_icon_height());
                }
            }
        }
        return null;
    }

    /**
     * 设置用户房间等级标签
     *
     * @param textView messagetext
     * @param from    from
     */
    public static void setLevelTag(TextView textView, RoomFeedMsg.From from, int topMargin, int imageHeight) {
        // Assembles, in this order, the level badge, rank medal, owner or admin tag, VIP card tag
        // and room title, each followed by a space, and then replaces the view's text with the
        // result.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null sender returns before setText, so the view keeps whatever it showed before.
        if (from == null) {
            return;
        }
        // Levels outside 1 to 120 add no badge; the view is made visible only on this path and is
        // never hidden here.
        if (from.getLevel() > 0 && from.getLevel() <= 120) {
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            Object levelSpan = getLevelImageSpan(textView.getContext(), from.getLevel(), imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            // Each span covers the word but not its trailing space, so consecutive badges stay
            // separated by one visible space.
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
        }
        // Only ranks 1 to 3 get a medal.
        if (from.getRank() > 0 && from.getRank() <= 3) {
            SpannableStringBuilder rankBuilder = new SpannableStringBuilder("room_rank ");
            int drawable = 0;
            switch (from.getRank()) {
                case 1:
                    drawable = R.drawable.room_rank_1;
                    break;
                case 2:
                    drawable = R.drawable.room_rank_2;
                    break;
                case 3:
                    drawable = R.drawable.room_rank_3;
                    break;
                default:
                    drawable = R.drawable.room_rank_1;
                    break;
            }

            rankBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, drawable, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, rankBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(rankBuilder);
        }
        // Owner takes precedence: a sender flagged as both owner and admin shows only the owner
        // tag.
        if (from.isIs_owner()) {
            SpannableStringBuilder ownerBuilder = new SpannableStringBuilder("room_owner ");
            ownerBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.room_owner_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, ownerBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ownerBuilder);
        } else if (from.isIs_admin()) {
            SpannableStringBuilder adminBuilder = new SpannableStringBuilder("room_admin ");
            adminBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.admin_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, adminBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(adminBuilder);
        }
        // -1 means no card; any other id is looked up in CacheManager's card list, and an id
        // absent from the list adds nothing.
        if (from.getVip_card_id() != -1) {
            Object userImageSpan = null;
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(from.getVip_card_id());
                if (vipCardInfo != null) {
                    userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                            textView,
                            vipCardInfo.getTag_icon(),
                            vipCardInfo.getTag_icon_width(),
                            vipCardInfo.getTag_icon_height());
                    SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("vip_card_level " );
                    limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(limitTimeBuilder);
                }
            }
        }
        // The size check keeps get() in range: with five titles, room level 4 reads index 4, while
        // room level 5 adds no badge.
        if (from.getRoom_level() > 0 && RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > from.getRoom_level()) {
            // The title list is indexed directly by room level, so index 0 is never read here
            // because the level must be above 0.
            String title_name = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(from.getRoom_level());
            Object levelSpan = getRoomLevelTitleLevelSpan(textView.getContext(), from.getRoom_level(),
                    title_name, topMargin, imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
        }
        // The text is replaced even when no badge was added, leaving the view empty in that case.
        textView.setText(builder);
    }

    /**
     * Draws the numeric level as text on a background bitmap scaled to imageHeight, returning null
     * when the bitmap is missing.
     */
    public static Object getUserLevelSpan(Context context, int level, int topMargin, int imageHeight) {
        int resource;
        int user_level_limit = 10;
        Bitmap bitmap;
        // The limit is inclusive: level 10 uses level_low, level 11 uses level_high.
        if (level <= user_level_limit) {
            resource = R.drawable.level_low;
            bitmap = getBitmap(context.getApplicationContext(),
                    resource, imageHeight);
        } else {
            resource = R.drawable.level_high;
            bitmap = getBitmap(context.getApplicationContext(),
                    resource, imageHeight);
        }
        TextBadgeSpan textBadgeSpan = null;
        // The level text is drawn within the bitmap's width, so the badge does not widen with more
        // digits.
        if (bitmap != null) {
            textBadgeSpan = new TextBadgeSpan(context.getApplicationContext(), bitmap,
                    topMargin, String.valueOf(level), bitmap.getWidth());
        }
        return textBadgeSpan;
    }

    /**
     * 设置用户身份级别标签
     *
     * @param textView messagetext
     * @param from    from
     */
    public static void setLevelTagNoCuteWeekCard(TextView textView, RoomFeedMsg.From from, int topMargin, int imageHeight) {
        // Same badge sequence and rules as setLevelTag, with a new-user icon placed first when the
        // sender is flagged new.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (from == null) {
            return;
        }
        // The new-user icon is a fixed 12dp square drawn from a local drawable.
        if (from.isNew_user()) {
            Object newUserIcon = MessageSpanUtils.getImageSpan(textView.getContext(), textView,
                    R.drawable.icon_new_user_tag, ScreenUtil.dp2px(12), ScreenUtil.dp2px(12));
            SpannableStringBuilder levelBuilder = new SpannableStringBuilder("new_user " );
            levelBuilder.setSpan(newUserIcon, 0, levelBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(levelBuilder);
        }
        if (from.getLevel() > 0 && from.getLevel() <= 120) {
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            Object levelSpan = getLevelImageSpan(textView.getContext(), from.getLevel(), imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
        }
        if (from.getRank() > 0 && from.getRank() <= 3) {
            SpannableStringBuilder rankBuilder = new SpannableStringBuilder("room_rank ");
            int drawable = 0;
            switch (from.getRank()) {
                case 1:
                    drawable = R.drawable.room_rank_1;
                    break;
                case 2:
                    drawable = R.drawable.room_rank_2;
                    break;
                case 3:
                    drawable = R.drawable.room_rank_3;
                    break;
                default:
                    drawable = R.drawable.room_rank_1;
                    break;
            }

            rankBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, drawable, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, rankBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(rankBuilder);
        }
        if (from.isIs_owner()) {
            SpannableStringBuilder ownerBuilder = new SpannableStringBuilder("room_owner ");
            ownerBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.room_owner_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, ownerBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ownerBuilder);
        } else if (from.isIs_admin()) {
            SpannableStringBuilder adminBuilder = new SpannableStringBuilder("room_admin ");
            adminBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.admin_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, adminBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(adminBuilder);
        }
        if (from.getVip_card_id() != -1) {
            Object userImageSpan = null;
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(from.getVip_card_id());
                if (vipCardInfo != null) {
                    userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                            textView,
                            vipCardInfo.getTag_icon(),
                            vipCardInfo.getTag_icon_width(),
                            vipCardInfo.getTag_icon_height());
                    SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("vip_card_level " );
                    limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(limitTimeBuilder);
                }
            }
        }
        if (from.getRoom_level() > 0 && RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > from.getRoom_level()) {
            String title_name = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(from.getRoom_level());
            Object levelSpan = getRoomLevelTitleLevelSpan(textView.getContext(), from.getRoom_level(),
                    title_name, topMargin, imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
        }
        textView.setText(builder);
    }

    /**
     * 设置用户头衔等级标签
     *
     * @param textView messagetext
     * @param info     user_card
     */
    public static void setLevelTagUserCard(TextView textView, RoomInfo info, int topMargin, int imageHeight) {
        // Builds badges for a user card from RoomInfo: owner or admin tag, VIP card tag, then room
        // title.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (info == null) {
            return;
        }
        // Identity is compared as the exact strings "OWNER" and "ADMIN"; any other value, or null,
        // adds no role tag, and these tags are 13dp tall rather than 12dp.
        if ("OWNER".equals(info.getIdentity())) {
            SpannableStringBuilder ownerBuilder = new SpannableStringBuilder("room_owner ");
            ownerBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.room_owner_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(13)),
                    0, ownerBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ownerBuilder);
        } else if ("ADMIN".equals(info.getIdentity())) {
            SpannableStringBuilder adminBuilder = new SpannableStringBuilder("room_admin ");
            adminBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.admin_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(13)),
                    0, adminBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(adminBuilder);
        }
        if (info.getVip_card_id() != -1) {
            Object userImageSpan = null;
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(info.getVip_card_id());
                if (vipCardInfo != null) {
                    // The card's own icon width is kept but the caller's imageHeight replaces the
                    // card's height.
                    userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                            textView,
                            vipCardInfo.getTag_icon(),
                            vipCardInfo.getTag_icon_width(),
                            imageHeight);
                    SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("vip_card_level " );
                    limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(limitTimeBuilder);
                }
            }
        }
        if (info.getLevel() != null && RoomStateHolder.INSTANCE.getMResult() != null) {
            List<String> level_title = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle();
            // Unlike the message tags, room levels 0 and 1 get no title here, and a null title
            // list is tolerated.
            if (level_title != null && level_title.size() > info.getLevel().getLevel() && info.getLevel().getLevel() > 1) {
                Object levelTitleLevelSpan = getRoomLevelTitleLevelSpan(textView.getContext(), info.getLevel().getLevel(),
                        level_title.get(info.getLevel().getLevel()), topMargin, imageHeight);
                if (levelTitleLevelSpan != null) {
                    // This placeholder has no trailing space and the span covers all of it, so
                    // nothing separates the title from text appended later.
                    SpannableString builderSpan = new SpannableString("level");
                    builderSpan.setSpan(levelTitleLevelSpan, 0, builderSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(builderSpan);
                }
            }
        }
        textView.setText(builder);
    }

    /**
     * 设置用户普通等级标签
     *
     * @param textView
     * @param from
     */
    public static void setUserLevel(TextView textView, RoomFeedMsg.From from, int topMargin, int imageHeight) {
        // Builds badges in the order owner or admin, rank, VIP card, room title, plain level, then
        // the cute-number icon, each followed by a space.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (from == null) {
            return;
        }
        // Owner takes precedence over admin, as in setLevelTag.
        if (from.isIs_owner()) {
            SpannableStringBuilder ownerBuilder = new SpannableStringBuilder("room_owner ");
            ownerBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.room_owner_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, ownerBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ownerBuilder);
        } else if (from.isIs_admin()) {
            SpannableStringBuilder adminBuilder = new SpannableStringBuilder("room_admin ");
            adminBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, R.drawable.admin_img, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, adminBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(adminBuilder);
        }

        if (from.getRank() > 0 && from.getRank() <= 3) {
            SpannableStringBuilder rankBuilder = new SpannableStringBuilder("room_rank ");
            int drawable = 0;
            switch (from.getRank()) {
                case 1:
                    drawable = R.drawable.room_rank_1;
                    break;
                case 2:
                    drawable = R.drawable.room_rank_2;
                    break;
                case 3:
                    drawable = R.drawable.room_rank_3;
                    break;
                default:
                    drawable = R.drawable.room_rank_1;
                    break;
            }

            rankBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView, drawable, ScreenUtil.dp2px(27), ScreenUtil.dp2px(12)),
                    0, rankBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(rankBuilder);
        }

        if (from.getVip_card_id() != -1) {
            Object userImageSpan = null;
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(from.getVip_card_id());
                if (vipCardInfo != null) {
                    userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                            textView,
                            vipCardInfo.getTag_icon(),
                            vipCardInfo.getTag_icon_width(),
                            vipCardInfo.getTag_icon_height());
                    SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("vip_card_level " );
                    limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(limitTimeBuilder);
                }
            }
        }
        // The view's context is cast to FragmentActivity, so this method throws ClassCastException
        // for views hosted elsewhere.
        LiveRoomAudioViewModel viewModel = ViewModelProviders.of((FragmentActivity) textView.getContext()).get(LiveRoomAudioViewModel.class);
        // The room title needs room level above 0 and a title list with more entries than that
        // level, as in setLevelTag.
        if (viewModel != null && from.getRoom_level() > 0 && RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > from.getRoom_level()) {
            String title_name = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(from.getRoom_level());
            Object levelSpan = getRoomLevelTitleLevelSpan(textView.getContext(), from.getRoom_level(), title_name, topMargin, imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
        }
        if (from.getLevel() > 0 && from.getLevel() <= 120) {
            // The plain level badge here always uses a 12dp height rather than imageHeight.
            Object level_span = getLevelImageSpan(textView.getContext(), from.getLevel(), ScreenUtil.dp2px(12));
            SpannableString granded_spannable = new SpannableString("level ");
            granded_spannable.setSpan(level_span, 0, granded_spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(granded_spannable);
        }
        // Any positive cute id adds a fixed 12dp square icon.
        if (from.getCuteId() > 0) {
            SpannableStringBuilder cuteIconBuilder = new SpannableStringBuilder("pretty_no " );
            cuteIconBuilder.setSpan(MessageSpanUtils.getImageSpan(textView.getContext(), textView,
                    R.drawable.cute_number_icon, ScreenUtil.dp2px(12), ScreenUtil.dp2px(12)),
                    0, cuteIconBuilder.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(cuteIconBuilder);
        }
        textView.setText(builder);
    }

    /**
     * Returns the plain level badge for levels 1 to 120 and null otherwise, without touching the
     * view.
     */
    public static Object getUserLevelSpan(TextView textView, int level, int imageHeight) {
        int level_limit = 0;
        if (level > level_limit && level <= 120) {
           return getLevelImageSpan(textView.getContext(), level, imageHeight);
        }
        return null;
    }

    /**
     * Shows the level badge for levels 1 to 120 and hides the view for any other level.
     */
    public static void setUserLevel(TextView textView, int level, int imageHeight) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int level_limit = 0;
        if (level > level_limit && level <= 120) {
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            Object levelSpan = getLevelImageSpan(textView.getContext(), level, imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
            textView.setText(builder);
        } else {
            // When hidden, the old text is left in place, so showing the view again without a new
            // call redisplays it.
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        }

    }

    /**
     * Sets the level drawable directly on the image view, so the image is not scaled or cached
     * through getBitmap.
     */
    public static void setUserLevel(ImageView imageView, int level) {
        if (level > 0 && level <= 120) {
            imageView.setVisibility(View.VISIBLE);
            // The drawable is found by name through getDrawableResidFromLevel, the same lookup the
            // text badges use.
            imageView.setImageResource(getDrawableResidFromLevel(imageView.getContext(), level));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts 0 and negative levels, looking up drawables such as "user_level_user_level_0";
     * levels above 120 leave the view unchanged, and visibility is never changed here.
     */
    public static void setUserLevelIncludeZeroLevel(TextView textView, int level, int imageHeight) {
        if (level <= 120) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            Object levelSpan = getLevelImageSpan(textView.getContext(), level, imageHeight);
            SpannableString builderSpan = new SpannableString("level ");
            builderSpan.setSpan(levelSpan, 0, builderSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(builderSpan);
            textView.setText(builder);
        }
    }

    /**
     * 设置用户普通等级标签
     *
     * @param textView
     * @param from
     */
    public static void setUserLevelOther(TextView textView, RoomFeedMsg.From from) {
        // Shows a 22dp nobility icon when the sender has an icon URL, otherwise the nickname.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (from == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the nickname branch.
        if (!TextUtils.isEmpty(from.getNobility_icon_url())) {
            // The view is cleared before the builder is made, so the text read back below is empty
            // and the view ends up holding only the icon.
            textView.setText("");
            Object userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                    textView,
                    from.getNobility_icon_url(),
                    ScreenUtil.dp2px(22),
                    ScreenUtil.dp2px(22));
            SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("nobility_icon_url ");
            limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(limitTimeBuilder);
            builder.append(textView.getText());
            textView.setText(builder);
        }else {
            // Without a nobility URL the nickname replaces the text, and no icon is added.
            textView.setText(from.getNickname());
        }
    }

    /**
     * 设置用户普通等级标签
     *
     * @param textView
     * @param from
     */
    public static void setUserLevelOther(TextView textView, SimpleUserResult from) {
        // Same flow as the RoomFeedMsg overload, except that a missing user or missing URL leaves
        // the view empty rather than showing a nickname.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (from == null) {
            // A null user clears the view instead of keeping the old text.
            textView.setText("");
            return;
        }
        if (!TextUtils.isEmpty(from.getNobilityIconUrl())) {
            textView.setText("");
            Object userImageSpan = MessageSpanUtils.getImageSpan(textView.getContext(),
                    textView,
                    from.getNobilityIconUrl(),
                    ScreenUtil.dp2px(22),
                    ScreenUtil.dp2px(22));
            SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("nobility_icon_url ");
            limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(limitTimeBuilder);
            builder.append(textView.getText());
            textView.setText(builder);
        } else {
            // Without a nobility URL nothing is shown, so the view is empty in this case.
            textView.setText("");
        }

    }

    /**
     * 设置私聊用户等级标签
     *
     * @param levelImage   加载图标
     * @param from        from
     */
    public static void setUserLevelMsg(TextView levelImage, RoomFeedMsg.From from) {
        // Unlike setUserLevelOther, the view is not cleared first, so the icon is placed in front
        // of whatever text it already holds.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (from == null) {
            return;
        }
        // The icon is loaded from the URL at a fixed 22dp square.
        if (!TextUtils.isEmpty(from.getNobility_icon_url())) {
            Object userImageSpan = MessageSpanUtils.getImageSpan(levelImage.getContext(),
                    levelImage,
                    from.getNobility_icon_url(),
                    ScreenUtil.dp2px(22),
                    ScreenUtil.dp2px(22));
            SpannableStringBuilder limitTimeBuilder = new SpannableStringBuilder("nobility_icon_url ");
            limitTimeBuilder.setSpan(userImageSpan, 0, limitTimeBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(limitTimeBuilder);
            // Logs the current text at error level before it is combined with the icon.
            LogUtils.e("setUserLevelMsg",levelImage.getText()+"");
            builder.append(levelImage.getText());
            // Calling this twice on the same view adds a second icon before the first, because the
            // existing text, including the earlier span, is kept.
            levelImage.setText(builder);
        } else {
            // Without a URL the nickname replaces the text.
            levelImage.setText(from.getNickname());
            LogUtils.e("setUserLevelMsg",from.getNobility_icon_url()+"");
        }
    }

    /**
     * 设置VipCard标签
     *
     * @param imageView 加载图标
     */
    public static void setVipCardTag(ImageView imageView, int vipCardId) {
        // Hides the image first so a view reused for a user without a card does not keep showing
        // an old tag.
        imageView.setVisibility(View.GONE);
        if (vipCardId != -1) {
            VipCardsResult result = CacheManager.getVipCardsList();
            if (result != null) {
                VIPCardInfo vipCardInfo = result.getVipInfoFromId(vipCardId);
                if (vipCardInfo != null) {
                    imageView.setVisibility(View.VISIBLE);
                    // The parent is cast to View and shown together with the image, but it is
                    // never hidden by this method.
                    View frameLayout = (View) imageView.getParent();
                    frameLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
                    // The tag icon is loaded from the card's URL at the card's own size, with
                    // default_image as the placeholder.
                    ImageRequestUtils.requestImage(imageView, vipCardInfo.getTag_icon(), vipCardInfo.getTag_icon_width(), vipCardInfo.getTag_icon_height(), R.drawable.default_image);
                }
            }
        }
    }

    /**
     * 等待上麦消息的tag_icon
     *
     * @return
     */
    public static Object getSayHiTextImageSpan(Context context, String text, int topMargin, int maxWidth) {
        // Picks a button background by text length, draws text on it with TextBadgeSpan, and
        // returns null when no bitmap is available.
        int resource;
        Bitmap bitmap;
        // Letters-only text uses the 3-character background; otherwise length 2 or less uses bg_2,
        // exactly 3 uses bg_3, and 4 or more uses bg_4.
        if (isEnglish(text)) {
           resource = R.drawable.icon_btn_bg_3;
        }else if (text.length() <= 2) {
            resource = R.drawable.icon_btn_bg_2;
        } else if (text.length() == 3) {
            resource = R.drawable.icon_btn_bg_3;
        } else if (text.length() == 4) {
            resource = R.drawable.icon_btn_bg_4;
        } else {
            resource = R.drawable.icon_btn_bg_4;
        }

        // maxWidth is passed as getBitmap's height argument, so it sets the scaled height and the
        // cache key, not a width limit.
        bitmap = getBitmap(context.getApplicationContext(),
                resource, maxWidth);
        TextBadgeSpan sayHiTextSpan;
        // The span width is the bitmap's scaled width, so longer texts rely on the wider
        // background chosen above.
        if (bitmap != null) {
            sayHiTextSpan = new TextBadgeSpan(context.getApplicationContext(), bitmap,
                    topMargin, text, bitmap.getWidth());
        } else {
            sayHiTextSpan = null;
        }
        return sayHiTextSpan;
    }

}
