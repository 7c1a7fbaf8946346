/*
 * A read-only detail of one share post. Every field, including add_time and comment_num, stays as
 * the server's text, unlike Shai, which uses CategoryDate for its date.
 */
package com.dorranor.basket.model.shai;

/**
 * 晒单详情(/Shai/detail 的回复)
 */
public class ShaiDetail {
    private String img_default;
    private String title;
    private String add_time;
    private String content;
    private String comment_num;// 评论数

    public String getImg_default() {
        return img_default;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getComment_num() {
        return comment_num;
    }
}
