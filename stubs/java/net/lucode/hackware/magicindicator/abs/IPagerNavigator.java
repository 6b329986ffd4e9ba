// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
// serve: what a MagicIndicator forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
