/*
 * Builds the shopping cart list as a node tree in which each node's class picks the provider that
 * draws it: shop headers spanning the full width, selectable goods rows, then shop footers.
 * getItemType maps those node classes to view types 0, 1 and 2 so the adapter can match each row
 * to a provider.
 */
package com.cynevik.cell.business.mall.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cynevik.cell.entity.section.ItemNode;
import com.cynevik.cell.entity.section.RootFooterNode;
import com.cynevik.cell.entity.section.RootNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import section.provider.FooterProvider;
import section.provider.SelectableItemProvider;
import section.provider.ShopStatusHeadProvider;

public class CartAdapter extends BaseNodeAdapter {
    public CartAdapter() {
        super();
        // Full-span registration lets the shop header take every column when the list uses a grid
        // or staggered layout.
        addFullSpanNodeProvider(new ShopStatusHeadProvider());
        addNodeProvider(new SelectableItemProvider());
        addFooterNodeProvider(new FooterProvider());

    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        // The type depends only on the node's class; a node of any other class falls through to
        // -1.
        BaseNode item = list.get(i);
        if (item instanceof RootNode) {
            return 0;
        } else if (item instanceof ItemNode) {
            return 1;
        } else if (item instanceof RootFooterNode) {
            return 2;
        } else {
            return -1;
        }
    }
}
