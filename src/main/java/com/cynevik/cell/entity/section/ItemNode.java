/*
 * Holds one cart entry as a leaf of the adapter library's node tree: shop, goods, sku, price,
 * quantity and two UI flags, one for selection and one for manage mode. Every String getter turns
 * a null field into "", so views bound from it never get null text, while the int and boolean
 * fields start at 0 and false until set. Prices and totals stay the strings they were set with and
 * are never parsed or recalculated here, so any sum over entries must convert them itself. No
 * setter checks its input.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ItemNode extends BaseNode {
    private String basketId;
    private String exhibitionId;
    private int goodsActivityCode;//系统商品的活动code
    private String goodsId;//商品id
    private String goodsName;//商品名称
    private String goodsOptional;
    private String goodsTotalAmount;
    private String handPrice;
    /**
     * isCondition and maxCondition are stored independently; no method here reads one to change
     * the other.
     */
    private boolean isCondition;
    /**
     * Selection state lives on the entry object itself, so it survives a list refresh that reuses
     * these nodes and is lost when new nodes are built from fresh data.
     */
    private boolean isChecked;//当前商品是否被选中
    private boolean isManage;//是否为管理状态
    /**
     * itemAmount and skuStock are separate ints; nothing here keeps itemAmount within 1..skuStock,
     * so whoever calls setItemAmount must keep that bound.
     */
    private int itemAmount;//购物车条目 对应的产品数量
    private int maxCondition;
    private String pic;//购物车条目下，商品的图片
    private String price;//商品的价格
    private String remark;//备注信息
    private String shopId;//商品的店铺id
    private String shopName;//商品店铺名称
    private String skuId;//sku的id
    private String skuName;//商品 sku的名称
    private int skuStock;//库存
    /**
     * The field keeps the upper-case name Prod while its accessors are getProd and setProd;
     * renaming the field changes the name seen by anything that reads fields directly by
     * reflection.
     */
    private String Prod;

    public String getBasketId() {
        // Example: before setBasketId runs, or after setBasketId(null), this returns "" rather
        // than null; the same null-to-empty rule holds for every String getter below.
        return basketId == null ? "" : basketId;
    }
    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }
    public int getGoodsActivityCode() {
        return goodsActivityCode;
    }
    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }
    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }
    public String getGoodsOptional() {
        return goodsOptional == null ? "" : goodsOptional;
    }
    public String getGoodsTotalAmount() {
        return goodsTotalAmount == null ? "" : goodsTotalAmount;
    }
    public String getHandPrice() {
        return handPrice == null ? "" : handPrice;
    }
    public int getItemAmount() {
        return itemAmount;
    }
    public int getMaxCondition() {
        return maxCondition;
    }
    public String getPic() {
        return pic == null ? "" : pic;
    }
    public String getPrice() {
        return price == null ? "" : price;
    }
    public String getProd() {
        return Prod == null ? "" : Prod;
    }
    public String getRemark() {
        return remark == null ? "" : remark;
    }
    public String getShopId() {
        return shopId == null ? "" : shopId;
    }
    public String getShopName() {
        return shopName == null ? "" : shopName;
    }
    public String getSkuId() {
        return skuId == null ? "" : skuId;
    }
    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }
    public int getSkuStock() {
        return skuStock;
    }
    /**
     * Returns false for a new node, so an entry starts unselected until setChecked(true) is
     * called.
     */
    public boolean isChecked() {
        return isChecked;
    }
    public boolean isCondition() {
        return isCondition;
    }
    public boolean isManage() {
        return isManage;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    public void setCondition(boolean condition) {
        isCondition = condition;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setGoodsActivityCode(int goodsActivityCode) {
        this.goodsActivityCode = goodsActivityCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsOptional(String goodsOptional) {
        this.goodsOptional = goodsOptional;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setHandPrice(String handPrice) {
        this.handPrice = handPrice;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }
    public void setManage(boolean manage) {
        isManage = manage;
    }

    public void setMaxCondition(int maxCondition) {
        this.maxCondition = maxCondition;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProd(String prod) {
        Prod = prod;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    /**
     * Returns null to make this a leaf: a cart entry has no child nodes in the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
