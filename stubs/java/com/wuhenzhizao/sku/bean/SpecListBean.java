// Stand-in for android-sku (com.wuhenzhizao.sku), which Maven Central does not serve: an
// attribute name with its values in display order, as the goods JSON gives them
// ({"name": "...", "valueList": ["...", ...]}).
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class SpecListBean {
    private String name;
    private List<String> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
