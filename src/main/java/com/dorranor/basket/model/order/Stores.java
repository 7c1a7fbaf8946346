/*
 * A read-only group of goods from one store within an order. goods has no default, so it is null
 * when not supplied.
 */
package com.dorranor.basket.model.order;

import com.dorranor.basket.model.commodity.Goods;

import java.util.LinkedList;

/**
 * 订单中的一个店铺及其商品
 */
public class Stores {
    private int id;
    private String store_name;
    private LinkedList<Goods> goods;

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public LinkedList<Goods> getGoods() {
        return goods;
    }
}
