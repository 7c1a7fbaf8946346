/*
 * Pairs a shop name and a checked flag with that shop's goods for a two-level cart list, read by
 * index.
 */
package com.dorranor.basket.model;

import com.dorranor.basket.model.commodity.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车中的一个店铺(组)及其商品(子项)
 */
public class ShopingCarModel {
    private String shopingName;
    private boolean checked;
    /**
     * Starts empty, and nothing in this class adds to it. So unless other code fills the list,
     * getChildCount returns 0 and getChildGoods throws.
     */
    private List<Goods> goods = new ArrayList<Goods>();

    public int getChildCount() {
        return goods.size();
    }

    public Goods getChildGoods(int position) {
        return goods.get(position);
    }

    public String getShopingName() {
        return shopingName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
