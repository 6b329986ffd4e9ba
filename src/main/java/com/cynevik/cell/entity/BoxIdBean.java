/*
 * Wraps a list of string ids; the getter returns a new, unstored empty ArrayList while the list is
 * null.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class BoxIdBean {

    private List<String> boxIds;

    public List<String> getBoxIds() {
        return null == boxIds ? new ArrayList<>() : boxIds;
    }

    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }
}
