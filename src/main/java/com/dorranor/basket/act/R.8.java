package com.dorranor.basket.act;

public final class R {
	public static final class style {
		public static final int AnimBottom = 0x7f0b0025;
		public static final int AppBaseTheme = 0x7f0b000b;
        public static final int AppTheme = 0x7f0b000c;
        public static final int BGroupTitlebarRadioButtonStyle = 0x7f0b0015;
        public static final int CStoreTitlebarRadioButtonStyle = 0x7f0b0016;
        public static final int CommoBlackLightTextView = 0x7f0b0022;
        public static final int CommoBlackTextView = 0x7f0b0021;
        public static final int CommoBlackXLightTextView = 0x7f0b0023;
        public static final int CommoPurpleTextView = 0x7f0b0020;
        public static final int CommodityLinearLayout = 0x7f0b001f;
        public static final int CustomCheckboxTheme = 0x7f0b0026;
        public static final int CustomTabPageIndicator = 0x7f0b0029;
        public static final int CustomTabPageIndicator_Text = 0x7f0b002a;
        public static final int CustomUnderlinePageIndicator = 0x7f0b002b;
        public static final int InputTextView = 0x7f0b002f;
        public static final int LoginEditText = 0x7f0b001e;
        public static final int MainTabRadioButtonStyle = 0x7f0b0014;
        public static final int MyAnimation = 0x7f0b0017;
        public static final int MyCheckBox = 0x7f0b0027;
        public static final int MyDialog = 0x7f0b000d;
        public static final int MyTheme = 0x7f0b0010;
        public static final int NavPage = 0x7f0b002d;
        public static final int ProgressLoadingStyle = 0x7f0b0024;
        public static final int RcDialog = 0x7f0b0001;
        public static final int RcTheme = 0x7f0b0000;
        public static final int RcTheme_ActionBar = 0x7f0b0002;
        public static final int RcTheme_ActionBar_Back = 0x7f0b0006;
        public static final int RcTheme_ActionBar_Button = 0x7f0b0003;
        public static final int RcTheme_ActionBar_Logo = 0x7f0b0005;
        public static final int RcTheme_ActionBar_Title = 0x7f0b0004;
        public static final int RcTheme_Setting = 0x7f0b0007;
        public static final int RcTheme_Setting_HighLight = 0x7f0b0009;
        public static final int RcTheme_Setting_Submit = 0x7f0b0008;
        public static final int RcTheme_Toolbar = 0x7f0b000a;
        public static final int StateImageView = 0x7f0b001a;
        public static final int StateLinearLayout = 0x7f0b0019;
        public static final int StateRightImageView = 0x7f0b001c;
        public static final int StateTextView = 0x7f0b001b;
        public static final int StyledIndicators = 0x7f0b0028;
        public static final int TabMenuText = 0x7f0b002e;
        public static final int TextAppearance_TabPageIndicator = 0x7f0b0040;
        public static final int Theme_PageIndicatorDefaults = 0x7f0b003d;
        public static final int Theme_UMDefault = 0x7f0b0039;
        public static final int Theme_UMDialog = 0x7f0b0038;
        public static final int TitleBarButtonGroup = 0x7f0b0011;
        public static final int TitleBarImageViewGroup = 0x7f0b0012;
        public static final int TitleBarTextViewGroup = 0x7f0b0013;
        public static final int Widget = 0x7f0b003e;
        public static final int Widget_IconPageIndicator = 0x7f0b0041;
        public static final int Widget_TabPageIndicator = 0x7f0b003f;
        public static final int WinDialog = 0x7f0b002c;
        public static final int com_app_weibo_theme_dialog = 0x7f0b0018;
        public static final int commentRatingBar = 0x7f0b000f;
        public static final int roomRatingBar = 0x7f0b000e;
        public static final int setRightImageView = 0x7f0b001d;
        public static final int umeng_socialize_action_bar_item_im = 0x7f0b0031;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0032;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0030;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f0b0036;
        public static final int umeng_socialize_dialog_animations = 0x7f0b0035;
        public static final int umeng_socialize_divider = 0x7f0b003a;
        public static final int umeng_socialize_edit_padding = 0x7f0b003c;
        public static final int umeng_socialize_list_item = 0x7f0b003b;
        public static final int umeng_socialize_popup_dialog = 0x7f0b0034;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0033;
        public static final int umeng_socialize_shareboard_animation = 0x7f0b0037;
    }

	public static final class styleable {
		/** Attributes that can be used with a AsyncImageView.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #AsyncImageView_shape com.dorranor.basket.act:shape}</code></td><td></td></tr>
		       <tr><td><code>{@link #AsyncImageView_defDrawable com.dorranor.basket.act:defDrawable}</code></td><td></td></tr>
		       </table>
		       @see #AsyncImageView_shape
		       @see #AsyncImageView_defDrawable
		     */
		public static final int[] AsyncImageView = { 0x7f010018, 0x7f010019 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#defDrawable}
		     attribute's value can be found in the {@link #AsyncImageView} array.
		     */
		public static final int AsyncImageView_defDrawable = 1;

		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#shape}
		     attribute's value can be found in the {@link #AsyncImageView} array.
		     */
		public static final int AsyncImageView_shape = 0;
		/** Attributes that can be used with a CirclePageIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_centered_ com.dorranor.basket.act:centered}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_strokeWidth_ com.dorranor.basket.act:strokeWidth}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_fillColor com.dorranor.basket.act:fillColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_pageColor com.dorranor.basket.act:pageColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_radius_ com.dorranor.basket.act:radius}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_snap com.dorranor.basket.act:snap}</code></td><td></td></tr>
		       <tr><td><code>{@link #CirclePageIndicator_strokeColor com.dorranor.basket.act:strokeColor}</code></td><td></td></tr>
		       </table>
		       @see #CirclePageIndicator_android_orientation
		       @see #CirclePageIndicator_android_background
		       @see #CirclePageIndicator_centered_
		       @see #CirclePageIndicator_strokeWidth_
		       @see #CirclePageIndicator_fillColor
		       @see #CirclePageIndicator_pageColor
		       @see #CirclePageIndicator_radius_
		       @see #CirclePageIndicator_snap
		       @see #CirclePageIndicator_strokeColor
		     */
		public static final int[] CirclePageIndicator = {
				0x010100c4, 0x010100d4, 0x7f010026, 0x7f010028,
				0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
				0x7f01002e };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#centered_}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_centered_ = 2;
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#background}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_android_background = 1;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#fillColor}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_fillColor = 4;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#pageColor}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_pageColor = 5;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#radius_}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_radius_ = 6;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#snap}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_snap = 7;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#strokeColor}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_strokeColor = 8;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#strokeWidth_}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_strokeWidth_ = 3;
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#orientation}
		     attribute's value can be found in the {@link #CirclePageIndicator} array.
		     */
		public static final int CirclePageIndicator_android_orientation = 0;
		/** Attributes that can be used with a CircularImage.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #CircularImage_border_width com.dorranor.basket.act:border_width}</code></td><td></td></tr>
		       <tr><td><code>{@link #CircularImage_border_color com.dorranor.basket.act:border_color}</code></td><td></td></tr>
		       </table>
		       @see #CircularImage_border_width
		       @see #CircularImage_border_color
		     */
		public static final int[] CircularImage = { 0x7f01000f, 0x7f010010 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#border_color}
		     attribute's value can be found in the {@link #CircularImage} array.
		     */
		public static final int CircularImage_border_color = 1;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#border_width}
		     attribute's value can be found in the {@link #CircularImage} array.
		     */
		public static final int CircularImage_border_width = 0;
		/** Attributes that can be used with a CoverFrameLayout.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #CoverFrameLayout_coverView com.dorranor.basket.act:coverView}</code></td><td></td></tr>
		       <tr><td><code>{@link #CoverFrameLayout_triggerView com.dorranor.basket.act:triggerView}</code></td><td></td></tr>
		       <tr><td><code>{@link #CoverFrameLayout_triggerLimit com.dorranor.basket.act:triggerLimit}</code></td><td></td></tr>
		       </table>
		       @see #CoverFrameLayout_coverView
		       @see #CoverFrameLayout_triggerView
		       @see #CoverFrameLayout_triggerLimit
		     */
		public static final int[] CoverFrameLayout = { 0x7f01001d, 0x7f01001e,
				0x7f01001f };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#coverView}
		     attribute's value can be found in the {@link #CoverFrameLayout} array.
		     */
		public static final int CoverFrameLayout_coverView = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#triggerLimit}
		     attribute's value can be found in the {@link #CoverFrameLayout} array.
		     */
		public static final int CoverFrameLayout_triggerLimit = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#triggerView}
		     attribute's value can be found in the {@link #CoverFrameLayout} array.
		     */
		public static final int CoverFrameLayout_triggerView = 1;
		/** Attributes that can be used with a ImageViewPagerAttrs.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsViewHeight com.dorranor.basket.act:dotsViewHeight}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsSpacing com.dorranor.basket.act:dotsSpacing}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsMargin com.dorranor.basket.act:dotsMargin}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsFocusImage com.dorranor.basket.act:dotsFocusImage}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsBlurImage com.dorranor.basket.act:dotsBlurImage}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsBackground com.dorranor.basket.act:dotsBackground}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsBgAlpha com.dorranor.basket.act:dotsBgAlpha}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsGravity com.dorranor.basket.act:dotsGravity}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_changeInterval com.dorranor.basket.act:changeInterval}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_autoChange com.dorranor.basket.act:autoChange}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_recycleble com.dorranor.basket.act:recycleble}</code></td><td></td></tr>
		       <tr><td><code>{@link #ImageViewPagerAttrs_dotsIsAdd com.dorranor.basket.act:dotsIsAdd}</code></td><td></td></tr>
		       </table>
		       @see #ImageViewPagerAttrs_dotsViewHeight
		       @see #ImageViewPagerAttrs_dotsSpacing
		       @see #ImageViewPagerAttrs_dotsMargin
		       @see #ImageViewPagerAttrs_dotsFocusImage
		       @see #ImageViewPagerAttrs_dotsBlurImage
		       @see #ImageViewPagerAttrs_dotsBackground
		       @see #ImageViewPagerAttrs_dotsBgAlpha
		       @see #ImageViewPagerAttrs_dotsGravity
		       @see #ImageViewPagerAttrs_changeInterval
		       @see #ImageViewPagerAttrs_autoChange
		       @see #ImageViewPagerAttrs_recycleble
		       @see #ImageViewPagerAttrs_dotsIsAdd
		     */
		public static final int[] ImageViewPagerAttrs = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#autoChange}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_autoChange = 9;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#changeInterval}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_changeInterval = 8;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsBackground}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsBackground = 5;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsBgAlpha}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsBgAlpha = 6;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsBlurImage}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsBlurImage = 4;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsFocusImage}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsFocusImage = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsGravity}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsGravity = 7;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsIsAdd}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsIsAdd = 11;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsMargin}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsMargin = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsSpacing}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsSpacing = 1;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#dotsViewHeight}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_dotsViewHeight = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#recycleble}
		     attribute's value can be found in the {@link #ImageViewPagerAttrs} array.
		     */
		public static final int ImageViewPagerAttrs_recycleble = 10;
		/** Attributes that can be used with a LinePageIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #LinePageIndicator_android_background android:background}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_centered_ com.dorranor.basket.act:centered}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_selectedColor_ com.dorranor.basket.act:selectedColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_strokeWidth_ com.dorranor.basket.act:strokeWidth}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_unselectedColor_ com.dorranor.basket.act:unselectedColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_lineWidth com.dorranor.basket.act:lineWidth}</code></td><td></td></tr>
		       <tr><td><code>{@link #LinePageIndicator_gapWidth com.dorranor.basket.act:gapWidth}</code></td><td></td></tr>
		       </table>
		       @see #LinePageIndicator_android_background
		       @see #LinePageIndicator_centered_
		       @see #LinePageIndicator_selectedColor_
		       @see #LinePageIndicator_strokeWidth_
		       @see #LinePageIndicator_unselectedColor_
		       @see #LinePageIndicator_lineWidth
		       @see #LinePageIndicator_gapWidth
		     */
		public static final int[] LinePageIndicator = { 0x010100d4, 0x7f010026,
				0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002f, 0x7f010030 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#centered_}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_centered_ = 1;
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#background}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_android_background = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#gapWidth}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_gapWidth = 6;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#lineWidth}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_lineWidth = 5;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#selectedColor_}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_selectedColor_ = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#strokeWidth_}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_strokeWidth_ = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#unselectedColor_}
		     attribute's value can be found in the {@link #LinePageIndicator} array.
		     */
		public static final int LinePageIndicator_unselectedColor_ = 4;
		/** Attributes that can be used with a PullLayout.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #PullLayout_pull_limit com.dorranor.basket.act:pull_limit}</code></td><td></td></tr>
		       <tr><td><code>{@link #PullLayout_support_over com.dorranor.basket.act:support_over}</code></td><td></td></tr>
		       <tr><td><code>{@link #PullLayout_hold_adjust_type com.dorranor.basket.act:hold_adjust_type}</code></td><td></td></tr>
		       </table>
		       @see #PullLayout_pull_limit
		       @see #PullLayout_support_over
		       @see #PullLayout_hold_adjust_type
		     */
		public static final int[] PullLayout = { 0x7f010015, 0x7f010016,
				0x7f010017 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#hold_adjust_type}
		     attribute's value can be found in the {@link #PullLayout} array.
		     */
		public static final int PullLayout_hold_adjust_type = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#pull_limit}
		     attribute's value can be found in the {@link #PullLayout} array.
		     */
		public static final int PullLayout_pull_limit = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#support_over}
		     attribute's value can be found in the {@link #PullLayout} array.
		     */
		public static final int PullLayout_support_over = 1;
		/** Attributes that can be used with a SlipButton.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #SlipButton_slipButtonBG com.dorranor.basket.act:slipButtonBG}</code></td><td></td></tr>
		       <tr><td><code>{@link #SlipButton_slipButtonOff com.dorranor.basket.act:slipButtonOff}</code></td><td></td></tr>
		       <tr><td><code>{@link #SlipButton_slipButtonOn com.dorranor.basket.act:slipButtonOn}</code></td><td></td></tr>
		       </table>
		       @see #SlipButton_slipButtonBG
		       @see #SlipButton_slipButtonOff
		       @see #SlipButton_slipButtonOn
		     */
		public static final int[] SlipButton = { 0x7f01001a, 0x7f01001b,
				0x7f01001c };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#slipButtonBG}
		     attribute's value can be found in the {@link #SlipButton} array.
		     */
		public static final int SlipButton_slipButtonBG = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#slipButtonOff}
		     attribute's value can be found in the {@link #SlipButton} array.
		     */
		public static final int SlipButton_slipButtonOff = 1;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#slipButtonOn}
		     attribute's value can be found in the {@link #SlipButton} array.
		     */
		public static final int SlipButton_slipButtonOn = 2;
		/** Attributes that can be used with a StaggeredGridView.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #StaggeredGridView_drawSelectorOnTop com.dorranor.basket.act:drawSelectorOnTop}</code></td><td></td></tr>
		       <tr><td><code>{@link #StaggeredGridView_numColumns com.dorranor.basket.act:numColumns}</code></td><td></td></tr>
		       <tr><td><code>{@link #StaggeredGridView_itemMargin com.dorranor.basket.act:itemMargin}</code></td><td></td></tr>
		       </table>
		       @see #StaggeredGridView_drawSelectorOnTop
		       @see #StaggeredGridView_numColumns
		       @see #StaggeredGridView_itemMargin
		     */
		public static final int[] StaggeredGridView = { 0x7f01000c,
				0x7f01000d, 0x7f01000e };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#drawSelectorOnTop}
		     attribute's value can be found in the {@link #StaggeredGridView} array.
		     */
		public static final int StaggeredGridView_drawSelectorOnTop = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#itemMargin}
		     attribute's value can be found in the {@link #StaggeredGridView} array.
		     */
		public static final int StaggeredGridView_itemMargin = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#numColumns}
		     attribute's value can be found in the {@link #StaggeredGridView} array.
		     */
		public static final int StaggeredGridView_numColumns = 1;
		/** Attributes that can be used with a SwitchGroup.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #SwitchGroup_orientation com.dorranor.basket.act:orientation}</code></td><td></td></tr>
		       <tr><td><code>{@link #SwitchGroup_pinned_view com.dorranor.basket.act:pinned_view}</code></td><td></td></tr>
		       <tr><td><code>{@link #SwitchGroup_pinned_item com.dorranor.basket.act:pinned_item}</code></td><td></td></tr>
		       <tr><td><code>{@link #SwitchGroup_pinned_item_array com.dorranor.basket.act:pinned_item_array}</code></td><td></td></tr>
		       </table>
		       @see #SwitchGroup_orientation
		       @see #SwitchGroup_pinned_view
		       @see #SwitchGroup_pinned_item
		       @see #SwitchGroup_pinned_item_array
		     */
		public static final int[] SwitchGroup = { 0x7f010011, 0x7f010012,
				0x7f010013, 0x7f010014 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#orientation}
		     attribute's value can be found in the {@link #SwitchGroup} array.
		     */
		public static final int SwitchGroup_orientation = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#pinned_item}
		     attribute's value can be found in the {@link #SwitchGroup} array.
		     */
		public static final int SwitchGroup_pinned_item = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#pinned_item_array}
		     attribute's value can be found in the {@link #SwitchGroup} array.
		     */
		public static final int SwitchGroup_pinned_item_array = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#pinned_view}
		     attribute's value can be found in the {@link #SwitchGroup} array.
		     */
		public static final int SwitchGroup_pinned_view = 1;
		/** Attributes that can be used with a TitlePageIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #TitlePageIndicator_android_textSize android:textSize}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_android_textColor android:textColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_android_background android:background}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_selectedColor_ com.dorranor.basket.act:selectedColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_clipPadding com.dorranor.basket.act:clipPadding}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerColor com.dorranor.basket.act:footerColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerLineHeight com.dorranor.basket.act:footerLineHeight}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerIndicatorStyle com.dorranor.basket.act:footerIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerIndicatorHeight com.dorranor.basket.act:footerIndicatorHeight}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerIndicatorUnderlinePadding com.dorranor.basket.act:footerIndicatorUnderlinePadding}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_footerPadding com.dorranor.basket.act:footerPadding}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_linePosition com.dorranor.basket.act:linePosition}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_selectedBold com.dorranor.basket.act:selectedBold}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_titlePadding com.dorranor.basket.act:titlePadding}</code></td><td></td></tr>
		       <tr><td><code>{@link #TitlePageIndicator_topPadding com.dorranor.basket.act:topPadding}</code></td><td></td></tr>
		       </table>
		       @see #TitlePageIndicator_android_textSize
		       @see #TitlePageIndicator_android_textColor
		       @see #TitlePageIndicator_android_background
		       @see #TitlePageIndicator_selectedColor_
		       @see #TitlePageIndicator_clipPadding
		       @see #TitlePageIndicator_footerColor
		       @see #TitlePageIndicator_footerLineHeight
		       @see #TitlePageIndicator_footerIndicatorStyle
		       @see #TitlePageIndicator_footerIndicatorHeight
		       @see #TitlePageIndicator_footerIndicatorUnderlinePadding
		       @see #TitlePageIndicator_footerPadding
		       @see #TitlePageIndicator_linePosition
		       @see #TitlePageIndicator_selectedBold
		       @see #TitlePageIndicator_titlePadding
		       @see #TitlePageIndicator_topPadding
		     */
		public static final int[] TitlePageIndicator = { 0x01010095,
				0x01010098, 0x010100d4, 0x7f010027, 0x7f010031, 0x7f010032,
				0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
				0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b };
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#background}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_android_background = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#clipPadding}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_clipPadding = 4;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerColor}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerColor = 5;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerIndicatorHeight}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerIndicatorStyle}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerIndicatorUnderlinePadding}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerLineHeight}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerLineHeight = 6;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#footerPadding}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_footerPadding = 10;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#linePosition}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_linePosition = 11;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#selectedBold}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_selectedBold = 12;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#selectedColor_}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_selectedColor_ = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#titlePadding}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_titlePadding = 13;

		/**
		    <p>This symbol is the offset where the {@link android.R.attr#textSize}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_android_textSize = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#topPadding}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_topPadding = 14;
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#textColor}
		     attribute's value can be found in the {@link #TitlePageIndicator} array.
		     */
		public static final int TitlePageIndicator_android_textColor = 1;
		/** Attributes that can be used with a UnderlinePageIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #UnderlinePageIndicator_android_background android:background}</code></td><td></td></tr>
		       <tr><td><code>{@link #UnderlinePageIndicator_selectedColor_ com.dorranor.basket.act:selectedColor}</code></td><td></td></tr>
		       <tr><td><code>{@link #UnderlinePageIndicator_fades com.dorranor.basket.act:fades}</code></td><td></td></tr>
		       <tr><td><code>{@link #UnderlinePageIndicator_fadeDelay com.dorranor.basket.act:fadeDelay}</code></td><td></td></tr>
		       <tr><td><code>{@link #UnderlinePageIndicator_fadeLength com.dorranor.basket.act:fadeLength}</code></td><td></td></tr>
		       </table>
		       @see #UnderlinePageIndicator_android_background
		       @see #UnderlinePageIndicator_selectedColor_
		       @see #UnderlinePageIndicator_fades
		       @see #UnderlinePageIndicator_fadeDelay
		       @see #UnderlinePageIndicator_fadeLength
		     */
		public static final int[] UnderlinePageIndicator = { 0x010100d4,
				0x7f010027, 0x7f01003c, 0x7f01003d, 0x7f01003e };
		/**
		     <p>This symbol is the offset where the {@link android.R.attr#background}
		     attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		     */
		public static final int UnderlinePageIndicator_android_background = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#fadeDelay}
		     attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		     */
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#fadeLength}
		     attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		     */
		public static final int UnderlinePageIndicator_fadeLength = 4;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#fades}
		     attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		     */
		public static final int UnderlinePageIndicator_fades = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#selectedColor_}
		     attribute's value can be found in the {@link #UnderlinePageIndicator} array.
		     */
		public static final int UnderlinePageIndicator_selectedColor_ = 1;
		/** Attributes that can be used with a ViewPagerIndicator.
		       <p>Includes the following attributes:</p>
		       <table>
		       <colgroup align="left" />
		       <colgroup align="left" />
		       <tr><th>Attribute</th><th>Description</th></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.dorranor.basket.act:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle com.dorranor.basket.act:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.dorranor.basket.act:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.dorranor.basket.act:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.dorranor.basket.act:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
		       <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.dorranor.basket.act:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
		       </table>
		       @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
		       @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
		       @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
		       @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
		       @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
		       @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
		     */
		public static final int[] ViewPagerIndicator = { 0x7f010020,
				0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025 };
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiCirclePageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiIconPageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiLinePageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiTabPageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiTitlePageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		/**
		     <p>This symbol is the offset where the {@link com.dorranor.basket.act.R.attr#vpiUnderlinePageIndicatorStyle}
		     attribute's value can be found in the {@link #ViewPagerIndicator} array.
		     */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
	};
}
