/*
 * A read-only view of one message. With no setters, any unset field keeps its default, such as 0
 * for message_type.
 */
package com.dorranor.basket.model;

/**
 * 消息(/message.jhtml 的 content 列表)
 */
public class Message {
    private String title;
    private String content;
    /**
     * Date parts rather than a string, so display needs formatting from the CategoryDate fields or
     * from getTime.
     */
    private CategoryDate modifyDate;
    private int message_type;// 0、物流消息1、优惠券消息2、系统消息3、活动消息
    private String storeImage;
    private int content_id;// 订单id或优惠券id
    /**
     * Read together with content_id, because this status belongs to whichever order or coupon that
     * id names.
     */
    private int conetent_status;// 订单或优惠券的状态
    private int receive;// 优惠券是否已领取

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public CategoryDate getModifyDate() {
        return modifyDate;
    }

    public int getMessage_type() {
        return message_type;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public int getContent_id() {
        return content_id;
    }

    public int getConetent_status() {
        return conetent_status;
    }

    public int getReceive() {
        return receive;
    }
}
