/*
 * Carries an escort accost-gift event as a single content string, sent on the wire as {"content":
 * ...} and through a Parcel as the bare string. getAccostGiftData reads content as JSON and
 * converts its "data" member into an EscortAccostGiftIMResult.AccostGift, caching the result in
 * the data field. The byte[] constructor undoes encode, and the Parcel constructor undoes
 * writeToParcel; CREATOR routes platform unparcelling to the Parcel constructor.
 */
package io.rong.imkit.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imkit.model.EscortAccostGiftIMResult;
import io.rong.imkit.utils.StringUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "escort.send_accost_gift", flag = 3)
public class RCRPacketEscortAccostGiftMsg extends MessageContent {

    public static final Creator<RCRPacketEscortAccostGiftMsg> CREATOR
            = new Creator<RCRPacketEscortAccostGiftMsg>() {
        @Override
        public RCRPacketEscortAccostGiftMsg createFromParcel(Parcel p) {
            return new RCRPacketEscortAccostGiftMsg(p);
        }

        @Override
        public RCRPacketEscortAccostGiftMsg[] newArray(int size) {
            return new RCRPacketEscortAccostGiftMsg[size];
        }
    };

    private String content;

    /**
     * Cache set only by getAccostGiftData and written by neither encode nor writeToParcel, so
     * rebuilt copies hold null here at first.
     */
    private EscortAccostGiftIMResult.AccostGift data;

    public RCRPacketEscortAccostGiftMsg(String content) {
        this.content = content;
    }

    /**
     * The parameter named data is the raw payload and shadows the cached field; invalid JSON or a
     * missing "content" key leaves content null.
     */
    public RCRPacketEscortAccostGiftMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
        }
    }

    public static Creator<RCRPacketEscortAccostGiftMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * <p>使用本构造方法，必须在派生类中实现静态内部成员变量 CREATOR</p>
     *
     * @param in 初始化传入的 Parcel。
     */
    public RCRPacketEscortAccostGiftMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }


    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable 对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest 对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志，可能是0或PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }


    /**
     * 描述信息序列化成byte数组。
     *
     * @return 消息内容
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content makes put drop the key, so the encoded bytes are {} and decode back
            // to null content.
            jsonObj.put("content", content);
        } catch (JSONException e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public EscortAccostGiftIMResult.AccostGift getAccostGiftData() {
        // With no content there is nothing to parse, so the cached value comes back unchanged,
        // null unless an earlier call set it.
        if (content == null) {
            return data;
        }
        try {
            JSONObject jsonObj = new JSONObject(content);
            if (jsonObj.has("data")) {
                data = StringUtils.fromJsonString(jsonObj.optString("data"),
                        EscortAccostGiftIMResult.AccostGift.class);
            }
        } catch (JSONException e) {
        }
        return data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
