/*
 * Signs the logged-in member in as soon as the fragment is created and shows the server's message,
 * then draws a one-month calendar grid. onCreate sends the sign-in request through mHttpMaster
 * with task id 1027, and onTaskComplete matches that id when the reply arrives. onCreateView
 * builds the layout once: updateStartDateForMonth moves calStartDate, getCalendarStartDate then
 * sets it from calSelected (or the clock), and CreateGirdView gives a copy of it to the grid
 * adapter inside a ViewFlipper. calStartDate is one shared, mutable object written by all three
 * steps, so their order decides which date the grid receives.
 */
package com.dorranor.basket.ui.fragment.others;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.HttpMessage;
import com.dorranor.basket.model.member.Sign;
import com.dorranor.basket.ui.adapter.CalendarGridViewAdapter;
import com.dorranor.basket.ui.base.BaseFragment;
import com.dorranor.basket.utils.NumberHelper;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.CalendarGridView;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class SignFragment extends BaseFragment{

	/**
	 * Holds one CalendarGridView at a time, because CreateGirdView empties it before adding a new
	 * grid.
	 */
	private  ViewFlipper viewFlipper;

	private CalendarGridViewAdapter currentGridAdapter;//gridview Adapter

	private GridView currentGridView;//日历GridView组件

	private RelativeLayout mCalendarMainLayout;// 主日历容器
	
	private TextView mDayMessage;

	/**
	 * Given to the flipper and to each grid; the divider's BELOW rule looks it up among the main
	 * layout's children, where the flipper carries it.
	 */
	private static final int CAL_LAYOUT_ID = 55;// 日历容器的视图ID

	/**
	 * Changed in place by updateStartDateForMonth and getCalendarStartDate; generateContetView
	 * assigns it the same object that getCalendarStartDate returns.
	 */
	private Calendar calStartDate = Calendar.getInstance();// 当前显示的日历
	
	private Calendar calToday = Calendar.getInstance();// 今日
	
	private View view;

	private int mMonthViewCurrentMonth = 0;
	private int mMonthViewCurrentYear = 0;
	private int iFirstDayOfWeek = Calendar.MONDAY;
	/**
	 * Starts at the current time, so its millis are not zero and getCalendarStartDate takes its
	 * time rather than reading the clock again.
	 */
	private Calendar calSelected = Calendar.getInstance();

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 进入即签到，key 为登录的 UUID
		memberQiandao(SharedPreferencesUtils.getUuid(getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // The view is inflated and the calendar built only on the first call; later calls reuse
        // the cached tree.
        if(view==null){
        	view=inflater.inflate(R.layout.fragment_sign, null);
            mCalendarMainLayout=(RelativeLayout) view.findViewById(R.id.sign_rl_calendar);
            updateStartDateForMonth();
			generateContetView(mCalendarMainLayout);
			
	
        }
		// The cached view may still be attached to a container from an earlier creation; detaching
		// it avoids the IllegalStateException Android throws when a child that already has a
		// parent is added again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	
	/**
	 * 签到
	 * @param key
	 */
	private void memberQiandao(String key){
		HashMap<String, String> taskArgs=new HashMap<String, String>();
		// The key is the login UUID that onCreate reads from shared preferences, and 1027 is the
		// id onTaskComplete switches on to recognise the reply.
		taskArgs.put("key", key);
		mHttpMaster.doTaskAsync(1027, "/Member/qiandao/", taskArgs);
	}
	
	@Override
	public void onTaskComplete(int taskId, HttpMessage message) {
		super.onTaskComplete(taskId, message);
		Gson gson=new Gson();
		switch (taskId) {
		case 1027:
			Sign sign=gson.fromJson(message.getResult(), Sign.class);
			try {
				// The result is parsed again as JSON only to read its "info" field; a missing
				// field or unparsable body throws, the exception is printed, and no toast is
				// shown.
				Toast.makeText(getActivity(), new JSONObject(message.getResult()).getString("info"), Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	

	/**
	 * Sets calStartDate to the 1st of its month, records the 0-based month and the year, then
	 * steps back to the first day of that week according to iFirstDayOfWeek.
	 */
	private void updateStartDateForMonth() {
		calStartDate.set(Calendar.DATE, 1);// 设置成当月第一天
		mMonthViewCurrentMonth=calStartDate.get(Calendar.MONTH);//Calendar.MONTH 是从0开始计算的，所以不必在+1
		mMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);

		// 日历控件
		String sCurrentDateSelected = new StringBuilder().append(
				calStartDate.get(Calendar.YEAR)).append("-").append(
						NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1))
				.toString();
		int iDay = 0;
		int iStartDay = iFirstDayOfWeek;// 本地周日 = 1
		// //本地周一 = 2
		if (iStartDay == Calendar.MONDAY) {
			// With Monday first: if the 1st is a Wednesday (DAY_OF_WEEK 4), iDay is 4 - 2 = 2 and
			// the date moves back two days; if it is a Sunday (1), 1 - 2 = -1 becomes 6, six days
			// back into the previous month.
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
			if (iDay < 0) {
				iDay = 6;
			}
		}
		if (iStartDay == Calendar.SUNDAY) {
			// With Sunday first, DAY_OF_WEEK minus 1 is always 0 to 6, so the negative guard
			// cannot fire in this branch.
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			if (iDay < 0) {
				iDay = 6;
			}
		}// end if 负值表明去向上一个月
		// Adding negative days rolls the date across month and year boundaries as needed.
		calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
	}

	/**
	 * Sets calToday to now, then gives calStartDate calSelected's time, or the current time when
	 * calSelected's millis are zero, replacing whatever date calStartDate held before.
	 */
	private Calendar getCalendarStartDate() {
		calToday.setTimeInMillis(System.currentTimeMillis());
		calToday.setFirstDayOfWeek(iFirstDayOfWeek);

		if (calSelected.getTimeInMillis() == 0) {
			calStartDate.setTimeInMillis(System.currentTimeMillis());
			calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
		} else {
			calStartDate.setTimeInMillis(calSelected.getTimeInMillis());
			calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
		}

		return calStartDate;
	}
	
	
	private void generateContetView(RelativeLayout mainLayout) {

		// 日历控件
		viewFlipper = new ViewFlipper(getActivity());
		viewFlipper.setId(CAL_LAYOUT_ID);

		calStartDate = getCalendarStartDate();
		CreateGirdView();

		RelativeLayout.LayoutParams params_cal = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		mainLayout.addView(viewFlipper, params_cal);

		// 在日历月下面加一条
		LinearLayout br = new LinearLayout(getActivity());
		// A full-width line one pixel high, placed below the flipper through its CAL_LAYOUT_ID.
		RelativeLayout.LayoutParams params_br = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1);
		params_br.addRule(RelativeLayout.BELOW, CAL_LAYOUT_ID);
		br.setBackgroundColor(getResources().getColor(R.color.color_white));// 日历下面的线条

		mainLayout.addView(br, params_br);// 日历下面的线条

	}//end generateContetView
	
	
	private void CreateGirdView() {

		
		Calendar firstCalendar = Calendar.getInstance();
		Calendar currentCalendar = Calendar.getInstance();
		Calendar lastCalendar = Calendar.getInstance();

		// Each Calendar is a separate copy of calStartDate's time, so later changes to
		// calStartDate do not reach the adapter; only currentCalendar is passed on.
		firstCalendar.setTime(calStartDate.getTime());
		currentCalendar.setTime(calStartDate.getTime());
		lastCalendar.setTime(calStartDate.getTime());

		currentGridView = new CalendarGridView(getActivity());
		currentGridAdapter = new CalendarGridViewAdapter(getActivity(),currentCalendar);// 取得当前月的Adapter
		currentGridView.setAdapter(currentGridAdapter);
		currentGridView.setId(CAL_LAYOUT_ID);
		

		if (viewFlipper.getChildCount() != 0) {
			viewFlipper.removeAllViews();
		}
		viewFlipper.addView(currentGridView);

		// 日历控件
		String sCurrentDateSelected = new StringBuilder().append(
				calStartDate.get(Calendar.YEAR)).append("-").append(
				NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1))
				.toString();
	}//end CreateGirdView
	
}
