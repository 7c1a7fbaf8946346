package com.dorranor.basket.act;

/**
 * 邀请好友班
 *
 */
public class VegetShareOrderAct extends SuperIconctivity {

}
