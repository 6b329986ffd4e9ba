/*
 * Shows orders as a tree list, with three kinds of node each drawn by its own provider. The
 * constructor registers a root provider that spans the full row width, an item provider, and a
 * footer provider. getItemType maps each node's class to a type number so the matching provider
 * binds it. The item provider is kept in a field so refreshItems can reach it later.
 */
package com.cynevik.cell.business.order.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cynevik.cell.entity.section.ItemNode2;
import com.cynevik.cell.entity.section.RootFooterNode2;
import com.cynevik.cell.entity.section.RootNode2;

import app.order.section.ItemNodeProvider;
import app.order.section.RootFooterNodeProvider;
import app.order.section.RootNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewOrderAdapter extends BaseNodeAdapter {
    private ItemNodeProvider itemProvider;
    private RootFooterNodeProvider footerProvider;

    public NewOrderAdapter() {

        addFullSpanNodeProvider(new RootNodeProvider());
        itemProvider = new ItemNodeProvider();
        addNodeProvider(itemProvider);
        footerProvider = new RootFooterNodeProvider();
        addFooterNodeProvider(footerProvider);
    }


    /**
     * The number returned picks which registered provider binds the row, so it must agree with the
     * types the providers declare; a node of any other class gets -1.
     */
    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode2) {
            return 0;
        } else if (node instanceof ItemNode2) {
            return 1;
        } else if (node instanceof RootFooterNode2) {
            return 2;
        }
        return -1;
    }

    /**
     * Only calls cancelTimers on the stored item provider; it does not reload or change the
     * adapter's data.
     */
    public void refreshItems() {
        itemProvider.cancelTimers();
    }
}
