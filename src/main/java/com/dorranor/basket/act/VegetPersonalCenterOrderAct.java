package com.dorranor.basket.act;

/**
 * 个人中心订单
 * 
 *
 */
public class VegetPersonalCenterOrderAct extends SuperIconctivity {

}
