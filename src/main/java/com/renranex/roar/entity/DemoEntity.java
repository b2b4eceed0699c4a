/*
 * Holds one page of the sample list: the number of the next page and its items. Only the items can
 * cross a Parcel; the page itself cannot.
 */
package com.renranex.roar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the sample network list: its items and paging.
 */
public class DemoEntity {
    /**
     * Reads 0 until set.
     */
    private int nextPage;
    /**
     * Stays null until set, so callers check for null before iterating.
     */
    private List<ItemsEntity> items;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /** One item of the sample list. */
    public static class ItemsEntity implements Parcelable {
        private int id;
        private String name;
        private String img;

        public ItemsEntity() {
        }

        /**
         * Reads in the order writeToParcel writes: id, name, img.
         */
        protected ItemsEntity(Parcel in) {
            id = in.readInt();
            name = in.readString();
            img = in.readString();
        }

        /**
         * Android rebuilds ItemsEntity from a Parcel through this field; newArray gives typed
         * arrays of the requested size.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(img);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
