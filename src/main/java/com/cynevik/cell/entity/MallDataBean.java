package com.cynevik.cell.entity;

import java.util.List;

/**
 * Mall home page modules: the adverts, the lucky draw and the flash sale.
 */
public class MallDataBean {
    private List<MallDataChild1Bean> advertInfo;
    private MallDataChildBean luckdrawInfo;
    private MallDataChildBean seckillInfo;

    public List<MallDataChild1Bean> getAdvertInfo() {
        return advertInfo;
    }

    public MallDataChildBean getLuckdrawInfo() {
        return luckdrawInfo;
    }

    public MallDataChildBean getSeckillInfo() {
        return seckillInfo;
    }
}
