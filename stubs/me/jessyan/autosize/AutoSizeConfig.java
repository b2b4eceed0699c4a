// Stand-in for AndroidAutoSize's settings (me.jessyan.autosize.AutoSizeConfig).
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Design size (from the manifest's design_width_in_dp / design_height_in_dp, else 360 x 640) and switches. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * Falls back to 360 x 640 dp when the manifest gives no design size, where AndroidAutoSize's
     * init checks that one was set.
     */
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    /**
     * Nothing in this stub reads customFragment or useDeviceSize, so no fragment is ever adapted.
     */
    private boolean customFragment;
    private boolean useDeviceSize;
    private boolean baseOnWidth = true;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void readDesignSize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }
}
