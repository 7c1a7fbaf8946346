/*
 * One cart line with read-only product data and two parts the client can change: quantity, and the
 * checked flag that marks the line for checkout.
 */
package com.dorranor.basket.model.cart;

import java.io.Serializable;

/**
 * 购物车中的一件商品(CartGroup 的 children)
 */
public class CartChild implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String full_name;
    private String image;
    private String thumbnail;
    /**
     * Prices are text, so a line total such as 2.50 times quantity 3, giving 7.50, needs parsing
     * first.
     */
    private String price;
    private String market_price;
    private int quantity;
    private String orders;
    private boolean checked;// 是否勾选结算

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOrders() {
        return orders;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips the flag in place, so calling it twice restores the old state, and setChecked
     * overrides any earlier toggles.
     */
    public void toggle() {
        checked = !checked;
    }
}
