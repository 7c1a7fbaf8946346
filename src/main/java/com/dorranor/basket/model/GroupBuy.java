/*
 * Holds one group-buying offer with its product, prices, stock and progress, filled key by key
 * through setters on a no-argument object. Prices stay as text, while cost and weight are numbers,
 * and begin and end are CategoryDate parts. cost, memo, sn, iscollected, brand, product_category,
 * begin_date, group_buying_name, prefix, price_expression, person and quantity have setters but no
 * getters, so nothing read from this class exposes them.
 */
package com.dorranor.basket.model;

/**
 * 团购(/listGroupBuying.jhtml, /detailGroupBuying.jhtml 的 content, 逐个键手工读取)
 */
public class GroupBuy {
    /**
     * Kept apart from product_id, and neither is derived from the other here.
     */
    private int id;
    private int product_id;
    private double cost;
    private String full_name;
    private String name;
    private String image;
    private String introduction;
    private String market_price;
    private String price;
    /**
     * market_price, price and groupprice are three independent strings, and none is computed from
     * another.
     */
    private String groupprice;// 团购价
    private String memo;
    private String sn;
    private int stock;
    private String unit;
    /**
     * Boxed, so an absent weight stays null. setWeight takes a primitive, so once set, the weight
     * cannot be cleared back to null through this class.
     */
    private Double weight;// 重量, 未返回时为 null
    private int iscollected;// 1 已收藏
    private String brand;
    private String product_category;
    private CategoryDate begin_date;
    /**
     * Only the end date has a getter, so callers can read the closing time but not the start.
     */
    private CategoryDate end_date;
    private String group_buying_name;
    private String prefix;
    /**
     * Stored as received, and nothing here evaluates the expression.
     */
    private String price_expression;
    private int person;// 成团人数
    private int quantity;
    /**
     * Stays 0 until setCurrent_person runs, so an unset offer reads as having no participants.
     */
    private int current_person;// 已参团人数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroupprice() {
        return groupprice;
    }

    public void setGroupprice(String groupprice) {
        this.groupprice = groupprice;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setIscollected(int iscollected) {
        this.iscollected = iscollected;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public void setBegin_date(CategoryDate begin_date) {
        this.begin_date = begin_date;
    }

    public CategoryDate getEnd_date() {
        return end_date;
    }

    public void setEnd_date(CategoryDate end_date) {
        this.end_date = end_date;
    }

    public void setGroup_buying_name(String group_buying_name) {
        this.group_buying_name = group_buying_name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrice_expression(String price_expression) {
        this.price_expression = price_expression;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCurrent_person() {
        return current_person;
    }

    public void setCurrent_person(int current_person) {
        this.current_person = current_person;
    }
}
