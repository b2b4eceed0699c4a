/*
 * Holds login state: the encrypted password, refresh token, user name and a UserInfoResult
 * snapshot. The constructor stores a clone of the given user info, so later edits to the caller's
 * object do not reach this one. The string fields start as null until their setters run.
 */
package com.renranex.roar.result;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private static final long serialVersionUID = -6336252024966253312L;

    private String mEncryptPassword; //加密后的密码

    private String mRefreshToken; //刷新token
    private String mUserName; //用户名

    private UserInfoResult mUserInfoResult;

    public LoginInfo(UserInfoResult userInfoResult) {
        // Passing null throws NullPointerException, because clone is called on the argument.
        mUserInfoResult = userInfoResult.clone();
    }

    public String getEncreptPassword() {
        return mEncryptPassword;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public UserInfoResult getUserInfoResult() {
        return mUserInfoResult;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setEncryptPassword(String encryptPassword) {
        mEncryptPassword = encryptPassword;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    /**
     * Unlike the constructor, this stores the given reference without cloning, so later changes to
     * that object show through getUserInfoResult.
     */
    public void setUserInfoResult(UserInfoResult userInfoResult) {
        mUserInfoResult = userInfoResult;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
