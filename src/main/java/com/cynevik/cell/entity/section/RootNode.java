/*
 * Models one shop group in the cart as an expandable parent node: goodsCartItemDto is its list of
 * child entries, returned from getChildNode, and getFooterNode supplies a footer below the group.
 * Shop fields and the selection and manage flags sit on this node beside the children; nothing
 * here copies isChecked or isManage down to child entries, so keeping group and entry flags in
 * step is left to callers.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootNode extends BaseExpandNode implements NodeFooterImp {
    private String shopId;
    private int shopChannel;
    private String shopName;
    private String shopLogo;
    private boolean isManage;//是否处于管理状态
    private boolean isChecked;//是否被选中
    private String exhibitionId;
    private String shopOptional;
    private String isProdShop;
    /**
     * lastBasketTimeL and goodsProdCount are kept as Strings and returned as "" when unset;
     * nothing here parses them.
     */
    private String lastBasketTimeL;
    private String goodsProdCount;
    /**
     * No getter but getChildNode exposes this list; it stays null until setGoodsCartItemDto runs,
     * and the node then has no children.
     */
    private List<BaseNode> goodsCartItemDto;//当前节点所对应的子节点

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself, not a copy, so edits made through it change this node's
        // children directly.
        return goodsCartItemDto;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        // Each call returns a newly built footer with a fixed show-more label; no footer is cached
        // on this node.
        return new RootFooterNode("显示更多...");
    }

    public String getGoodsProdCount() {
        return goodsProdCount == null ? "" : goodsProdCount;
    }

    public String getIsProdShop() {
        return isProdShop == null ? "" : isProdShop;
    }

    public String getLastBasketTimeL() {
        return lastBasketTimeL == null ? "" : lastBasketTimeL;
    }

    public int getShopChannel() {
        return shopChannel;
    }

    public String getShopId() {
        return shopId == null ? "" :shopId;
    }

    public String getShopLogo() {
        return shopLogo == null ? "" : shopLogo;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getShopOptional() {
        return shopOptional == null ? "" : shopOptional;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isManage() {
        return isManage;
    }

    /**
     * Sets only this group's flag; the child entries keep their own isChecked values.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setGoodsCartItemDto(List<BaseNode> goodsCartItemDto) {
        this.goodsCartItemDto = goodsCartItemDto;
    }

    public void setGoodsProdCount(String goodsProdCount) {
        this.goodsProdCount = goodsProdCount;
    }

    public void setIsProdShop(String isProdShop) {
        this.isProdShop = isProdShop;
    }

    public void setLastBasketTimeL(String lastBasketTimeL) {
        this.lastBasketTimeL = lastBasketTimeL;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    public void setShopChannel(int shopChannel) {
        this.shopChannel = shopChannel;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOptional(String shopOptional) {
        this.shopOptional = shopOptional;
    }
}
