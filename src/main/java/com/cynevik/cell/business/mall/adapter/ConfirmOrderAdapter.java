/*
 * Lays out the order confirmation list as a node tree of shop headers, ordered items and coupon
 * footers, built the same way as the cart list but on the RootNode1, ItemNode1 and RootFooterNode1
 * classes. getItemType turns each node's class into view type 0, 1 or 2 so that the matching
 * provider draws the row.
 */
package com.cynevik.cell.business.mall.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cynevik.cell.entity.section.ItemNode1;
import com.cynevik.cell.entity.section.RootFooterNode1;
import com.cynevik.cell.entity.section.RootNode1;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import section.provider.CouponFooterProvider;
import section.provider.OrderItemProvider;
import section.provider.ShopHeadProvider;

public class ConfirmOrderAdapter extends BaseNodeAdapter {
    public ConfirmOrderAdapter() {
        super();
        addFullSpanNodeProvider(new ShopHeadProvider());
        addNodeProvider(new OrderItemProvider());
        addFooterNodeProvider(new CouponFooterProvider());

    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        // Classes are tested in order, and a node of none of the three classes yields -1.
        BaseNode item = list.get(i);
        if (item instanceof RootNode1) {
            return 0;
        } else if (item instanceof ItemNode1) {
            return 1;
        } else if (item instanceof RootFooterNode1) {
            return 2;
        } else {
            return -1;
        }
    }
}
