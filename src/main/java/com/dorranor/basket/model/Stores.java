/*
 * Holds one store's profile as a serializable bean: id, name, logo, category, summary, detail,
 * level, certificate, delivery note and status. Each of these has a plain getter and setter that
 * stores the value unchanged. It also carries a public SlideView field with no accessor, which
 * callers read and assign directly.
 */
package com.dorranor.basket.model;

import com.dorranor.basket.view.slide.SlideView;

import java.io.Serializable;

public class Stores implements Serializable {

    /**
     * Fixed serialization version; changing it stops stores serialized under the old number from
     * being read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Since Stores is Serializable and this field is not transient, serializing an instance
     * requires it to be null or a serializable object, otherwise NotSerializableException is
     * thrown.
     */
    public SlideView slideView;
    /**
     * The id is a String here, unlike the numeric ids in Coupon.
     */
    private String id;
    /**
     * 店铺名称
     */
    private String store_name;
    /**
     * 店铺logo
     */
    private String store_logo;
    /**
     * 经营类型
     */
    private String store_category;
    /**
     * 店铺简介
     */
    private String store_summary;
    /**
     * 店铺描述
     */
    private String store_detail;
    /**
     * 店铺等级
     */
    private int cls;
    /**
     * 店铺资质
     */
    private String certificate;

    /**
     * 配送简介
     */
    private String send_word;
    /**
     * 店铺状态
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getStore_category() {
        return store_category;
    }

    public void setStore_category(String store_category) {
        this.store_category = store_category;
    }

    public String getStore_summary() {
        return store_summary;
    }

    public void setStore_summary(String store_summary) {
        this.store_summary = store_summary;
    }

    public String getStore_detail() {
        return store_detail;
    }

    public void setStore_detail(String store_detail) {
        this.store_detail = store_detail;
    }

    public int getCls() {
        return cls;
    }

    public void setCls(int cls) {
        this.cls = cls;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSend_word() {
        return send_word;
    }

    public void setSend_word(String send_word) {
        this.send_word = send_word;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
