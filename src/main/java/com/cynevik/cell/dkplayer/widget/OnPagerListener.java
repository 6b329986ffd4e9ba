package com.cynevik.cell.dkplayer.widget;

/**
 * Page events of ViewPagerLayoutManager: the first page is laid out, a page leaves the screen, a
 * page settles as the selected one.
 */
public interface OnPagerListener {

    /**
     * The first page has been attached.
     */
    void onInit();

    /**
     * @param isNext true when the list was scrolled forward
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * @param isBottom true for the last item
     */
    void onPageSelected(int position, boolean isBottom);
}
