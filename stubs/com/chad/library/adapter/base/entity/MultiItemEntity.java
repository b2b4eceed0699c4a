// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that tells the multi-type adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
