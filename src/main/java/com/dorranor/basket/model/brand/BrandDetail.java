/*
 * Holds a brand page's data: two image fields, the brand name and its product list of
 * BrandCommodity items, each behind a plain getter and setter.
 */
package com.dorranor.basket.model.brand;

import java.util.List;

public class BrandDetail {
    private String show_img2_p;
    private String show_img1_p;
    private String brand_name;
    private List<BrandCommodity> shoplist;

    public String getShow_img2_p() {
        return show_img2_p;
    }

    public void setShow_img2_p(String show_img2_p) {
        this.show_img2_p = show_img2_p;
    }

    public String getShow_img1_p() {
        return show_img1_p;
    }

    public void setShow_img1_p(String show_img1_p) {
        this.show_img1_p = show_img1_p;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public List<BrandCommodity> getShoplist() {
        return shoplist;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setShoplist(List<BrandCommodity> shoplist) {
        this.shoplist = shoplist;
    }
}
