/*
 * Holds an upload reply: the stored file's url, matched by field name, and a voice check id from
 * voice_check_id; either stays null when its key is missing.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class UploadAvatarResult extends BaseResult
{

    private String url;

    @SerializedName("voice_check_id")
    private String voiceCheckId;

    public String getUrl()
    {
        return url;
    }

    public String getVoiceCheckId()
    {
        return voiceCheckId;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setVoiceCheckId(String voiceCheckId)
    {
        this.voiceCheckId = voiceCheckId;
    }
}
