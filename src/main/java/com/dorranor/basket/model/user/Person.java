/*
 * Member profile bean with a username, a point balance and an avatar, each filled through its own
 * setter.
 */
package com.dorranor.basket.model.user;

/**
 * 会员资料(/person.jhtml 的 Content, 手工读取)
 */
public class Person {
    private String username;
    private int point = -1;// 积分, -1 表示未取得
    private String avatar;// 头像

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns -1 until setPoint is called, so callers must not treat this value as a real balance.
     */
    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
