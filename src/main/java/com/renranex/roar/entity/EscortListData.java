/*
 * Carries one page of escort items on top of BaseResult; the list stays null until set.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;
import com.renranex.roar.result.BaseResult;

/**
 * One page of the escort list.
 */
public class EscortListData extends BaseResult implements Serializable {
    private List<EscortItem> list;

    public List<EscortItem> getList() {
        return list;
    }

    public void setList(List<EscortItem> list) {
        this.list = list;
    }
}
