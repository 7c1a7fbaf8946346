/*
 * Builds a title-bar-plus-content screen once and lets subclasses configure it through setters.
 * onCreateView inflates the shared layout on its first call and caches the root and every
 * title-bar view in fields. Later calls return that same root. Every setter dereferences those
 * cached fields, so setters work only after onCreateView has run. That is why subclasses call
 * super.onCreateView first and then configure the bar, finishing with setContentLayout to insert
 * their own layout.
 */
package com.dorranor.basket.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;

/**
 * 带标题栏的 Fragment：标题栏（左图片/文字、标题文字/图片、右图片/文字）加内容区。
 * 标题栏各项默认隐藏，由 set* 方法显示；各方法返回自身以便链式调用。
 */
public class BaseTitleFragment extends BaseFragment {

	private View mRootView;
	private View mTitleBar;
	private ImageView mImgLeft, mTitleImg, mImgRight;
	private TextView mTextLeft, mTitleText, mTextRight;
	private View mRight;
	private FrameLayout mContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation and view lookup happen only on the first call. The cached root, with whatever
		// the setters already applied, is returned on every later call.
		if (mRootView == null) {
			mRootView = inflater.inflate(R.layout.fragment_base_title, container, false);
			mTitleBar = mRootView.findViewById(R.id.base_title_bar);
			mImgLeft = (ImageView) mRootView.findViewById(R.id.base_title_img_left);
			mTextLeft = (TextView) mRootView.findViewById(R.id.base_title_text_left);
			mTitleText = (TextView) mRootView.findViewById(R.id.base_title_text);
			mTitleImg = (ImageView) mRootView.findViewById(R.id.base_title_img);
			mImgRight = (ImageView) mRootView.findViewById(R.id.base_title_img_right);
			// The right-hand tappable area is the collect_shop container with collect_text as its
			// label. The setters below toggle the container's visibility, not the label's.
			mRight = mRootView.findViewById(R.id.collect_shop);
			mTextRight = (TextView) mRootView.findViewById(R.id.collect_text);
			mContent = (FrameLayout) mRootView.findViewById(R.id.base_title_content);
		}
		return mRootView;
	}

	/** 标题栏 */
	public View getTitleBarContent() {
		return mTitleBar;
	}

	/** 标题显示文字或图片 */
	public BaseTitleFragment setTitleContent(TitleType type) {
		// IMAGEVIEW shows the image and hides the text; any other TitleType does the opposite.
		mTitleImg.setVisibility(type == TitleType.IMAGEVIEW ? View.VISIBLE : View.GONE);
		mTitleText.setVisibility(type == TitleType.IMAGEVIEW ? View.GONE : View.VISIBLE);
		return this;
	}

	public BaseTitleFragment setTitleText(String text) {
		mTitleText.setText(text);
		// This forces the text visible even if setTitleContent(IMAGEVIEW) hid it, so calling both
		// title setters can leave text and image showing together.
		mTitleText.setVisibility(View.VISIBLE);
		return this;
	}

	public BaseTitleFragment setTitleImg(int resId) {
		mTitleImg.setImageResource(resId);
		mTitleImg.setVisibility(View.VISIBLE);
		return this;
	}

	public BaseTitleFragment setImgLeftBg(int resId) {
		// The resource becomes the view's background, not its image source.
		mImgLeft.setBackgroundResource(resId);
		mImgLeft.setVisibility(View.VISIBLE);
		return this;
	}

	public BaseTitleFragment setImgLeftListener(View.OnClickListener listener) {
		mImgLeft.setOnClickListener(listener);
		return this;
	}

	public BaseTitleFragment hideImgLeft() {
		mImgLeft.setVisibility(View.GONE);
		return this;
	}

	public BaseTitleFragment hideImgRight() {
		mImgRight.setVisibility(View.GONE);
		return this;
	}

	/** 左侧文字，图标在文字左边 */
	public BaseTitleFragment setLeftTextDrawLeft(int resId, String text) {
		// Only the left drawable is set. The zeros leave top, right and bottom with no drawable.
		mTextLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		mTextLeft.setText(text);
		mTextLeft.setVisibility(View.VISIBLE);
		return this;
	}

	public BaseTitleFragment setLeftTextListen(View.OnClickListener listener) {
		mTextLeft.setOnClickListener(listener);
		return this;
	}

	public BaseTitleFragment setRightText(String text) {
		mTextRight.setText(text);
		// The label shows only because its container is made visible here.
		mRight.setVisibility(View.VISIBLE);
		return this;
	}

	/** 右侧文字，图标在文字上边 */
	public BaseTitleFragment setRightTextDraowTop(int resId, String text) {
		// Puts the icon above the label, then reuses setRightText to set the text and reveal the
		// container.
		mTextRight.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		return setRightText(text);
	}

	public BaseTitleFragment setTextRightListener(View.OnClickListener listener) {
		// The listener goes on the container, so a tap anywhere in the right area fires it.
		mRight.setOnClickListener(listener);
		return this;
	}

	/** 内容区 */
	public BaseTitleFragment setContentLayout(View view) {
		// Clearing first means a second call replaces the content instead of stacking views. The
		// added view fills the frame in both directions.
		mContent.removeAllViews();
		mContent.addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return this;
	}
}
