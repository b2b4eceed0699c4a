package com.renranex.roar.result;

/**
 * This class does not extend BaseResult and has no Gson annotations. All fields start null, 0 or
 * false until set.
 */
public class UploadPublishStatus {

    public UploadPublishStatus() {
    }

    /** One slot's finished upload: whether it worked, the slot, the file's type and its url. */
    public UploadPublishStatus(boolean status, String positionKey, String type, String typeName, String url) {
        this.status = status;
        this.positionKey = positionKey;
        this.type = type;
        this.typeName = typeName;
        this.url = url;
    }

    /** The same for the item at subposition within the slot. */
    public UploadPublishStatus(boolean status, String positionKey, String type, String typeName, String url, int subposition) {
        this(status, positionKey, type, typeName, url);
        this.subposition = subposition;
    }

    private String type;
    public String getType() {
        return type;
    }

    private String typeName;
    public String getTypeName() {
        return typeName;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /** Whether the slot's picture was removed rather than uploaded. */
    private boolean delete;
    public boolean isDelete() {
        return delete;
    }
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /** The uploaded picture's url, as the profile pages read it. */
    private String imgPhotoUrl;
    public String getImgPhotoUrl() {
        return imgPhotoUrl;
    }
    public void setImgPhotoUrl(String imgPhotoUrl) {
        this.imgPhotoUrl = imgPhotoUrl;
    }

    /** The server's code and message of a failed upload; null after a success. */
    private String errorCode;
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    private String errorMsg;
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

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
