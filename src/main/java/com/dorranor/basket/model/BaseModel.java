package com.dorranor.basket.model;

/**
 * 基础model对象
 */
public class BaseModel {
}
