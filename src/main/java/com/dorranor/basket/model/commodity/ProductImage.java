/*
 * Holds one product picture address, and isEmpty treats both null and the empty string as no
 * image.
 */
package com.dorranor.basket.model.commodity;

/**
 * 商品图片(Goods 的 product_images)
 */
public class ProductImage {
    private String source;// 图片地址

    public String getSource() {
        return source;
    }

    public boolean isEmpty() {
        return source == null || source.length() == 0;
    }
}
