/*
 * Holds the answers of the sample form and can cross a Parcel. The Boolean marry keeps three
 * states across the Parcel by writing them as one byte.
 */
package com.renranex.roar.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answers of the sample form: name, sex, birthday and marital state.
 */
public class FormEntity implements Parcelable {
    private String id;
    private String name;
    private String sex;
    private String bir;
    private Boolean marry;

    public FormEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, sex, bir, then the marry byte.
     */
    protected FormEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        bir = in.readString();
        // Byte 0 gives null, 1 gives true, and 2 (or any other value) gives false.
        byte m = in.readByte();
        marry = m == 0 ? null : m == 1;
    }

    public static final Creator<FormEntity> CREATOR = new Creator<FormEntity>() {
        @Override
        public FormEntity createFromParcel(Parcel in) {
            return new FormEntity(in);
        }

        @Override
        public FormEntity[] newArray(int size) {
            return new FormEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(bir);
        // null is written as 0, true as 1 and false as 2, so an unanswered field stays null: false
        // goes out as 2 and reads back as false.
        dest.writeByte((byte) (marry == null ? 0 : marry ? 1 : 2));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
    }

    public Boolean getMarry() {
        return marry;
    }

    public void setMarry(Boolean marry) {
        this.marry = marry;
    }
}
