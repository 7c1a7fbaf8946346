/*
 * One store's block in the cart with its own checked flag. Nothing here ties the group flag to the
 * children's flags, so checking a group does not check its items.
 */
package com.dorranor.basket.model.cart;

import com.dorranor.basket.model.commodity.Goods;

import java.util.LinkedList;

/**
 * 购物车中的一个店铺(/carlist.jhtml 的 content 列表), children 为该店铺的商品。
 */
public class CartGroup {
    private int id;// 店铺id
    private String store_name;
    private LinkedList<CartChild> children;
    private boolean checked;
    private LinkedList<Goods> goods;
    private String order_status;

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public LinkedList<CartChild> getChildren() {
        return children;
    }

    /**
     * children has no default, so this throws when the list is absent. LinkedList.get walks the
     * list, so the cost grows with the position.
     */
    public CartChild getChildItem(int position) {
        return children.get(position);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }

    public LinkedList<Goods> getGoods() {
        return goods;
    }

    public String getOrder_status() {
        return order_status;
    }
}
