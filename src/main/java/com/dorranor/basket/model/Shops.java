/*
 * A read-only store record except for is_collected, whose setter lets a collect change be recorded
 * locally without fetching the store again.
 */
package com.dorranor.basket.model;

import com.dorranor.basket.model.commodity.Goods;

import java.util.List;

/**
 * 店铺(/store.jhtml 的列表, /storeDetails.jhtml 的 content), goods 为店铺商品。
 */
public class Shops {
    private String id;
    private String store_name;
    private String store_logo;
    private String store_summary;
    private String store_detail;
    private String send_word;
    private int is_collected;// 1 已收藏
    /**
     * Unlike is_collected, this flag has no setter, so it keeps whatever value it was given.
     */
    private int is_attention;// 1 已关注
    /**
     * Has no default list, so getGoods can return null when no goods were supplied.
     */
    private List<Goods> goods;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_summary() {
        return store_summary;
    }

    public String getStore_detail() {
        return store_detail;
    }

    public String getSend_word() {
        return send_word;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public List<Goods> getGoods() {
        return goods;
    }
}
