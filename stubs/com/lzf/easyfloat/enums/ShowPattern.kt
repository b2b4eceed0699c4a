// Stand-in for EasyFloat 1.x: where a float is shown (in the current activity only, or over the app).
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Added to the content of the activity it was created in. */
    CURRENT_ACTIVITY,
    /** A window over the app while the app is in the foreground. */
    FOREGROUND,
}
