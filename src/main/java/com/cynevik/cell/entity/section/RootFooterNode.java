package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseNode;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Footer row of a shop group in the cart; shows its title.
 */
public class RootFooterNode extends BaseNode {
    private String title;

    public RootFooterNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A footer has no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
