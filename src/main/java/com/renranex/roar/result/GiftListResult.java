/*
 * Models one page of a gift list decoded by Gson, with a lookup that finds a gift by id and a
 * check for an empty page. Gift carries several URL strings, a price and boolean flags. It links
 * to three helper types here for its corner label, timed discount and per-batch animations, plus
 * one entity type from another package. Fields whose Java names differ from the JSON keys rely on
 * SerializedName, so renaming a key means changing only the annotation. Lists, maps and nested
 * objects stay null when their keys are missing.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.GiftLastModifyTimeKoiFishGifResult;
import java.util.Map;

/**
 * One page of a gift list (shop, bag or a user's received gifts).
 */
public class GiftListResult extends BaseResult implements Serializable {
    /**
     * The JSON key is items; the field stays null if the key is absent, which both
     * getGiftItemWithID and isNullOrEmpty handle.
     */
    @SerializedName("items")
    private List<Gift> giftList;
    private int page;
    /**
     * page and totalPage are plain ints that default to 0 when their keys are absent.
     */
    @SerializedName("total_page")
    private int totalPage;
    /** The gift with the given id, or null. */
    public Gift getGiftItemWithID(int id) {
        // Scans in list order and returns the first match, so with ids [3, 7, 7] and id 7 the
        // earlier of the two 7s is returned. Null entries are skipped rather than dereferenced,
        // and a null list falls through to the null return.
        if (giftList != null) {
            for (Gift g : giftList) {
                if (g != null && g.getId() == id) {
                    return g;
                }
            }
        }
        // Reached for a null list, an empty list or an id no entry carries, so callers must check
        // for null.
        return null;
    }

    /**
     * True for both a missing and an empty list, so callers need only this one check before
     * reading getGiftList.
     */
    public boolean isNullOrEmpty() {
        return giftList == null || giftList.isEmpty();
    }
    /**
     * A gift: what it looks like, what it costs and where it came from.
     */
    public static class Gift implements Serializable {
        /**
         * The Java field mId reads the JSON key id. getId, getmId and getMId all return this same
         * field, and setmId and setMId both write it, so any of them may be used interchangeably.
         */
        @SerializedName("id")
        private int mId;
        private String name;
        private String desc;
        private int type;
        /**
         * A long, unlike the int type above, so JSON values beyond the int range still decode
         * here.
         */
        private long category;
        @SerializedName("pic_url")
        private String picUrl;
        @SerializedName("svga_url")
        private String svgaUrl;
        @SerializedName("mp4_url")
        private String mp4Url;
        @SerializedName("show_type")
        private String showType;
        /**
         * The JSON key price feeds originalPrice; a discounted price, if any, is held separately
         * in DiscountData.
         */
        @SerializedName("price")
        private long originalPrice;
        private int count;
        /**
         * These booleans default to false when their keys are absent, so a missing flag reads as
         * off.
         */
        private boolean bag;
        @SerializedName("light_up")
        private boolean lightUp;
        private boolean star;
        private boolean sale;
        private boolean enable;
        private String source;
        /**
         * The snake-case name matches its JSON key directly, unlike the annotated camel-case
         * neighbours.
         */
        private String nobility_name;
        @SerializedName("limit_gift_urls")
        private List<String> limitGiftUrls;
        @SerializedName("corner_data")
        private CornerData cornerData;
        @SerializedName("discount_data")
        private DiscountData discountData;
        @SerializedName("koi_fish_data")
        private GiftLastModifyTimeKoiFishGifResult koiFishData;
        /**
         * Gson converts the JSON object's string keys to Integer map keys; a key that is not a
         * valid integer makes decoding fail.
         */
        @SerializedName("batch_dynamic")
        private Map<Integer, BatchDynamicItem> mBatchDynamic;
        /** The relation level a relation gift needs, shown on its label. */
        @SerializedName("relation_level")
        private int relationLevel;

        /**
         * Has no setter, so only Gson's reflective decoding fills it.
         */
        public int getRelationLevel() {
            return relationLevel;
        }
        /**
         * Used by getGiftItemWithID for matching.
         */
        public int getId() {
            return mId;
        }

        public int getmId() {
            return mId;
        }

        public void setmId(int id) {
            this.mId = id;
        }

        /**
         * Returns the map itself, not a copy, so callers that change it change this gift.
         */
        public Map<Integer, BatchDynamicItem> getmBatchDynamic() {
            return mBatchDynamic;
        }

        public int getMId() {
            return mId;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCategory() {
            return category;
        }

        public void setCategory(long category) {
            this.category = category;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isBag() {
            return bag;
        }

        public void setBag(boolean bag) {
            this.bag = bag;
        }

        public boolean isLightUp() {
            return lightUp;
        }

        public void setLightUp(boolean lightUp) {
            this.lightUp = lightUp;
        }

        public boolean isStar() {
            return star;
        }

        public void setStar(boolean star) {
            this.star = star;
        }

        public boolean isSale() {
            return sale;
        }

        public void setSale(boolean sale) {
            this.sale = sale;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getNobility_name() {
            return nobility_name;
        }

        public void setNobility_name(String nobility_name) {
            this.nobility_name = nobility_name;
        }

        public List<String> getLimitGiftUrls() {
            return limitGiftUrls;
        }

        public void setLimitGiftUrls(List<String> limitGiftUrls) {
            this.limitGiftUrls = limitGiftUrls;
        }

        public CornerData getCornerData() {
            return cornerData;
        }

        public void setCornerData(CornerData cornerData) {
            this.cornerData = cornerData;
        }

        public DiscountData getDiscountData() {
            return discountData;
        }

        public void setDiscountData(DiscountData discountData) {
            this.discountData = discountData;
        }

        public GiftLastModifyTimeKoiFishGifResult getKoiFishData() {
            return koiFishData;
        }

        public void setKoiFishData(GiftLastModifyTimeKoiFishGifResult koiFishData) {
            this.koiFishData = koiFishData;
        }

        public Map<Integer, BatchDynamicItem> getMBatchDynamic() {
            return mBatchDynamic;
        }

        public void setMBatchDynamic(Map<Integer, BatchDynamicItem> mBatchDynamic) {
            this.mBatchDynamic = mBatchDynamic;
        }
    }
    /**
     * The animation used when a gift is sent in a batch of a given size.
     */
    public static class BatchDynamicItem implements Serializable {
        /**
         * Named with underscores to match the JSON keys svga_url and mp4_url directly, while
         * Gift's own animation fields use annotations for the same keys.
         */
        private String svga_url;
        private String mp4_url;

        public String getSvga_url() {
            return svga_url;
        }

        public void setSvga_url(String svga_url) {
            this.svga_url = svga_url;
        }

        public String getMp4_url() {
            return mp4_url;
        }

        public void setMp4_url(String mp4_url) {
            this.mp4_url = mp4_url;
        }
    }
    /**
     * The label in the corner of a gift cell.
     */
    public static class CornerData implements Serializable {
        /**
         * Both values are strings as sent; color is not parsed here, so any format check falls to
         * the code that applies it.
         */
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
    /**
     * A time-limited price of a gift.
     */
    public static class DiscountData implements Serializable {
        /**
         * Times are kept as strings, including current_time, so comparing them requires parsing
         * that this class does not do.
         */
        private String desc;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("current_time")
        private String currentTime;
        @SerializedName("discount_price")
        private long discountPrice;

        /**
         * Like relationLevel, this has only a getter; Gson fills it by reflection from
         * discount_price, and it stays 0 when absent.
         */
        public long getDiscountPrice() {
            return discountPrice;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
