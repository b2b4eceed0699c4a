/*
 * Holds a show flag and a password string; they start as false and null until set.
 */
package com.renranex.roar.entity;

//悬浮密码
public class FloatData {
    private boolean isShow;
    private String password;

    public String getPassword() {
        return password;
    }
    public boolean isShow() {
        return isShow;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public void setShow(boolean show) {
        isShow = show;
    }
}
