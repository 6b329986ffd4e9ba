/*
 * Defines a list screen on BaseListActivity by supplying its loadData and initAdapter overrides.
 */
package com.cynevik.cell.business.exhibitor;

import com.cynevik.cell.base.BaseListActivity;

public class DrawGoodsActivity extends BaseListActivity {
    @Override
    public void loadData(boolean isLoadMore) {

    }

    @Override
    public void initAdapter() {
    }
}
