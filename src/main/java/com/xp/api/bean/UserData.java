/*
 * Keeps the signed-in user's fields in one lazily created shared object. save copies every field
 * of another UserData into it, clear resets them to Java defaults, and the getters and few setters
 * read or patch single fields in place.
 */
package com.xp.api.bean;

/**
 * The signed-in user, as the login answer gives it; one instance for the whole app. Its
 * sessionId is empty while nobody is signed in.
 */
public class UserData {

    private static UserData instance;

    private int id;
    private String sessionId;
    private String mobile;
    private String username;
    private String headImgUrl;
    private String ryToken;
    private boolean setPayPwd;
    private UserDataInfo info;

    /**
     * Created on the first call; every later call returns that same object, so a field saved or
     * set here is what every reader sees next.
     */
    public static UserData getInstance() {
        if (instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    /**
     * Takes over every field of data
     */
    public void save(UserData data) {
        // Plain field assignment copies references, so info afterwards is the same object that
        // data holds.
        id = data.id;
        sessionId = data.sessionId;
        mobile = data.mobile;
        username = data.username;
        headImgUrl = data.headImgUrl;
        ryToken = data.ryToken;
        setPayPwd = data.setPayPwd;
        info = data.info;
    }

    public void clear() {
        // A fresh UserData has id 0, null strings, setPayPwd false and info null. Saving it leaves
        // sessionId null, which the TextUtils.isEmpty session check treats as no session.
        save(new UserData());
    }

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRyToken() {
        return ryToken;
    }

    public boolean isSetPayPwd() {
        return setPayPwd;
    }

    public void setSetPayPwd(boolean setPayPwd) {
        this.setPayPwd = setPayPwd;
    }

    public void setInfo(UserDataInfo info) {
        this.info = info;
    }
}
