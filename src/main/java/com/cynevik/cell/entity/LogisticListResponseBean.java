/*
 * Describes one order split into parcels: the delivery address, the count held in whitShipCount
 * and a list of parcels, each with its carrier, tracking number and the goods lines it carries.
 * Fields are read through getters, and shipPhone is the single value code can set, so a caller can
 * copy a phone number onto each parcel before using it. Any list or nested bean may be null when
 * no value was set.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Parcels of an order that was shipped in several parts.
 */
public class LogisticListResponseBean {
    /**
     * An int, so an unset count reads as 0.
     */
    private int whitShipCount;
    private AddressListBean addressResultVo;
    private List<ShipVoListBean> shipVoList;

    public AddressListBean getAddressResultVo() {
        return addressResultVo;
    }

    public List<ShipVoListBean> getShipVoList() {
        return shipVoList;
    }

    public int getWhitShipCount() {
        return whitShipCount;
    }

    /**
     * One parcel; status 1 means shipped. shipPhone is filled in from the order address.
     */
    public static class ShipVoListBean {
        private int status;
        private String shipChannel;
        private String shipSn;
        private String shipPhone;
        /**
         * Goods lines carried in this parcel; the getter returns this same list.
         */
        private List<OrderItemDtosBean> orderItemDtos;

        public List<OrderItemDtosBean> getOrderItemDtos() {
            return orderItemDtos;
        }

        public String getShipChannel() {
            return shipChannel;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public String getShipSn() {
            return shipSn;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only setter in the file; it overwrites any value the parcel already had.
         */
        public void setShipPhone(String shipPhone) {
            this.shipPhone = shipPhone;
        }

        /**
         * One goods line inside a parcel; goodsCount reads as 0 when unset.
         */
        public static class OrderItemDtosBean {
            private String goodsName;
            private String gradeName;
            private String pic;
            private int goodsCount;

            public int getGoodsCount() {
                return goodsCount;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
