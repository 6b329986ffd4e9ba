package com.cynevik.cell.entity;

/**
 * Share request of the reward H5 page: type picks the platform, imgUrl the image shared.
 */
public class ShareCellRewardBean {
    private String type;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }
}
