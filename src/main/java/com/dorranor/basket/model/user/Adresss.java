/*
 * Plain serializable bean for one delivery address, filled and read only through its accessors;
 * the snake_case field names are kept as they stand, and the getters and setters follow them.
 */
package com.dorranor.basket.model.user;

import java.io.Serializable;

/**
 * 收货地址(/adresss.jhtml 的 Content 列表)
 */
public class Adresss implements Serializable {
    /**
     * Fixed at 1 so that a serialized copy can still be read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private String consignee;// 收货人
    private String phone;
    private String zip_code;
    private String address;
    private String area_name;
    /**
     * The field has a getter but no setter, so code can read this flag but not set it through the
     * bean; it starts as false.
     */
    private boolean is_default;// 是否默认地址

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * The getter is named after the field as it stands, not in the isDefault style.
     */
    public boolean getIs_default() {
        return is_default;
    }
}
