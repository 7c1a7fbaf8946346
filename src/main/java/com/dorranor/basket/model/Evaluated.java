/*
 * Carries one bought item to the review screen and then carries the review back out. Name,
 * picture, prices and quantity stay as text. The review part holds text, an image and four int
 * scores, while RatPoint holds four float bar values. Nothing here links the floats to the int
 * scores, so each one is set separately.
 */
package com.dorranor.basket.model;

import java.io.Serializable;

/**
 * 待评价的一件商品(订单列表生成, 经 Intent 传给评价页), 也用作提交评价的数据。
 * orderId 存的是商品id。
 */
public class Evaluated implements Serializable {
    /**
     * A fixed value so an instance passed through an Intent deserializes against a matching class
     * version.
     */
    private static final long serialVersionUID = 1L;
    private String mName;// 商品名称
    private String pic;// 商品图片
    /**
     * Prices and quantity are strings, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String priceStrike;// 市场价
    private String num;// 购买数量
    private String orderId;
    /**
     * RatPoint is an inner, non-static class, so creating one needs an Evaluated instance, as in
     * evaluated.new RatPoint().
     */
    private RatPoint point;// 四项评分
    /**
     * An int, unlike orderId, which is text. The two are set independently, and nothing here keeps
     * them equal.
     */
    private int productId;
    private String member;
    private String content;
    private String image;
    /**
     * The four score fields default to 0 until set, so an unrated aspect reads as 0.
     */
    private int desc_score;
    private int server_score;
    private int quality_score;
    private int logistics_score;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceStrike() {
        return priceStrike;
    }

    public void setPriceStrike(String priceStrike) {
        this.priceStrike = priceStrike;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public RatPoint getPoint() {
        return point;
    }

    public void setPoint(RatPoint point) {
        this.point = point;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDesc_score() {
        return desc_score;
    }

    public void setDesc_score(int desc_score) {
        this.desc_score = desc_score;
    }

    public int getServer_score() {
        return server_score;
    }

    public void setServer_score(int server_score) {
        this.server_score = server_score;
    }

    public int getQuality_score() {
        return quality_score;
    }

    public void setQuality_score(int quality_score) {
        this.quality_score = quality_score;
    }

    public int getLogistics_score() {
        return logistics_score;
    }

    public void setLogistics_score(int logistics_score) {
        this.logistics_score = logistics_score;
    }

    /**
     * 四个评分条的分数(描述、服务、质量、物流)
     */
    public class RatPoint implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Floats, so fractional values such as 3.5 fit, unlike the int scores above. point1 to
         * point4 follow the order named in the class comment.
         */
        private float point1;
        private float point2;
        private float point3;
        private float point4;

        public float getPoint1() {
            return point1;
        }

        public void setPoint1(float point1) {
            this.point1 = point1;
        }

        public float getPoint2() {
            return point2;
        }

        public void setPoint2(float point2) {
            this.point2 = point2;
        }

        public float getPoint3() {
            return point3;
        }

        public void setPoint3(float point3) {
            this.point3 = point3;
        }

        public float getPoint4() {
            return point4;
        }

        public void setPoint4(float point4) {
            this.point4 = point4;
        }
    }
}
