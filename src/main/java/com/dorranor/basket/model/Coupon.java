/*
 * Holds one coupon's settings as a serializable bean. These cover its name, scope type, summary
 * and usage text, minimum and maximum price and quantity limits, start and end dates, a price
 * expression, enabled and exchange flags, the points needed to exchange it, and the store it
 * belongs to. Each field is read and written only through a plain getter and setter with no
 * checks. Any value, including null dates, null strings or a minimum larger than its maximum, is
 * stored exactly as given.
 */
package com.dorranor.basket.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes coupons serialized under the
     * old number fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;// 名称
    private int coupon_type;// 应用范围
    private String prefix;// 简介
    private String introduction;// 使用说明
    /**
     * Prices and quantities are held as whole ints, so fractional amounts cannot be represented by
     * these limits.
     */
    private int minimum_price;// 满减,最小使用金额
    private int minimum_quantity;// 满减,最小使用数量
    /**
     * Begin and end dates are CategoryDate objects rather than a standard date class, so any
     * ordering or range check depends on that type.
     */
    private CategoryDate begin_date;// 开始时间
    private CategoryDate end_date;// 结束时间
    private String price_expression;// 表达式
    private boolean is_enabled;// 是否启用
    private int maximum_price;// 最大使用金额
    private int maximum_quantity;// 最大使用数量
    private int point;// 兑换所需积分
    private boolean is_exchange;// 是否可兑换
    /**
     * The store id is a long while the coupon's own id is an int.
     */
    private long store_id;// 店铺id

    public long getStore_id() {
        return store_id;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    /**
     * Bean introspection derives the property name is_exchange from this getter, because the
     * field's is_ prefix is kept in the method name.
     */
    public boolean isIs_exchange() {
        return is_exchange;
    }

    public void setIs_exchange(boolean is_exchange) {
        this.is_exchange = is_exchange;
    }

    public int getMinimum_price() {
        return minimum_price;
    }

    public void setMinimum_price(int minimum_price) {
        this.minimum_price = minimum_price;
    }

    public CategoryDate getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(CategoryDate begin_date) {
        this.begin_date = begin_date;
    }

    public String getPrice_expression() {
        return price_expression;
    }

    public void setPrice_expression(String price_expression) {
        this.price_expression = price_expression;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public int getMinimum_quantity() {
        return minimum_quantity;
    }

    public void setMinimum_quantity(int minimum_quantity) {
        this.minimum_quantity = minimum_quantity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same naming pattern as isIs_exchange, giving the property name is_enabled.
     */
    public boolean isIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public CategoryDate getEnd_date() {
        return end_date;
    }

    public void setEnd_date(CategoryDate end_date) {
        this.end_date = end_date;
    }

    public int getMaximum_quantity() {
        return maximum_quantity;
    }

    public void setMaximum_quantity(int maximum_quantity) {
        this.maximum_quantity = maximum_quantity;
    }

    public int getMaximum_price() {
        return maximum_price;
    }

    public void setMaximum_price(int maximum_price) {
        this.maximum_price = maximum_price;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
