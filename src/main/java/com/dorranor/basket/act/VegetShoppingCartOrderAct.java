package com.dorranor.basket.act;

/**
 * 购物车
 * 
 *
 */
public class VegetShoppingCartOrderAct extends SuperIconctivity {

}
