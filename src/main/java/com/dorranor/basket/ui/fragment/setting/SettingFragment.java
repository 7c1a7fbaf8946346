/*
 * Builds a settings screen whose six rows open share, help, about and feedback detail fragments,
 * show an update toast or clear the cache. The cache size is worked out on a background thread by
 * CacheCleanUtil when the view is first built and posted back through a Handler to the clear
 * label. Clearing reruns the same CacheCleanUtil instance, only once it reports the state
 * clearCache checks for.
 */
package com.dorranor.basket.ui.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.setting.details.AboutSetFragment;
import com.dorranor.basket.ui.fragment.setting.details.HelpSetFragment;
import com.dorranor.basket.ui.fragment.setting.details.ServiceFragment;
import com.dorranor.basket.ui.fragment.setting.details.ShareSetFragment;
import com.dorranor.basket.utils.CacheCleanUtil;

public class SettingFragment extends BaseTitleFragment implements
		View.OnClickListener {
	/**
	 * Cached after the first onCreateView, so the layout is inflated and calculateCache runs once
	 * per fragment instance.
	 */
	private View rootView;
	// 缓存清理
	private CacheCleanUtil cacheCleanUtil;
	/**
	 * Label that shows the cache size string that arrives through handler.
	 */
	private TextView clear;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_setting, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("\u951f\u65a4\u62f7\u951f\u65a4\u62f7")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			((RelativeLayout) view.findViewById(R.id.setting_rl_share))
			.setOnClickListener(this);
			((RelativeLayout) view.findViewById(R.id.setting_rl_help))
			.setOnClickListener(this);
			((RelativeLayout) view.findViewById(R.id.setting_rl_clean))
			.setOnClickListener(this);
			((RelativeLayout) view.findViewById(R.id.setting_rl_about))
			.setOnClickListener(this);
			((RelativeLayout) view.findViewById(R.id.setting_rl_tucao))
			.setOnClickListener(this);
			((RelativeLayout) view.findViewById(R.id.setting_rl_gengxin))
			.setOnClickListener(this);

			clear = (TextView) view.findViewById(R.id.setting_tv_clear);
			calculateCache();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A reused view still attached to its old parent would fail when added again, so it is
		// detached first.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment; the
	 * worker's message must carry a String in obj, or the cast throws.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String cacheSize = (String) msg.obj;
			clear.setText(cacheSize);
		}
	};

	// 计算缓存大小
	private void calculateCache() {
		// A new CacheCleanUtil is made with handler, and clearCache reuses this same instance
		// later.
		cacheCleanUtil = new CacheCleanUtil(handler);
		// CacheCleanUtil runs on its own thread, off the UI thread. The label text arrives through
		// the handler.
		new Thread(cacheCleanUtil).start();
	}

	// 清空缓存
	private void clearCache() {
		// The same CacheCleanUtil instance is run again on its own thread, and only when getState()
		// returns 1. Before the size has been calculated, the tap does nothing.
		if (cacheCleanUtil != null
				&& cacheCleanUtil.getState() == 1) {
			new Thread(cacheCleanUtil).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_rl_share:
			// 分享软件
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						ShareSetFragment.class);
			}
			break;
		case R.id.setting_rl_help:
			// 帮助
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						HelpSetFragment.class);
			}
			break;
		case R.id.setting_rl_clean:
			// 清空缓存
			clearCache();
			break;
		case R.id.setting_rl_about:
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						AboutSetFragment.class);
			}
			break;
		case R.id.setting_rl_tucao:
			// 意见建议
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						ServiceFragment.class);
			}
			break;
		case R.id.setting_rl_gengxin:
			// 检查更新
			Toast.makeText(context,
					getResources().getString(R.string.tips_gengxin),
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
