// Stand-in for MagicIndicator's measurable tab title (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that tells where its content (text) sits, for indicators that follow the text. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
