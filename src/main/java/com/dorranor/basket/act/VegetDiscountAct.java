package com.dorranor.basket.act;

/**
 * 优惠班
 * 
 *
 */
public class VegetDiscountAct extends SuperIconctivity {

}
