package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.renranex.roar.wxapi.ApiResult;
import com.renranex.roar.wxapi.ShareInfoResult;
import com.tencent.tauth.Tencent;

/**
 * Shares a link to a QQ chat by handing a text share to the QQ app. Code 1 means it was handed
 * over; {@link Tencent#ERROR_QQ_NOT_INSTALLED} that QQ is missing; -1 that the activity is gone.
 */
public class QqShareApi extends ShareAuthorizer {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    protected final Tencent tencent;
    protected final Activity activity;

    public QqShareApi(String appId, Activity activity) {
        this.activity = activity;
        this.tencent = Tencent.createInstance(appId, activity == null ? null : activity.getApplicationContext());
    }

    @Override
    public String getTokenName() {
        return "qq";
    }

    /** The text of the share: title, message and link, each on its own line when present. */
    protected String buildText(ShareInfoResult post) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{post.getmShareTitle(), post.getShareMessage(), post.getShareTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    @Override
    protected ApiResult doShare(ShareInfoResult post, ShareCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return new ApiResult(-1, "activity is gone");
        }
        if (!tencent.isQQInstalled(activity)) {
            return new ApiResult(Tencent.ERROR_QQ_NOT_INSTALLED, "QQ not installed");
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, post.getmShareTitle());
        intent.putExtra(Intent.EXTRA_TEXT, buildText(post));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return new ApiResult(Tencent.ERROR_QQ_NOT_INSTALLED, "QQ not installed");
        }
        activity.runOnUiThread(() -> activity.startActivity(intent));
        return new ApiResult(1, "");
    }
}
