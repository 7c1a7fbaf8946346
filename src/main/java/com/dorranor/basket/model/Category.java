/*
 * Holds a category id and name. products is set by the client and has no default list, so it can
 * be null.
 */
package com.dorranor.basket.model;

import com.dorranor.basket.model.commodity.Goods;

import java.util.List;

/**
 * 商品分类(/categorys.jhtml 的 content 列表); products 是客户端缓存的该分类商品。
 */
public class Category {
    private int id;
    private String name;
    private List<Goods> products;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Goods> getProducts() {
        return products;
    }

    public void setProducts(List<Goods> products) {
        this.products = products;
    }
}
