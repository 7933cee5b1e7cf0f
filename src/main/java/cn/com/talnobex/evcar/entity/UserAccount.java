/*
 * Sugar ORM row holding the signed-in user's credentials, token and profile fields. The class is a
 * plain bean that keeps no rule between fields, so callers decide what is stored and when
 * loginStatus changes. Several fields have only setters, so this class reads them back only
 * through the ORM row.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.util.Date;

/**
 * The signed-in account kept on the device (one Sugar row). loginStatus 1 means logged in; the
 * password is stored as the caller encrypted it.
 */
public class UserAccount extends SugarRecord {

    private String account;

    private String password;

    private String userId;

    private String nickName;

    private String realName;

    private int authStatus;

    /**
     * Kept in the same row as the credentials, so once the row is saved the token stays on the
     * device until the row is changed.
     */
    private String token;

    private String tagId;

    private String avatarUrl;

    /**
     * 0 or 1
     */
    private int loginStatus;

    private Date loginDate;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * The value is not checked, so anything other than 0 or 1 is stored as given.
     */
    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * Only a setter exists, so the login date is written here but read back only through the
     * stored row.
     */
    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }
}
