/*
 * List screen that only sets its title from a string resource; its loadData body is empty, so no
 * request is made.
 */
package com.cynevik.cell.business.mine;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;

public class NewAttentionActivity extends BaseListActivity {

    @Override
    public void initAdapter() {
        titleBar2.setTitle(R.string.new_attention);
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }
}
