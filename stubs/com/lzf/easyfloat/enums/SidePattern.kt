// Stand-in for EasyFloat 1.x: how a dragged float settles when released.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,
    /** Moves to the nearer of the left and right edges when dropped. */
    RESULT_HORIZONTAL,
}
