/*
 * Holds an entry with an id, name, image, count and status, plus its MallGoodsBean list.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class SubScribeResponseBean {

    private List<MallGoodsBean> goodsList;
    private String id;
    private String imageUrl;
    private String name;
    private int num;
    private int status;

    public List<MallGoodsBean> getGoodsList() {
        // A null list yields a fresh empty ArrayList on each call, and it is not kept, so
        // additions to it do not reach the bean.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * imageUrl and name have no null guard, unlike id, so they return null until set.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public void setGoodsList(List<MallGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
