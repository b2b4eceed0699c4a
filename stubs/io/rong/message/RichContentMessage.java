// Stand-in for RongCloud's RichContentMessage ("RC:ImgTextMsg"): a card with title, text, image and link.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    public RichContentMessage(String title, String content, String imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public RichContentMessage(byte[] data) {
        JSONObject json = MessageJson.parse(data);
        title = MessageJson.str(json, "title");
        content = MessageJson.str(json, "content");
        imgUrl = MessageJson.str(json, "imageUri");
        url = MessageJson.str(json, "url");
        extra = MessageJson.readCommon(json, this);
    }

    public RichContentMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        return new RichContentMessage(title, content, imgUrl, null);
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        return new RichContentMessage(title, content, imgUrl, url);
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        MessageJson.put(json, "title", title);
        MessageJson.put(json, "content", content);
        MessageJson.put(json, "imageUri", imgUrl);
        MessageJson.put(json, "url", url);
        return MessageJson.finish(json, this, extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<RichContentMessage> CREATOR = new Creator<RichContentMessage>() {
        @Override
        public RichContentMessage createFromParcel(Parcel source) { return new RichContentMessage(source); }

        @Override
        public RichContentMessage[] newArray(int size) { return new RichContentMessage[size]; }
    };
}
