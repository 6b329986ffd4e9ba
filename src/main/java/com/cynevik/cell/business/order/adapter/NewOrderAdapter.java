package com.cynevik.cell.business.order.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cynevik.cell.entity.section.ItemNode2;
import com.cynevik.cell.entity.section.RootFooterNode2;
import com.cynevik.cell.entity.section.RootNode2;

import app.cell.core.business.order.node.provider.ItemNodeProvider;
import app.cell.core.business.order.node.provider.RootFooterNodeProvider;
import app.cell.core.business.order.node.provider.RootNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Node adapter for order sections: a root header, item rows and a root footer, each drawn by its
 * own provider.
 */
public class NewOrderAdapter extends BaseNodeAdapter {
    private ItemNodeProvider itemProvider;
    private RootFooterNodeProvider footerProvider;

    public NewOrderAdapter() {

        // Provider registration happens once here; item and footer providers are kept in fields so
        // refreshItems can reach the item one.
        P1(new RootNodeProvider());
        itemProvider = new ItemNodeProvider();
        Q1(itemProvider);
        footerProvider = new RootFooterNodeProvider();
        O1(footerProvider);
    }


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

    public void refreshItems() {
        itemProvider.refresh();
    }
}
