/*
 * A read-only share post with the product it refers to, the author, images, the like count and the
 * creation date.
 */
package com.dorranor.basket.model.shai;

import com.dorranor.basket.model.CategoryDate;

/**
 * 晒单(/shareorders.jhtml, /mineshareorders.jhtml 的 content 列表)
 */
public class Shai {
    private int id;
    /**
     * An int product id, while Goods keeps its id as a String, so matching the two needs
     * conversion.
     */
    private int product;// 商品id
    private String member_name;
    private String avatar;
    private String image;
    /**
     * Kept as text, so incrementing or sorting by likes needs parsing first.
     */
    private String support_count;// 点赞数
    private CategoryDate create_date;

    public int getId() {
        return id;
    }

    public int getProduct() {
        return product;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    public String getSupport_count() {
        return support_count;
    }

    public CategoryDate getCreate_date() {
        return create_date;
    }
}
