/*
 * Holds a single area name from the server's area list.
 */
package com.dorranor.basket.model;

/**
 * 地区(/areas.jhtml 的 Content 列表)
 */
public class Areas {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
