/*
 * Describes one delivery position. The coordinates have no setters and keep their 0.0 default
 * unless written directly, while phone, vehicle, courier and order number have setters, so they
 * can be copied in from shipping_info.
 */
package com.dorranor.basket.model;

/**
 * 物流位置(/logistics.jhtml 的 logistics 列表), 配送信息取自 shipping_info。
 */
public class Logistics {
    /**
     * The 0.0 default is a real point, so a missing position cannot be told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String phone;
    private String vehicleNo;// 车牌号
    private String shippingName;// 配送员
    private String sn;// 订单编号

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
