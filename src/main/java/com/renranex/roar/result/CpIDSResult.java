/*
 * Holds a list of Integer ids decoded from the JSON key items. The list is null when the key is
 * absent.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The ids of the user's CP partners.
 */
public class CpIDSResult extends BaseResult implements Serializable {
    private List<Integer> items;

    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }
}
