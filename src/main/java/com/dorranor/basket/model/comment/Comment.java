/*
 * A read-only review entry with the reviewer name, the text, a single description score and the
 * creation date as CategoryDate parts.
 */
package com.dorranor.basket.model.comment;

import com.dorranor.basket.model.CategoryDate;

/**
 * 商品评价(/commentlist.jhtml 的 content 列表)
 */
public class Comment {
    private String name;// 评价人
    private String content;
    private int desc_score;// 描述评分
    private CategoryDate create_date;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getDesc_score() {
        return desc_score;
    }

    public CategoryDate getCreate_date() {
        return create_date;
    }
}
