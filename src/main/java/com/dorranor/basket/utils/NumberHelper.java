package com.dorranor.basket.utils;

/**
 * 数字格式。
 */
public class NumberHelper {

	/** 不足两位左补 0，如 3 -> "03" */
	public static String LeftPad_Tow_Zero(int number) {
		return String.format("%02d", number);
	}
}
