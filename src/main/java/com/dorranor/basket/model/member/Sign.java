package com.dorranor.basket.model.member;

/**
 * 签到结果(/Member/qiandao/ 的回复)
 */
public class Sign {
}
