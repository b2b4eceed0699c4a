// Stand-in for RollViewPager's page hint contract (com.jude.rollviewpager.HintView).
package com.jude.rollviewpager;

public interface HintView {
    /** length pages, gravity one of Gravity.LEFT/CENTER/RIGHT. */
    void initView(int length, int gravity);

    void setCurrent(int current);
}
