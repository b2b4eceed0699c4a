/*
 * Carries a gift notification as one opaque string, content. On the wire it is wrapped as the JSON
 * object {"content": ...}, and in a Parcel it is the bare string. The content string is itself
 * read as JSON: getGiftNotify turns its "data" member into a PrivateChatGiftNotify.Data and caches
 * it in giftNotifyData. The byte[] constructor reverses encode, and the Parcel constructor
 * reverses writeToParcel, which CREATOR calls when the platform rebuilds a message.
 */
package io.rong.imkit.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imkit.model.PrivateChatGiftNotify;
import io.rong.imkit.utils.StringUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "gift.notify", flag = 3)
public class RCGiftNotifyMsg extends MessageContent {

    public static final Creator<RCGiftNotifyMsg> CREATOR
            = new Creator<RCGiftNotifyMsg>() {
        @Override
        public RCGiftNotifyMsg createFromParcel(Parcel p) {
            return new RCGiftNotifyMsg(p);
        }

        @Override
        public RCGiftNotifyMsg[] newArray(int size) {
            return new RCGiftNotifyMsg[size];
        }
    };

    private String content;

    /**
     * Filled only by getGiftNotify and neither parcelled nor encoded, so a copy rebuilt from bytes
     * or a Parcel holds null here until the getter runs.
     */
    private PrivateChatGiftNotify.Data giftNotifyData;

    public RCGiftNotifyMsg(String content) {
        this.content = content;
    }

    /**
     * If the bytes are not valid JSON or lack a "content" key, content stays null; optString keeps
     * a non-string value as its text.
     */
    public RCGiftNotifyMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
        } catch (JSONException e) {

        }

    }

    public static Creator<RCGiftNotifyMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * <p>使用本构造方法，必须在派生类中实现静态内部成员变量 CREATOR</p>
     *
     * @param in 初始化传入的 Parcel。
     */
    public RCGiftNotifyMsg(Parcel in) {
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
            // With a null content, org.json's put removes the key, so encode yields {} and
            // decoding that gives null content back.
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PrivateChatGiftNotify.Data getGiftNotify() {
        // Re-parses content on every call and swallows any exception, returning the previous
        // cached value; content {"action":"a"} has no "data", so whatever was cached comes back,
        // null at first.
        try {
            JSONObject jsonObj = new JSONObject(content);
            if (jsonObj.has("data")) {
                // optString renders the nested "data" object as JSON text, which is passed with
                // the target class to StringUtils.fromJsonString.
                giftNotifyData = StringUtils.fromJsonString(jsonObj.optString("data"),
                        PrivateChatGiftNotify.Data.class);
            }
        } catch (Exception e) {
        }
        return giftNotifyData;
    }
}
