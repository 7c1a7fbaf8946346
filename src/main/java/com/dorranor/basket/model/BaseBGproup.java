package com.dorranor.basket.model;

/**
 * 基础组model对象
 */
public class BaseBGproup {
}
