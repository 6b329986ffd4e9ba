/*
 * Represents one row of a multi-type list: getItemType hands the type field to the
 * MultiItemEntity-based adapter, which picks the row layout from it, and the row then reads
 * goodsVo or cellVo to match.
 */
package com.cynevik.cell.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the mall home goods list: type 1 is a goods item (goodsVo), type 2 a reward (cellVo).
 */
public class MallHomeGoodsBean implements MultiItemEntity {
    private int type;
    private MallGoodsBean goodsVo;
    private CellVoBean cellVo;

    public CellVoBean getCellVo() {
        return cellVo;
    }

    public MallGoodsBean getGoodsVo() {
        return goodsVo;
    }

    /**
     * An unset type reads as 0, which is neither the goods nor the reward value.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Reward data of a row; its own type is separate from the row type.
     */
    public static class CellVoBean {
        private int type;
        private String name;
        private String coverImage;
        /**
         * A double, so a decimal amount may not be held exactly; format it before display.
         */
        private double appMoney;

        public double getAppMoney() {
            return appMoney;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
