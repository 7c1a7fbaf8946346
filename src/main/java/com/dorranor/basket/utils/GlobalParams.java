package com.dorranor.basket.utils;

import com.dorranor.basket.model.user.User;

/**
 * 全局参数：登录后保存的会员。
 */
public class GlobalParams {

	private static GlobalParams instance;

	private User user;

	public static synchronized GlobalParams getInstance() {
		if (instance == null) {
			instance = new GlobalParams();
		}
		return instance;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
