/*
 * Carries an escort no-money event as a single content string, sent on the wire as {"content":
 * ...} and through a Parcel as the bare string. getEscortNoMoney parses content as JSON and turns
 * its "data" member into an EscortNoMoneyIMResult.EscortNoMoney, kept in the data field. Decoding
 * from bytes mirrors encode, and the Parcel constructor mirrors writeToParcel, which CREATOR
 * invokes when the platform rebuilds the message.
 */
package io.rong.imkit.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imkit.model.EscortNoMoneyIMResult;
import io.rong.imkit.utils.StringUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 护航余额不足
 */
@MessageTag(value = "escort_chat.no_money", flag = 3)
public class RCRPacketEscortNoMoneyMsg extends MessageContent {

    public static final Creator<RCRPacketEscortNoMoneyMsg> CREATOR
            = new Creator<RCRPacketEscortNoMoneyMsg>() {
        @Override
        public RCRPacketEscortNoMoneyMsg createFromParcel(Parcel p) {
            return new RCRPacketEscortNoMoneyMsg(p);
        }

        @Override
        public RCRPacketEscortNoMoneyMsg[] newArray(int size) {
            return new RCRPacketEscortNoMoneyMsg[size];
        }
    };

    private String content;

    /**
     * Only getEscortNoMoney assigns this; it travels in neither the encoded bytes nor the Parcel,
     * so rebuilt copies hold null here at first.
     */
    private EscortNoMoneyIMResult.EscortNoMoney data;

    public RCRPacketEscortNoMoneyMsg(String content) {
        this.content = content;
    }

    /**
     * Here data names the raw bytes, not the field; when they are not JSON or have no "content"
     * key, content is left null.
     */
    public RCRPacketEscortNoMoneyMsg(byte[] data) {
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

    public static Creator<RCRPacketEscortNoMoneyMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * <p>使用本构造方法，必须在派生类中实现静态内部成员变量 CREATOR</p>
     *
     * @param in 初始化传入的 Parcel。
     */
    public RCRPacketEscortNoMoneyMsg(Parcel in) {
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
            // If content is null, put removes the key and the bytes become {}, which decode back
            // to a null content.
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

    public EscortNoMoneyIMResult.EscortNoMoney getEscortNoMoney() {
        // Without content the getter skips parsing and returns whatever was cached, null if
        // nothing was.
        if (content == null) {
            return data;
        }
        try {
            JSONObject jsonObj = new JSONObject(content);
            if (jsonObj.has("data")) {
                data = StringUtils.fromJsonString(jsonObj.optString("data"),
                        EscortNoMoneyIMResult.EscortNoMoney.class);
            }
        } catch (JSONException e) {
        }
        return data;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
