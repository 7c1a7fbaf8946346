/*
 * One order with its id, order number, status and the stores it covers. The status arrives as
 * text, so compare it with strings such as "1", not with ints.
 */
package com.dorranor.basket.model.order;

import java.util.LinkedList;

/**
 * 订单(/orderlist.jhtml 的 content 列表)
 */
public class Order {
    private String orderId;
    private String orderSn;// 订单编号
    private String order_status;// 1待付款 2待发货 3待收货 4待评价 6已完成 7退款中
    private LinkedList<Stores> stores;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public LinkedList<Stores> getStores() {
        return stores;
    }
}
