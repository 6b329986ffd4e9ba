// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
// serve: the indicator drawn under the titles (a View implementing this).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
