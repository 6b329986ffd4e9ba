/*
 * Holds one goods line with its money parts (unit price, total, actual total, deposit and balance)
 * plus a freight template id and a transport fee, as a leaf node of the adapter library's tree.
 * The String getters map a null field to "" and the number fields default to 0, so an unset line
 * shows empty text and a zero fee. Unlike ItemNode, goodsOptional and skuId are ints here, so
 * values carried between the two types need converting. Nothing checks that deposit plus balance
 * equals the total, or that the total matches price times itemAmount.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ItemNode1 extends BaseNode {
    private String basketId;
    private int orderType;//订单类型
    private int freightTemplateId;//运费的模板id
    /**
     * goodsActualTotal sits beside goodsTotalAmount with no link between them; each is set and
     * read on its own.
     */
    private String goodsActualTotal;
    private String goodsId;//商品的id
    /**
     * Deposit and balance are separate strings; this class neither adds nor compares them.
     */
    private String goodsBalanceAmount;//商品的尾款
    private String goodsDepositAmount;//商品的定金
    private String goodsName;//商品名称
    private String goodsTotalAmount;//商品的总价
    private String gradeName;//商品的等级名称
    /**
     * optionalText is a separate String from the int goodsOptional; setting one does not update
     * the other.
     */
    private String optionalText;//可选项文本
    private String pic;//商品的图片
    private String price;//商品的单价
    private String shopId;//商铺的id
    private String remark;//备注
    private String shopName;//商品店铺名称
    private String skuName;//sku名称
    private int goodsOptional;
    private int itemAmount;//购物车条目 对应的产品数量
    private int skuId;
    /**
     * transFee is the only double amount; the other money values are Strings, so adding the fee to
     * a total means parsing that String first, and double sums can leave residue, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double transFee;

    public String getBasketId() {
        return basketId == null ? "" : basketId;
    }

    public int getFreightTemplateId() {
        return freightTemplateId;
    }

    public String getGoodsActualTotal() {
        return goodsActualTotal == null ? "" : goodsActualTotal;
    }

    public String getGoodsBalanceAmount() {
        return goodsBalanceAmount == null ? "" : goodsBalanceAmount;
    }

    public String getGoodsDepositAmount() {
        return goodsDepositAmount == null ? "" : goodsDepositAmount;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public int getGoodsOptional() {
        return goodsOptional;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount == null ? "" : goodsTotalAmount;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getOptionalText() {
        return optionalText == null ? "" : optionalText;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getPrice() {
        return price == null ? "" : price;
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

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }

    /**
     * Returns 0.0 when no fee was set, since the primitive default is kept.
     */
    public double getTransFee() {
        return transFee;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setFreightTemplateId(int freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public void setGoodsActualTotal(String goodsActualTotal) {
        this.goodsActualTotal = goodsActualTotal;
    }

    public void setGoodsBalanceAmount(String goodsBalanceAmount) {
        this.goodsBalanceAmount = goodsBalanceAmount;
    }

    public void setGoodsDepositAmount(String goodsDepositAmount) {
        this.goodsDepositAmount = goodsDepositAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsOptional(int goodsOptional) {
        this.goodsOptional = goodsOptional;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOptionalText(String optionalText) {
        this.optionalText = optionalText;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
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

    /**
     * Takes an int, so a String sku id from an ItemNode must be parsed before it can be stored
     * here.
     */
    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTransFee(double transFee) {
        this.transFee = transFee;
    }

    /**
     * Leaf node: the goods line has no children in the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
