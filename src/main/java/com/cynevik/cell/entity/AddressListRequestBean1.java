/*
 * Wraps a list of AddressListRequestBean entries.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class AddressListRequestBean1 {

    private List<AddressListRequestBean> phoneList;

    public List<AddressListRequestBean> getPhoneList() {
        // When unset, a new empty list is returned on each call and not stored, so adding to it
        // leaves the bean unchanged.
        return null == phoneList ? new ArrayList<>() : phoneList;
    }

    public void setPhoneList(List<AddressListRequestBean> phoneList) {
        this.phoneList = phoneList;
    }
}
