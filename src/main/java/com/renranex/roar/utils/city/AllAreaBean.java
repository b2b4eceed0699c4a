package com.renranex.roar.utils.city;

import java.io.Serializable;
import java.util.List;

/**
 * All provinces with their cities and areas, as the bundled area file lists them.
 */
public class AllAreaBean implements Serializable {
    private List<ProvinceListBean> province;

    public List<ProvinceListBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceListBean> province) {
        this.province = province;
    }
}
