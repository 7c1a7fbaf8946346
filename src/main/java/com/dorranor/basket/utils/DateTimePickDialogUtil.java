/*
 * Holds one shared formatter that produces dates as yyyy-MM-dd with zero-padded month and day.
 */
package com.dorranor.basket.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式。
 */
public class DateTimePickDialogUtil {

	public static final SimpleDateFormat SDF_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
}
