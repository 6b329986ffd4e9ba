/*
 * Wraps a list of string ids; when unset, the getter returns a new empty ArrayList that is not
 * stored, so additions to it are lost.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class BasketIdsRequestBean {

    private List<String> basketIds;

    public List<String> getBasketIds() {
        return null == basketIds ? new ArrayList<>() : basketIds;
    }

    public void setBasketIds(List<String> basketIds) {
        this.basketIds = basketIds;
    }
}
