// Stand-in for CardStackView's stacking side (com.yuyakaido.android.cardstackview.StackFrom).
package com.yuyakaido.android.cardstackview;

/** The side the cards under the top one peek out from. */
public enum StackFrom {
    None, Top, Bottom, Left, Right
}
