package com.dorranor.basket.model;

/**
 * 订单明细Model类
 */
public class OrderItemModel {
}
