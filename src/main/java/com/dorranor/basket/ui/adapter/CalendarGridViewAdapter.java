/*
 * Adapter for one month of a 7-column grid. The constructor steps back to the Monday on or before
 * the 1st and lists enough consecutive dates to fill whole weeks. getView draws the seven weekday
 * headers before the dates.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 签到日历一个月的格子：第一行是星期（周一开始），之后是从本月1日所在的周一起的日期，
 * 不是本月的日期为灰色，今天高亮。
 */
public class CalendarGridViewAdapter extends BaseAdapter {

	private static final String[] WEEKS = { "一", "二", "三", "四", "五", "六", "日" };

	private Context mContext;
	private int mMonth;
	/**
	 * Captured once, so an adapter that lives past midnight keeps highlighting the previous day.
	 */
	private Calendar mToday = Calendar.getInstance();
	private List<Date> mDates = new ArrayList<Date>();

	public CalendarGridViewAdapter(Context context, Calendar calendar) {
		this.mContext = context;
		// Cloned so that moving to the grid's first day leaves the caller's calendar untouched.
		Calendar start = (Calendar) calendar.clone();
		mMonth = start.get(Calendar.MONTH);
		start.set(Calendar.DAY_OF_MONTH, 1);
		// 退到本月1日所在周的周一
		int back = (start.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
		start.add(Calendar.DAY_OF_MONTH, -back);
		// Read from the original calendar, which is still in the displayed month, so the month
		// length is right even though start now points earlier.
		int days = back + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Rounds up to whole weeks: 6 lead-in days plus 31 days gives 37, then (37+6)/7*7 = 42
		// cells, six rows.
		int cells = (days + 6) / 7 * 7;
		for (int i = 0; i < cells; i++) {
			mDates.add(start.getTime());
			start.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Override
	public int getCount() {
		// Positions 0 to 6 are the weekday headers, so position 7 shows mDates.get(0).
		return WEEKS.length + mDates.size();
	}

	@Override
	public Object getItem(int position) {
		return position < WEEKS.length ? WEEKS[position] : mDates.get(position - WEEKS.length);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(mContext);
			// 40dp turned into pixels, e.g. 80px at density 2.0.
			int height = (int) (40 * mContext.getResources().getDisplayMetrics().density);
			cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			cell.setGravity(Gravity.CENTER);
		}
		if (position < WEEKS.length) {
			cell.setText(WEEKS[position]);
			cell.setTextColor(Color.DKGRAY);
			cell.setBackgroundColor(Color.rgb(245, 245, 245));
			// Returns before any date logic; colours are set on every bind because a cell may be
			// recycled between header and date positions.
			return cell;
		}
		Calendar day = Calendar.getInstance();
		day.setTime(mDates.get(position - WEEKS.length));
		cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
		// Matching both year and day of year marks only the real today, not the same day of
		// another year.
		boolean today = day.get(Calendar.YEAR) == mToday.get(Calendar.YEAR)
				&& day.get(Calendar.DAY_OF_YEAR) == mToday.get(Calendar.DAY_OF_YEAR);
		if (today) {
			cell.setTextColor(Color.WHITE);
			cell.setBackgroundColor(Color.rgb(80, 167, 98));
		} else {
			cell.setTextColor(day.get(Calendar.MONTH) == mMonth ? Color.BLACK : Color.LTGRAY);
			cell.setBackgroundColor(Color.WHITE);
		}
		return cell;
	}
}
