/*
 * Runs a two-tab screen: the tabs in a FlowRadioGroup switch between a RecommendFragment and a
 * SellWellFragment shown below them, and an image bar under the group slides to the checked tab.
 * onCreateView builds the view once, checks the first tab, and waits for a measured layout to size
 * the bar to half the group's width. Each tab change goes through onCheckedChanged, which animates
 * the bar from currentRadio to the new tab and then calls replaceFragment, which updates
 * currentRadio. Child fragments are created on first visit and are only hidden and shown after
 * that.
 */
package com.dorranor.basket.ui.fragment.main;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseFragment;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.sale.RecommendFragment;
import com.dorranor.basket.ui.fragment.sale.SellWellFragment;
import com.dorranor.basket.view.widget.FlowRadioGroup;

/**
 * 类描述： 显示主界面上分区帅单界面
 * 需要实现的功能：1.实现显示主界面上分区帅单界面2.显示界面上精心推荐，热销单品内容列表
 * 
 */
public class SaleFragment extends BaseLifeCycleFragment implements
		FlowRadioGroup.OnCheckedChangeListener{

	private FlowRadioGroup mRadioGroup;
	private RelativeLayout reRadiogroup;
	private RadioButton radio0;
	private RadioButton radio1;
	private ImageView imgScrollBar;
	private FragmentManager mFManager;
	/**
	 * -1 means no tab has been shown yet; once set, it is both the bar's start index and the index
	 * into fragments of the child to hide.
	 */
	private int currentRadio = -1;// 上一个切换的tab
	/**
	 * Pixel step per tab, set to half the measured group width, so tab index times this value is
	 * the bar's x offset.
	 */
	private int widthScrollBar;// 单个滚动条的宽度
	//容纳子fragment的容器
	private BaseFragment[] fragments = new BaseFragment[2];
	private View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built only on the first call and reused afterwards, so listeners and the bar
		// are set up once.
		if (rootView == null) {
			rootView = super.onCreateView(inflater,  container, savedInstanceState);
			View view = inflater.inflate(R.layout.sale_fragment, null);
			setTitleContent(TitleType.TEXTVIEW)
			.setTitleImg(R.drawable.logo)
			.hideImgLeft()
			.setContentLayout(view);
			mFManager = getFragmentManager();
			mRadioGroup = (FlowRadioGroup) view.findViewById(R.id.saidan_titlebar_radiogroup);
			reRadiogroup = (RelativeLayout) view.findViewById(R.id.saidan_rl_radiogroup);
			radio0 = (RadioButton) view.findViewById(R.id.post_maintain);
			radio1 = (RadioButton) view.findViewById(R.id.maintain_buss);

			mRadioGroup.setOnCheckedChangeListener(this);
			// Checking tab 0 here fires onCheckedChanged while currentRadio is still -1, so the
			// first fragment is shown with no bar move.
			mRadioGroup.getRadioButton(0).setChecked(true);
			ViewTreeObserver observer = mRadioGroup.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					// Removed once the group has a width, so the scroll bar is set up from the first
					// measured layout pass.
					if (mRadioGroup.getMeasuredWidth() != 0)
						mRadioGroup.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					initScrollBar(mRadioGroup.getMeasuredWidth(),
							mRadioGroup.getMeasuredHeight());// 初始化滚动条
				}
			});
		}
		// A cached rootView may still be attached to its old container, and adding a view that
		// already has a parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 初始化滚动条，设置滚动条的宽度和和背景颜色
	 * 
	 * @param widthRadioGroup
	 * @param heightRadioGroup
	 */
	private void initScrollBar(int widthRadioGroup, int heightRadioGroup) {
		// 设置滚动条的宽度
		if (imgScrollBar == null) {
			// A zero width means the group is not measured yet; imgScrollBar stays null so a later
			// layout pass can try again.
			if (widthRadioGroup == 0) {
				// do nothing, just wait for the next onGlobalLayout()
			} else {
				imgScrollBar = new ImageView(context);
				android.widget.RelativeLayout.LayoutParams params = new
				android.widget.RelativeLayout.LayoutParams(widthRadioGroup / 2,15);
				params.addRule(RelativeLayout.ALIGN_LEFT, R.id.saidan_titlebar_radiogroup);
				params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.saidan_titlebar_radiogroup);
				imgScrollBar.setBackgroundResource(R.drawable.xuanzhong);
				imgScrollBar.setScaleType(ImageView.ScaleType.MATRIX);
				imgScrollBar.setLayoutParams(params);
				reRadiogroup.addView(imgScrollBar);
				widthScrollBar = widthRadioGroup / 2;
				// 初始化移动条的位置
				Matrix matrix = new Matrix();
				matrix.postTranslate(0, 0);
				imgScrollBar.setImageMatrix(matrix);
				ViewTreeObserver vto = mRadioGroup.getViewTreeObserver();
				// This listener removes itself on its first callback, so the intro animation at
				// tab 0 plays once, after the added bar has been laid out.
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						@SuppressWarnings("deprecation")							
						ViewTreeObserver obs = mRadioGroup.getViewTreeObserver();
						obs.removeGlobalOnLayoutListener(this);

						AnimationSet set = createAnimationSet(0);
						imgScrollBar.startAnimation(set);
					}
				});
			}
		}

	}

	/**
	 *创建动画效果 index 滚动条所在的tab位置
	 * 第一个参数：true，所有的动画都共用一个插入器，即动画都是一起开始执行、一起结束执行。
	 */
	private AnimationSet createAnimationSet(int index) {
		// The bar grows in width from zero about its horizontal center while fading from half to
		// full opacity, and the translate holds it at index * widthScrollBar; the set's 400 ms
		// duration is pushed down to the children, overriding the translate's zero duration.
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		TranslateAnimation ta = createAnimation(index * widthScrollBar,
				index * widthScrollBar, 0);
		animationSet.addAnimation(ta);

		animationSet.setDuration(400);
		// 动画停留在结束位置
		animationSet.setFillAfter(true);
		return animationSet;
	}

	/**
	 * 动画对象
	 * 
	 * @param fromX
	 * @param toX
	 * @param duration
	 * @return
	 */
	private TranslateAnimation createAnimation(int fromX, int toX, int duration) {
		TranslateAnimation ta = new TranslateAnimation(fromX, toX, 0, 0);
		ta.setFillAfter(true);
		// The duration scales with the number of tabs crossed: moving from tab 1 to tab 0 takes
		// 200 ms, and staying on the same tab gives 0 ms.
		ta.setDuration(duration * 200);
		return ta;
	}

	/**
	 * 创建滚动条的移动动画
	 * 
	 * @param from
	 * @param to
	 */
	private void moveScrollBar(int from, int to) {
		// From tab 0 to tab 1 with a 360 px bar, this slides from x 0 to x 360 in 200 ms, and
		// fill-after keeps it there.
		TranslateAnimation anim = createAnimation(widthScrollBar * from,
				widthScrollBar * to, Math.abs(from - to));
		if (imgScrollBar != null) {
			imgScrollBar.startAnimation(anim);

		}
	}

	@Override
	public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.post_maintain:
			if (currentRadio != -1) {
				// moveScrollBar has to run before replaceFragment, because replaceFragment
				// overwrites currentRadio, which is used here as the start tab.
				moveScrollBar(currentRadio, 0);
			}
			radio0.setChecked(true);
			radio1.setChecked(false);
			replaceFragment(0);
			break;
		case R.id.maintain_buss:
			if (currentRadio != -1) {
				moveScrollBar(currentRadio, 1);

			}
			radio0.setChecked(false);
			radio1.setChecked(true);
			replaceFragment(1);
			break;
		default:
			// An unknown id falls back to tab 0 but leaves the radio buttons' checked states
			// unchanged.
			if (currentRadio != -1) {
				moveScrollBar(currentRadio, 0);
			}
			replaceFragment(0);
			break;
		}

	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	/**
	 * 替换页面的fragment
	 * @param to
	 */
	private void replaceFragment(int to) {
		int from = currentRadio;
		FragmentTransaction fTransaction = mFManager.beginTransaction();
		BaseFragment fragment;
		if(from !=-1){
			fragment = fragments[from];
			// The previous child is only hidden, never removed, so its views and loaded data stay
			// alive.
			if(fragment != null){
				fTransaction.hide(fragment);
			}
		}
		
		if(to != -1){
			currentRadio = to;
			fragment = fragments[to];
			// A tab's fragment is added to saidan_content_item on its first visit only; later
			// visits just show the cached instance.
			if(fragment == null){
				fragment = createFragment(to);
				fragments[to] = fragment;
				fTransaction.add(R.id.saidan_content_item, fragment);
			}
			fTransaction.show(fragment);
		}
		fTransaction.commit();
	}

	/**
	 * 创建fragment
	 */
	private BaseFragment createFragment(int to) {
		BaseLifeCycleFragment fragment;
		// Any index other than 1 gives a RecommendFragment.
		switch (to) {
		case 0:
			fragment = new RecommendFragment();
			break;
		case 1:
			fragment = new SellWellFragment();
			break;
		default:
			fragment = new RecommendFragment();
			break;
		}
		return fragment;
	}

}
