/*
 * A banner entry made of an image path plus a target, which isProduct says to read as a product id
 * rather than as a URL.
 */
package com.dorranor.basket.model.ad;

/**
 * 广告(/adlist.jhtml 的 content 列表); product 为 true 时 url 是商品id。
 */
public class AD {
    private String path;// 图片地址
    private String url;
    private boolean product;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isProduct() {
        return product;
    }
}
