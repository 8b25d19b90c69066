/*
 * Shows a month calendar of sign-ins above a list of one day's sign-in records. The constructor
 * works out today's date and starts two requests: one for the month's signed dates, which fill the
 * shared Mdatem list, and one for today's records, which fill mSignRecordAdapter. A successful
 * month reply posts message 1 to msghandler, which rebuilds the calendar adapter from jumpMonth,
 * jumpYear and Mdatem and refreshes the heading. Horizontal flings move jumpMonth and reload that
 * month, and tapping a day stores it in Constants and loads its records. While the page scrolls,
 * the header moves by the scroll offset times location, a factor that depends on the calendar row.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.mine.MineSignList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.sign.signrecord.adapter.CalendarAdapter;
import com.galravio.gysgh.ui.mine.sign.signrecord.adapter.SignRecordAdapter;
import com.galravio.gysgh.ui.mine.sign.signrecord.entity.Signin;
import com.galravio.gysgh.ui.mine.sign.signrecord.util.Constants;
import com.galravio.gysgh.ui.mine.sign.signrecord.util.MyGridView;
import com.galravio.gysgh.ui.mine.sign.signrecord.util.ScrollableLayout;
import com.galravio.gysgh.ui.mine.sign.signrecord.util.SpecialCalendar;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SignRecordActivity extends BaseActivity implements
		GestureDetector.OnGestureListener {
	private int pageTotal = 0;
	/**
	 * pageNo is never changed here, so both requests always pass 1 as their first argument.
	 */
	private int pageNo = 1;
	/**
	 * Holds the count from the last day-records reply; it only decides whether the list adapter
	 * gets attached.
	 */
	private int total = 0;
	private GestureDetector gestureDetector = null;
	private CalendarAdapter mCalendarAdapter = null;
	private MyGridView gridView = null;

	private TextView topText = null;

	/**
	 * Static, so shared by every instance; the constructor resets it and jumpYear to 0, so each
	 * new screen opens on today's month.
	 */
	private static int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
	private static int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)

	@Bind(R.id.tv_back)
	TextView tvBack;

	@Bind(R.id.tv_title)
	TextView tvTitle;

	@Bind(R.id.sign_address_listView)
	MyListView sign_address_listView;
	SignRecordAdapter mSignRecordAdapter;

	private String currentDate = "";
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	/**
	 * Signed dates of the shown month as strings: appended by the month reply, cleared on each
	 * fling and handed to every new CalendarAdapter.
	 */
	private List<String> Mdatem;

	// 滑动距离
	private float currentLoction = 1;
	/**
	 * Multiplied by the scroll offset to get the header's translation. addGridView sets it to
	 * currentLoction, 1 or selectLoction, and day taps also set it.
	 */
	private float location;
	/**
	 * Factor for the row of the last tapped day, reused when the shown month matches
	 * Constants.zMonth.
	 */
	private float selectLoction = 1;

	private RelativeLayout mTopLayout;
	private ScrollableLayout mScrollLayout;

	public SignRecordActivity() {
		Date date = new Date();
		// The pattern has no zero padding, so the month part is "3" rather than "03"; parseInt
		// reads either form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date); // 当期日期
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		Mdatem = new ArrayList<>();
		Mdatem.clear();
		jumpMonth = 0;
		jumpYear = 0;
		// Requests the signed days of today's month; its reply triggers the first calendar rebuild
		// through msghandler.
		LoadClanderData(year_c, month_c);
		// Created here so the day reply started on the next line has an adapter to fill.
		mSignRecordAdapter = new SignRecordAdapter(this);
		getsignin_list(year_c, month_c, day_c);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_sign_record_activity_calendar);
		// Must run before initUI, which uses tvBack and tvTitle filled in by the generated binder.
		ButterKnife.bind(this);
		initUI();
		initData();
	}

	/**
	 * 初始化UI变量
	 */
	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("签到记录");
	}

	/**
	 * 初始化日历视图
	 */
	private void initData() {
		gridView = (MyGridView) findViewById(R.id.gridview);

		Mdatem = new ArrayList<>();
		Mdatem.clear();
		SpecialCalendar cl = new SpecialCalendar();
		boolean isLeapYear = cl.isLeapYear(year_c);
		int days = cl.getDaysOfMonth(isLeapYear, month_c);
		int xinqi = cl.getWeekdayOfMonth(year_c, month_c); // 星期一为：1，星期日为：7
		// Turns today's day number into a grid index. For a month starting on Wednesday (xinqi 3),
		// day 10 gives index 12, which is row 1; for a month starting on Sunday the index is the
		// day minus 1.
		int todayPosition = day_c;
		if (xinqi != 7) { // 1~6
			days += xinqi;
			todayPosition += (xinqi - 1);
		} else { // 7
			todayPosition--;
		}
		// Up to 35 cells means rows 0 to 4 with scale 0.25; more means 0.2 and a base of 5. For a
		// 31-day month with xinqi 3, days is 34, so today's index 12 gives (4 - 1) * 0.25 = 0.75.
		if (days <= 35) {
			Constants.scale = (float) 0.25;
			currentLoction = (4 - todayPosition / 7) * Constants.scale;
		} else {
			Constants.scale = (float) 0.2;
			currentLoction = (5 - todayPosition / 7) * Constants.scale;
		}

		location = currentLoction;
		mTopLayout = (RelativeLayout) findViewById(R.id.rl_head);
		mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);

		// location is read on every scroll event, so later changes to it take effect at once.
		mScrollLayout
				.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
					@Override
					public void onScroll(int currentY, int maxY) {
						ViewHelper.setTranslationY(
								mTopLayout, currentY * location);
					}
				});

		location = currentLoction;
		mTopLayout = (RelativeLayout) findViewById(R.id.rl_head);
		mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);

		mScrollLayout
				.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
					@Override
					public void onScroll(int currentY, int maxY) {
						ViewHelper.setTranslationY(
								mTopLayout, currentY * location);
					}
				});
		mScrollLayout.getHelper().setCurrentContainer(sign_address_listView);

		// The activity is its own gesture listener, so flings on the grid or the screen reach
		// onFling.
		gestureDetector = new GestureDetector(this);
		// Mdatem may still be empty here; msghandler builds a new adapter once the month reply
		// arrives.
		mCalendarAdapter = new CalendarAdapter(this, getResources(), jumpMonth,
				jumpYear, year_c, month_c, day_c, Mdatem);

		addGridView(); // 添加一个gridView
		gridView.setAdapter(mCalendarAdapter);

		topText = (TextView) findViewById(R.id.tv_month);
		addTextToTopTextView(topText);
	}

	/**
	 * 刷新日历
	 */
	final Handler msghandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 更新界面
			case 1:
				// Runs first so location matches the new month before the new adapter is set.
				addGridView();
				mCalendarAdapter = new CalendarAdapter(SignRecordActivity.this,
						getResources(), jumpMonth, jumpYear, year_c, month_c,
						day_c, Mdatem);
				gridView.setAdapter(mCalendarAdapter);
				addTextToTopTextView(topText);
				break;
			}
		}
	};

	/**
	 * 设置顶部的年月文字
	 */
	public void addTextToTopTextView(TextView view) {
		// Reads year and month from the current adapter, so it must be called after the adapter is
		// replaced.
		StringBuffer textDate = new StringBuffer();
		textDate.append(mCalendarAdapter.getShowYear()).append("年")
				.append(mCalendarAdapter.getShowMonth()).append("月").append("\t");
		view.setText(textDate);
		view.setTypeface(Typeface.DEFAULT_BOLD); // 设置为粗体
	}

	/**
	 * 添加gridview
	 */
	private void addGridView() {
		// In today's month the header follows today's row; in other months the factor is 1, so it
		// moves the full scroll distance.
		if (jumpMonth == 0) {
			location = currentLoction; // 当前月的高度
		} else {
			location = 1; // 非当前月的高度
		}
		// Compares the month as text, e.g. jumpMonth 1 and month_c 3 give "4"; the year is not
		// compared.
		if ((jumpMonth + month_c + "").equals(Constants.zMonth)) {
			location = selectLoction; // 选中日期所在行的高度
		}
		gridView.setOnTouchListener(new View.OnTouchListener() {
			// gridView中的每一个item的触屏事件,供逐月翻页
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning the detector's result lets a fling that starts on a grid cell reach
				// onFling.
				return gestureDetector.onTouchEvent(event);
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				mCalendarAdapter.notifyDataSetChanged();
				int startPosition = mCalendarAdapter.getStartPositon();
				int endPosition = mCalendarAdapter.getEndPosition();
				location = (float) ((5 - position / 7) * 0.2); // 所在行的高度

				// Only positions within both bounds load records; with start 3 and end 33,
				// positions 0 to 26 pass.
				if (startPosition <= (position + 7)
						&& position <= (endPosition - 7)) {
					String scheduleDay = mCalendarAdapter
							.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历
					String scheduleYear = mCalendarAdapter.getShowYear(); // 选择的年份
					String scheduleMonth = mCalendarAdapter.getShowMonth(); // 选择的月份
					Constants.zYear = scheduleYear;
					Constants.zMonth = scheduleMonth;
					Constants.zDay = scheduleDay;

					// Picks the same five- or six-row formula as initData; with scale 0.25,
					// position 12 gives (4 - 1) * 0.25 = 0.75.
					if (Constants.scale == (float) 0.2) {
						location = (5 - position / 7) * Constants.scale; // 所在行的高度
					} else {
						location = (4 - position / 7) * Constants.scale; // 所在行的高度
					}

					// Remembered so addGridView restores this row when the user comes back to the
					// month.
					selectLoction = location;
					mCalendarAdapter.notifyDataSetChanged();
					// parseInt throws NumberFormatException if any of the three texts is not a
					// plain integer.
					getsignin_list(Integer.parseInt(scheduleYear),
							Integer.parseInt(scheduleMonth),
							Integer.parseInt(scheduleDay));
				}
			}
		});
	}

	@OnClick(R.id.tv_back)
	public void onClick() {
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		// Only Back is consumed; other keys fall through to default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean isFling = false;
		// A horizontal drag of more than 120 pixels to the left shows the next month; one to the
		// right shows the previous month.
		if (e1.getX() - e2.getX() > 120) {
			isFling = true;
			jumpMonth++;
			// Dates and day records are cleared first, so the next rebuild shows only the new
			// month's reply.
			Mdatem.clear();
			mSignRecordAdapter.clear();
			mSignRecordAdapter.notifyDataSetChanged();
			// The month comes from jumpMonth, as the rebuilt calendar's does, not from the
			// calendar shown: that one changes only when a month's reply arrives.
			int months = year_c * 12 + month_c - 1 + jumpMonth;
			// With month_c 12 and jumpMonth 1, months is 12 * year_c + 12, which gives year_c + 1
			// and month 1.
			LoadClanderData(months / 12, months % 12 + 1); // 加载下一个月的签到数据
		} else if (e1.getX() - e2.getX() < -120) {
			isFling = true;
			jumpMonth--;

			Mdatem.clear();
			mSignRecordAdapter.clear();
			mSignRecordAdapter.notifyDataSetChanged();

			// With month_c 1 and jumpMonth -1, months is 12 * year_c - 1, which gives year_c - 1
			// and month 12.
			int months = year_c * 12 + month_c - 1 + jumpMonth;
			LoadClanderData(months / 12, months % 12 + 1); // 加载上一个月的签到数据
		}
		// true consumes the gesture only when it counted as a month change.
		return isFling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the grid also go through the detector, so flings anywhere on the screen
		// change the month.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Constants is static, so clearing it keeps this day selection from carrying over to the
		// next screen.
		Constants.zYear = "";
		Constants.zMonth = "";
		Constants.zDay = "";
	}

	/**
	 * 获取当月得数据
	 */
	private void LoadClanderData(int year, int month) {
		// 月份越过年界时调整年份
		if (month > 12) {
			year++;
			month = 1;
		} else if (month < 1) {
			year--;
			month = 12;
		}
		String year_string = year + "";
		String month_string;
		String sdate;
		// Zero-pads the month, e.g. 3 becomes "03", so sdate has the form year-MM.
		if (month < 10) {
			month_string = "0" + month;
		} else {
			month_string = month + "";
		}
		sdate = year_string + "-" + month_string;
		Log.d("sdate", "sdate获取获得当月的签到数据>><<<>>>>>>>>>>>>>>>" + sdate);
		final TypeToken<ResultEntity<Map<String, Object>>> typeToken = new TypeToken<ResultEntity<Map<String, Object>>>() {
		};

		MineSignList mData = new MineSignList(pageNo, 15, sdate);

		BeanFactory.getMineModle().getsignin_list(this, mData,
				new GsonHttpResponseHandler<ResultEntity<Map<String, Object>>>(
						typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						// 请求失败信息的提示
						MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
					}

					@Override
					public void onStart() {
						super.onStart();
						// The spinner is shown when the request starts and hidden in onFinish.
						MLoadingDialog.isShow();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						MLoadingDialog.dismiss();

					}

					@Override
					public void onSuccess(ResultEntity<Map<String, Object>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						if (data.getResult().equals("ok")) {
							// The reply's "list" entry is cast without a check, and its items are
							// appended to whatever Mdatem already holds.
							List<String> list = (List<String>) data.getResponse().get("list");
							for (int i = 0; i < list.size(); i++) {
								Mdatem.add("" + list.get(i));
							}
							Log.d("Mdatem", "Mdatem>><<<>>>>>>>>>>>>>>>"
									+ Mdatem.size());

							// The calendar is rebuilt through msghandler instead of here.
							Message m = new Message();
							m.what = 1;
							msghandler.sendMessage(m);

						} else if (data.getResult().equals("fail")) {
							MyToast.showToast("获取数据失败", Toast.LENGTH_SHORT);
						}
					}
				});
	}

	/**
	 * 获取签到数据
	 */
	public void getsignin_list(final int year_c, final int month_c,
			final int day_c) {
		// The parameters hide the fields of the same names, so these are the requested date, not
		// today.
		String year_string = year_c + "";
		String month_string;
		String day_c_string;
		String sdate;
		if (month_c < 10) {
			month_string = "0" + month_c;
		} else {
			month_string = month_c + "";
		}
		if (day_c < 10) {
			day_c_string = "0" + day_c;
		} else {
			day_c_string = day_c + "";
		}
		// Month and day are both zero-padded, e.g. month 3, day 5 become "-03-05".
		sdate = year_string + "-" + month_string + "-" + day_c_string;
		Log.d("sdate", "sdate>><<<>>>>>>>>>>>>>>>" + sdate);
		final TypeToken<ResultEntity<ListPageEntity<Signin>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Signin>>>() {
		};

		MineSignList mData = new MineSignList(pageNo, 15, sdate);

		BeanFactory.getMineModle().getsignin_list(this, mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Signin>>>(
						typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						// 请求失败信息的提示
						MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
					}

					@Override
					public void onStart() {
						super.onStart();
						MLoadingDialog.isShow();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						MLoadingDialog.dismiss();

					}

					@Override
					public void onSuccess(ResultEntity<ListPageEntity<Signin>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						if (data.getResult().equals("ok")) {
							total = data.getResponse().getTotal();

							// The adapter is attached to the list only by a reply with records;
							// with total 0 it is just refilled.
							if (total > 0) {
								mSignRecordAdapter.setData(data.getResponse()
										.getList());
								sign_address_listView
										.setAdapter(mSignRecordAdapter);
								mSignRecordAdapter.notifyDataSetChanged();
							} else {
								mSignRecordAdapter.setData(data.getResponse()
										.getList());
								mSignRecordAdapter.notifyDataSetChanged();
							}
						} else if (data.getResult().equals("fail")) {
							// On "fail" the server's errdesc is shown.
							MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
						}
					}
				});
	}
}
