/*
 * Ticket order confirmation screen on BaseActivity; getLayoutId returns its layout resource.
 */
package com.cynevik.cell.business.exhibitor;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

public class TicketConfirmOrderActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_confirm_order;
    }
}
