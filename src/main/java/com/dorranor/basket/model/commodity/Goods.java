/*
 * One product record used by lists, details, stores and orders. Server fields are read-only, and
 * is_collected can be updated locally. addShopCarCount is a client counter kept between 0 and
 * stock by its two step methods. The counter is transient, so mappers that honor that modifier
 * neither read nor write it.
 */
package com.dorranor.basket.model.commodity;

import java.util.List;

/**
 * 商品(商品列表、商品详情、店铺和订单中的商品)
 */
public class Goods {
    private String id;
    private String name;
    private String full_name;
    private String image;
    private String introduction;
    private String sn;
    private String price;
    private String market_price;// 市场价
    /**
     * Boxed, so a missing weight stays null, and unboxing it without a null check throws
     * NullPointerException.
     */
    private Double weight;// 重量, 未返回时为 null
    private String unit;
    private int stock;// 库存
    private int allocated_stock;
    private int is_collected;// 1 已收藏
    private boolean marketable;// 是否上架
    private int quantity;// 订单中的购买数量
    private List<ProductImage> product_images;
    /**
     * 准备加入购物车的数量, 只在客户端使用, 在 0 和库存之间。
     */
    private transient int addShopCarCount;

    public String getId() {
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

    public String getIntroduction() {
        return introduction;
    }

    public String getSn() {
        return sn;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public Double getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public int getStock() {
        return stock;
    }

    public int getAllocated_stock() {
        return allocated_stock;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public boolean isMarketable() {
        return marketable;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<ProductImage> getProduct_images() {
        return product_images;
    }

    public int getAddShopCarCount() {
        return addShopCarCount;
    }

    /**
     * 数量加一, 已达库存时不变并返回 false。
     */
    public boolean addShopCarCount() {
        // Uses >=, so a count already above a lowered stock stays put instead of growing. For
        // example, stock 2 with count 2 returns false, and stock 0 never allows an add.
        if (addShopCarCount >= stock) {
            return false;
        }
        addShopCarCount++;
        return true;
    }

    /**
     * 数量减一, 已为 0 时不变并返回 false。
     */
    public boolean minusShopCarCount() {
        // For example, count 1 becomes 0 and returns true, and the next call returns false.
        if (addShopCarCount <= 0) {
            return false;
        }
        addShopCarCount--;
        return true;
    }
}
