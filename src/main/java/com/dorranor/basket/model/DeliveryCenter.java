/*
 * Groups one area's pickup points under its id and name. The group is built with the constructor
 * and filled one item at a time through addDeliveryCenterItem, while each item is filled through
 * its setters. Callers read items back by index with getDeliveryCenterCount and
 * getDeliveryCenterItem. Only the inner item implements Serializable; the group does not.
 */
package com.dorranor.basket.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个地区及其提货点(/deliveryCenter.jhtml 的 content: areaid, area, deiverys), 手工读取。
 */
public class DeliveryCenter {
    /**
     * This is set only by the constructor and is never read inside this class.
     */
    private long areaid;
    private String area;
    /**
     * A group-level flag, separate from each item's own isDefalut, and setting one leaves the
     * other unchanged.
     */
    private boolean isDefalut;
    /**
     * Starts empty and is never replaced, so count and index reads work before any add. Items stay
     * in the order they were added.
     */
    private List<DeliveryCenterItem> deiverys = new ArrayList<DeliveryCenterItem>();

    public DeliveryCenter(long areaid, String area) {
        this.areaid = areaid;
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public boolean isDefalut() {
        return isDefalut;
    }

    public void setDefalut(boolean isDefalut) {
        this.isDefalut = isDefalut;
    }

    public void addDeliveryCenterItem(DeliveryCenterItem item) {
        deiverys.add(item);
    }

    public int getDeliveryCenterCount() {
        return deiverys.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to count minus one.
     */
    public DeliveryCenterItem getDeliveryCenterItem(int position) {
        return deiverys.get(position);
    }

    /**
     * 提货点
     */
    public static class DeliveryCenterItem implements Serializable {
        /**
         * A fixed value so a serialized item matches after compatible recompiles.
         */
        private static final long serialVersionUID = 1L;
        private long id;
        /**
         * create_date, modify_date, area_name, area, contact, memo, mobile, phone and zip_code
         * have setters but no getters, so nothing stored in them is read back here.
         */
        private String create_date;
        private String modify_date;
        private String address;
        private String area_name;
        private String area;
        private String contact;
        private String memo;
        private String mobile;
        private String name;
        private String phone;
        private String zip_code;
        /**
         * Kept as the server's text, and nothing here parses or compares the hours.
         */
        private String startHours;// 营业开始时间
        private String endHours;// 营业结束时间
        private boolean isDefalut;// 是否为会员的提货点

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setModify_date(String modify_date) {
            this.modify_date = modify_date;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public String getStartHours() {
            return startHours;
        }

        public void setStartHours(String startHours) {
            this.startHours = startHours;
        }

        public String getEndHours() {
            return endHours;
        }

        public void setEndHours(String endHours) {
            this.endHours = endHours;
        }

        public boolean isDefalut() {
            return isDefalut;
        }

        public void setDefalut(boolean isDefalut) {
            this.isDefalut = isDefalut;
        }
    }
}
