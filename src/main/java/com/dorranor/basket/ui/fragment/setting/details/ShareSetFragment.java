/*
 * Shows a share page with one button. Tapping it registers share platforms through inherited
 * helpers, fills one share-content object per target with the same title, text, icon and link, and
 * opens the share panel of the inherited mController. The content is rebuilt on every tap, so the
 * app name resource and VolleyUtil.HOST are read fresh each time. The page view itself is built
 * once and reused.
 */
package com.dorranor.basket.ui.fragment.setting.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享软件：把应用分享到微信好友、朋友圈、QQ、QQ空间。
 */
public class ShareSetFragment extends BaseTitleFragment implements
		View.OnClickListener {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_set_share, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("分享软件")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			// Wired only on first build; the reused rootView keeps this listener.
			view.findViewById(R.id.set_share_btn).setOnClickListener(this);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.set_share_btn) {
			// Platform registration runs first because setShareContent ends by opening the share
			// panel.
			addWXPlatform();
			addQQQZonePlatform();
			setShareContent(getString(R.string.app_name), "买菜、买水果，送货到家",
					VolleyUtil.HOST);
		}
	}

	/**
	 * Each content type gets the same four fields, and the image is the launcher icon.
	 * setShareMedia is called once per type. The panel is then limited to the four SHARE_MEDIA
	 * values listed and opened over the host activity.
	 */
	private void setShareContent(String title, String content, String url) {
		UMImage localImage = new UMImage(getActivity(), R.drawable.ic_launcher);
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setShareMedia(localImage);
		weixinContent.setTargetUrl(url);
		mController.setShareMedia(weixinContent);
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(localImage);
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setShareImage(localImage);
		qzone.setTargetUrl(url);
		mController.setShareMedia(qzone);
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(localImage);
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);

		mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		mController.openShare(getActivity(), false);
	}
}
