/*
 * Bean for the logged-in account: login state, id, password and username, all held as strings and
 * accessed only through getters and setters.
 */
package com.dorranor.basket.model.user;

/**
 * 登录用户(保存在 "user" 配置文件中)
 */
public class User {
    private String type;// 登录状态
    private String _ID;
    private String pwd;
    private String username;// 手机号

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The leading underscore in _ID carries into the accessor names, get_ID and set_ID.
     */
    public String get_ID() {
        return _ID;
    }

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
