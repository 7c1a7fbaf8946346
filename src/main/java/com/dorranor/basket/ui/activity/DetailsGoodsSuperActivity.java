/*
 * Base activity for Umeng social sharing. addCustomPlatforms registers handlers for WeChat
 * friends, WeChat moments, QQ and QZone. setShareContent builds one content object per platform
 * from the same image, title, text and link, hands each to mController, limits the panel to those
 * four platforms and opens it. setShareContent registers no handlers itself; they come only from
 * addCustomPlatforms.
 */
package com.dorranor.basket.ui.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Base of the goods detail screen: the share service and its platforms (WeChat, moments, QQ, QQ
 * zone), as the detail fragments get them from their base fragment.
 */
public class DetailsGoodsSuperActivity extends SuperActivity {
	/**
	 * Obtained with the same descriptor string as the controller in BaseFragment.
	 */
	protected UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/** 添加分享平台 */
	protected void addCustomPlatforms() {
		addWXPlatform();
		addQQQZonePlatform();
	}

	private void addWXPlatform() {
		// 微信好友
		UMWXHandler wxHandler = new UMWXHandler(this);
		wxHandler.addToSocialSDK();
		// 微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this);
		// setToCircle(true) makes this second WeChat handler the moments target; without it both
		// handlers would serve friend chats.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	private void addQQQZonePlatform() {
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this);
		qqSsoHandler.addToSocialSDK();
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this);
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * All four platforms get the same title, text, image and link, then the share panel opens.
	 */
	protected void setShareContent(String img, String title, String content,
			String url) {
		// A single UMImage built from the img string is shared by all four content objects.
		UMImage urlImage = new UMImage(this, img);
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		// WeChat content takes the image through setShareMedia, while the other three use
		// setShareImage.
		weixinContent.setShareMedia(urlImage);
		weixinContent.setTargetUrl(url);
		mController.setShareMedia(weixinContent);
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(urlImage);
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setShareImage(urlImage);
		qzone.setTargetUrl(url);
		mController.setShareMedia(qzone);
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(urlImage);
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);
		// Fixes which platforms the panel offers and in what order; content set for any other
		// platform would not appear.
		mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		mController.openShare(this, false);
	}

}
