/*
 * Bean for one product row in a search or favourites list, with name, prices and image kept as
 * plain strings. The public slideView field lets the row's swipe view be reached from the item
 * itself.
 */
package com.dorranor.basket.model.user;

import com.dorranor.basket.view.slide.SlideView;

/**
 * 搜索或收藏列表中的一件商品
 */
public class GoodsCollect {
    /**
     * 该行的滑动删除视图, 由列表适配器设置。
     */
    public SlideView slideView;
    private String id;
    private String full_name;
    /**
     * Prices are stored as strings, exactly as they are set; nothing here parses them or checks
     * that they are numbers.
     */
    private String price;
    private String market_price;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
