/*
 * Holds one product listed under a brand; prices, discount and sales count are all kept as
 * strings.
 */
package com.dorranor.basket.model.brand;

public class BrandCommodity {
    /**
     * 名称
     */
    private String title;
    /**
     * 商品图片
     */
    private String pic_url;
    /**
     * 商品淘宝ID
     */
    private String num_iid;
    /**
     * 【售价】
     */
    private String price;
    /**
     * 【促销价】
     */
    private String cxj;
    /**
     * 【销量】
     */
    private String sale;
    /**
     * 【折扣】
     */
    private String zhekou;
}
