/*
 * Lists the three kinds of control a title element can be.
 */
package com.dorranor.basket.interfaces.enums;

/**
 * 关于标题文本控件类型枚举
 * 标题控件类型
 *
 */
public enum TitleType {
    TEXTVIEW, IMAGEVIEW, BUTTON
}
