/*
 * Holds a disease record: database id, name, syndrome, examination result and department, all
 * private fields without accessors.
 */
package com.dorranor.basket.model;

public class DiaGroupBuy {
    /**
     * 数据库ID
     */
    private int id;
    /**
     * 疾病名称
     */
    private String illName;
    /**
     * 症候群
     */
    private String possibility;
    /**
     * 视诊结果
     */
    private String viewSystem;
    /**
     * 科室
     */
    private String classification;
}
