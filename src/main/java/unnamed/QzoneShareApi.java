package unnamed;

import android.app.Activity;

import com.renranex.roar.wxapi.ShareInfoResult;

/**
 * Shares a link to QQ Zone; QQ takes the share and offers its Zone target.
 */
public class QzoneShareApi extends QqShareApi {
    public QzoneShareApi(String appId, Activity activity) {
        super(appId, activity);
    }

    @Override
    public String getTokenName() {
        return "qzone";
    }

    @Override
    protected String buildText(ShareInfoResult post) {
        String text = super.buildText(post);
        String image = post.getShareImageUrl();
        return image == null || image.isEmpty() ? text : text + "\n" + image;
    }
}
