// Stand-in for Banner 1.4.x: told which image (0-based) of a banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
