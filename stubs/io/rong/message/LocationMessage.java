// Stand-in for RongCloud's LocationMessage ("RC:LBSMsg"): a shared map position with a place name.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String extra;

    public LocationMessage(double lat, double lng, String poi, Uri imgUri) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
        this.imgUri = imgUri;
    }

    public LocationMessage(byte[] data) {
        JSONObject json = MessageJson.parse(data);
        lat = json.optDouble("latitude");
        lng = json.optDouble("longitude");
        poi = MessageJson.str(json, "poi");
        imgUri = MessageJson.uri(json, "imgUri");
        extra = MessageJson.readCommon(json, this);
    }

    public LocationMessage(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        poi = ParcelUtils.readFromParcel(in);
        String u = ParcelUtils.readFromParcel(in);
        imgUri = u == null ? null : Uri.parse(u);
        extra = ParcelUtils.readFromParcel(in);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        return new LocationMessage(lat, lng, poi, imgUri);
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public String getPoi() { return poi; }
    public Uri getImgUri() { return imgUri; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        MessageJson.put(json, "latitude", lat);
        MessageJson.put(json, "longitude", lng);
        MessageJson.put(json, "poi", poi);
        MessageJson.put(json, "imgUri", imgUri);
        return MessageJson.finish(json, this, extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        ParcelUtils.writeToParcel(dest, poi);
        ParcelUtils.writeToParcel(dest, imgUri == null ? null : imgUri.toString());
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel source) { return new LocationMessage(source); }

        @Override
        public LocationMessage[] newArray(int size) { return new LocationMessage[size]; }
    };
}
