package com.renranex.roar.result;

/**
 * This class does not extend BaseResult and has no Gson annotations. All fields start null, 0 or
 * false until set.
 */
public class UploadPublishStatus {

    private String positionKey;
    public String getPositionKey() {
        return positionKey;
    }
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    private String url;
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    private int position;
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    private int subposition;
    public int getSubposition() {
        return subposition;
    }
    public void setSubposition(int subposition) {
        this.subposition = subposition;
    }

    /**
     * A default of false means an instance whose status was never set reads as unsuccessful.
     */
    private boolean status; //是否成功
    public boolean getStatus() {
        return status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
}
