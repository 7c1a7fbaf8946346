package com.dorranor.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.act.R;

/**
 * 可下拉刷新、上拉（或点底部）加载更多的ListView。
 * 头部xlistview_header在列表顶部下拉时露出，拉过一定高度松手回调IXListViewListener.onRefresh；
 * 底部xlistview_footer在列表底部上拉松手或被点击时回调onLoadMore。用stopRefresh/stopLoadMore结束。
 */
public class XListView extends ListView {

	private static final float OFFSET_RADIO = 1.8f;

	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	private View mHeaderView;
	private TextView mHeaderHintView;
	private int mHeaderTrigger;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private View mFooterView;
	private TextView mFooterHintView;
	private int mFooterTrigger;
	private boolean mEnablePullLoad = true;
	private boolean mPullLoading = false;
	private int mFooterPull;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		mHeaderTrigger = (int) (60 * density);
		mFooterTrigger = (int) (50 * density);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = inflater.inflate(R.layout.xlistview_header, this, false);
		mHeaderHintView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		setHeaderHeight(0);
		addHeaderView(mHeaderView, null, false);

		mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterHintView = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且加在最后
		if (mEnablePullLoad && getFooterViewsCount() == 0) {
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 启用或禁用下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	/**
	 * 启用或禁用加载更多
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable) {
			if (getFooterViewsCount() > 0) {
				removeFooterView(mFooterView);
			}
		} else {
			mFooterHintView.setText("查看更多");
			if (getFooterViewsCount() == 0) {
				addFooterView(mFooterView, null, false);
			}
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * 结束刷新，收起头部
	 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHintView.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	/**
	 * 结束加载更多
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterHintView.setText("查看更多");
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		if (lp == null) {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
		}
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
		mHeaderView.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
	}

	private int getHeaderHeight() {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		return mHeaderView.getVisibility() == View.VISIBLE && lp != null ? lp.height : 0;
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHintView.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	private boolean atBottom() {
		return getLastVisiblePosition() >= getCount() - 1
				&& (getChildCount() == 0 || getChildAt(getChildCount() - 1).getBottom() <= getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mFooterPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mEnablePullRefresh && !mPullRefreshing && atTop() && (getHeaderHeight() > 0 || deltaY > 0)) {
				int h = (int) (getHeaderHeight() + deltaY / OFFSET_RADIO);
				setHeaderHeight(h);
				mHeaderHintView.setText(h >= mHeaderTrigger ? "松开刷新数据" : "下拉刷新");
				setSelection(0);
				return true;
			} else if (mEnablePullLoad && !mPullLoading && atBottom() && (mFooterPull > 0 || deltaY < 0)) {
				mFooterPull = Math.max(0, (int) (mFooterPull - deltaY / OFFSET_RADIO));
				mFooterHintView.setText(mFooterPull >= mFooterTrigger ? "松开载入更多" : "查看更多");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (getHeaderHeight() > 0 && !mPullRefreshing) {
				if (getHeaderHeight() >= mHeaderTrigger && mEnablePullRefresh) {
					mPullRefreshing = true;
					mHeaderHintView.setText("正在加载...");
					setHeaderHeight(mHeaderTrigger);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			if (mFooterPull >= mFooterTrigger) {
				startLoadMore();
			}
			mFooterPull = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 刷新与加载更多的回调
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
