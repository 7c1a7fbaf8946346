package com.dorranor.basket.act;

/**
 * Resource-ID class R. The nested id, integer, layout and menu classes hold
 * resource identifiers.
 */
public final class R {
    public static final class anim {
        public static final int btn_click_alpha_anim=0x7f040000;
        public static final int btn_click_scale_anim=0x7f040001;
        public static final int custom_item_anim=0x7f040002;
        public static final int layout_animation=0x7f040003;
        public static final int push_bottom_in=0x7f040004;
        public static final int push_bottom_in2=0x7f040005;
        public static final int push_bottom_out=0x7f040006;
        public static final int push_left_in=0x7f040007;
        public static final int push_left_in_activity=0x7f040008;
        public static final int push_left_out=0x7f040009;
        public static final int push_right_in=0x7f04000a;
        public static final int push_right_out=0x7f04000b;
        public static final int reverse_anim=0x7f04000c;
        public static final int rotating=0x7f04000d;
        public static final int shake_umeng_socialize_cycle_5=0x7f04000e;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f04000f;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040010;
        public static final int shake_umeng_socialize_edit_anim=0x7f040011;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040012;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f040013;
        public static final int slide_left_in=0x7f040014;
        public static final int slide_left_out=0x7f040015;
        public static final int slide_right_in=0x7f040016;
        public static final int slide_right_out=0x7f040017;
        public static final int umeng_socialize_fade_in=0x7f040018;
        public static final int umeng_socialize_fade_out=0x7f040019;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04001a;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04001b;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04001c;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04001d;
    }
    public static final class array {
        public static final int ares=0x7f050007;
        public static final int array_spinner=0x7f050001;
        public static final int function_list=0x7f050002;
        public static final int rc_emoji_array=0x7f050004;
        public static final int rc_emoji_code=0x7f050005;
        public static final int rc_emoji_int=0x7f050006;
        public static final int rc_search_letters=0x7f050003;
        public static final int sections=0x7f050000;
        public static final int starttip_list=0x7f050008;
    }
    public static final class attr {
        public static final int autoChange=0x7f010009;
        public static final int border_color=0x7f010010;
        public static final int border_width=0x7f01000f;
        public static final int centered_=0x7f010026;
        public static final int changeInterval=0x7f010008;
        public static final int clipPadding=0x7f010031;
        public static final int coverView=0x7f01001d;
        public static final int defDrawable=0x7f010019;
        public static final int dotsBackground=0x7f010005;
        public static final int dotsBgAlpha=0x7f010006;
        public static final int dotsBlurImage=0x7f010004;
        public static final int dotsFocusImage=0x7f010003;
        public static final int dotsGravity=0x7f010007;
        public static final int dotsIsAdd=0x7f01000b;
        public static final int dotsMargin=0x7f010002;
        public static final int dotsSpacing=0x7f010001;
        public static final int dotsViewHeight=0x7f010000;
        public static final int drawSelectorOnTop=0x7f01000c;
        public static final int fadeDelay=0x7f01003d;
        public static final int fadeLength=0x7f01003e;
        public static final int fades=0x7f01003c;
        public static final int fillColor=0x7f01002a;
        public static final int footerColor=0x7f010032;
        public static final int footerIndicatorHeight=0x7f010035;
        public static final int footerIndicatorStyle=0x7f010034;
        public static final int footerIndicatorUnderlinePadding=0x7f010036;
        public static final int footerLineHeight=0x7f010033;
        public static final int footerPadding=0x7f010037;
        public static final int gapWidth=0x7f010030;
        public static final int hold_adjust_type=0x7f010017;
        public static final int itemMargin=0x7f01000e;
        public static final int linePosition=0x7f010038;
        public static final int lineWidth=0x7f01002f;
        public static final int numColumns=0x7f01000d;
        public static final int orientation=0x7f010011;
        public static final int pageColor=0x7f01002b;
        public static final int pinned_item=0x7f010013;
        public static final int pinned_item_array=0x7f010014;
        public static final int pinned_view=0x7f010012;
        public static final int pull_limit=0x7f010015;
        public static final int radius_=0x7f01002c;
        public static final int recycleble=0x7f01000a;
        public static final int selectedBold=0x7f010039;
        public static final int selectedColor_=0x7f010027;
        public static final int shape=0x7f010018;
        public static final int slipButtonBG=0x7f01001a;
        public static final int slipButtonOff=0x7f01001b;
        public static final int slipButtonOn=0x7f01001c;
        public static final int snap=0x7f01002d;
        public static final int strokeColor=0x7f01002e;
        public static final int strokeWidth_=0x7f010028;
        public static final int support_over=0x7f010016;
        public static final int titlePadding=0x7f01003a;
        public static final int topPadding=0x7f01003b;
        public static final int triggerLimit=0x7f01001f;
        public static final int triggerView=0x7f01001e;
        public static final int unselectedColor_=0x7f010029;
        public static final int vpiCirclePageIndicatorStyle=0x7f010020;
        public static final int vpiIconPageIndicatorStyle=0x7f010021;
        public static final int vpiLinePageIndicatorStyle=0x7f010022;
        public static final int vpiTabPageIndicatorStyle=0x7f010024;
        public static final int vpiTitlePageIndicatorStyle=0x7f010023;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010025;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0c0000;
        public static final int default_circle_indicator_snap=0x7f0c0001;
        public static final int default_line_indicator_centered=0x7f0c0002;
        public static final int default_title_indicator_selected_bold=0x7f0c0003;
        public static final int default_underline_indicator_fades=0x7f0c0004;
    }
    public static final class color {
        public static final int aliceblue=0x7f070045;
        public static final int antiquewhite=0x7f07003b;
        public static final int app_bg=0x7f070002;
        public static final int app_bg_item_rootlayout=0x7f070003;
        public static final int app_color_text_green=0x7f070018;
        public static final int app_color_text_grey=0x7f070004;
        public static final int app_color_text_grey_light=0x7f070005;
        public static final int app_color_text_grey_light_light=0x7f070006;
        public static final int app_textcolor_content=0x7f070014;
        public static final int app_title=0x7f070001;
        public static final int aqua=0x7f07009a;
        public static final int aquamarine=0x7f07007b;
        public static final int azure=0x7f070043;
        public static final int beige=0x7f070040;
        public static final int bisque=0x7f070026;
        public static final int black=0x7f0700a9;
        public static final int blanchedalmond=0x7f070024;
        public static final int blue=0x7f0700a5;
        public static final int blueviolet=0x7f070074;
        public static final int bottom_tab_color_normal=0x7f070012;
        public static final int bottom_tab_color_press=0x7f070011;
        public static final int brown=0x7f070069;
        public static final int burlywood=0x7f07004d;
        public static final int cadetblue=0x7f070089;
        public static final int chartreuse=0x7f07007c;
        public static final int chocolate=0x7f070058;
        public static final int color_black=0x7f07000d;
        public static final int color_blue=0x7f070008;
        public static final int color_grey=0x7f070015;
        public static final int color_pink=0x7f07000c;
        public static final int color_purple=0x7f070009;
        public static final int color_red=0x7f07000a;
        public static final int color_white=0x7f070007;
        public static final int color_yellow=0x7f07000b;
        public static final int colors_actionbar=0x7f0700ea;
        public static final int coral=0x7f070030;
        public static final int cornflowerblue=0x7f070088;
        public static final int cornsilk=0x7f070020;
        public static final int crimson=0x7f070050;
        public static final int cyan=0x7f07009b;
        public static final int darkblue=0x7f0700a7;
        public static final int darkcyan=0x7f0700a1;
        public static final int darkgoldenrod=0x7f070060;
        public static final int darkgray=0x7f070067;
        public static final int darkgreen=0x7f0700a4;
        public static final int darkgrey=0x7f070068;
        public static final int darkkhaki=0x7f07005d;
        public static final int darkmagenta=0x7f070072;
        public static final int darkolivegreen=0x7f07008a;
        public static final int darkorange=0x7f07002f;
        public static final int darkorchid=0x7f07006b;
        public static final int darkred=0x7f070073;
        public static final int darksalmon=0x7f07004a;
        public static final int darkseagreen=0x7f070070;
        public static final int darkslateblue=0x7f07008d;
        public static final int darkslategray=0x7f070093;
        public static final int darkslategrey=0x7f070094;
        public static final int darkturquoise=0x7f07009f;
        public static final int darkviolet=0x7f07006d;
        public static final int deeppink=0x7f070034;
        public static final int deepskyblue=0x7f0700a0;
        public static final int default_circle_indicator_fill_color=0x7f0700e1;
        public static final int default_circle_indicator_page_color=0x7f0700e2;
        public static final int default_circle_indicator_stroke_color=0x7f0700e3;
        public static final int default_line_indicator_selected_color=0x7f0700e4;
        public static final int default_line_indicator_unselected_color=0x7f0700e5;
        public static final int default_title_indicator_footer_color=0x7f0700e6;
        public static final int default_title_indicator_selected_color=0x7f0700e7;
        public static final int default_title_indicator_text_color=0x7f0700e8;
        public static final int default_underline_indicator_selected_color=0x7f0700e9;
        public static final int dialog_conversation_line_color=0x7f0700bd;
        public static final int dimgray=0x7f070085;
        public static final int dimgrey=0x7f070086;
        public static final int dodgerblue=0x7f070098;
        public static final int firebrick=0x7f070061;
        public static final int floralwhite=0x7f07001e;
        public static final int forestgreen=0x7f070096;
        public static final int fuchsia=0x7f070035;
        public static final int gainsboro=0x7f07004f;
        public static final int ghostwhite=0x7f07003d;
        public static final int gold=0x7f07002a;
        public static final int goldenrod=0x7f070052;
        public static final int gray=0x7f070000;
        public static final int green=0x7f0700a3;
        public static final int greenyellow=0x7f070065;
        public static final int grey=0x7f070077;
        public static final int honeydew=0x7f070044;
        public static final int hotpink=0x7f070031;
        public static final int indianred=0x7f07005a;
        public static final int indigo=0x7f07008b;
        public static final int item_function_list_divider=0x7f0700b1;
        public static final int ivory=0x7f07001a;
        public static final int khaki=0x7f070046;
        public static final int lavender=0x7f07004b;
        public static final int lavenderblush=0x7f070022;
        public static final int lawngreen=0x7f07007d;
        public static final int lemonchiffon=0x7f07001f;
        public static final int light_blue=0x7f0700b2;
        public static final int lightblue=0x7f070066;
        public static final int lightcoral=0x7f070047;
        public static final int lightcyan=0x7f07004c;
        public static final int lightgoldenrodyellow=0x7f070039;
        public static final int lightgray=0x7f070055;
        public static final int lightgreen=0x7f07006f;
        public static final int lightgrey=0x7f070056;
        public static final int lightpink=0x7f07002c;
        public static final int lightsalmon=0x7f07002e;
        public static final int lightseagreen=0x7f070097;
        public static final int lightskyblue=0x7f070075;
        public static final int lightslategray=0x7f07007f;
        public static final int lightslategrey=0x7f070080;
        public static final int lightsteelblue=0x7f070063;
        public static final int lightyellow=0x7f07001b;
        public static final int lime=0x7f07009d;
        public static final int limegreen=0x7f070092;
        public static final int linen=0x7f07003a;
        public static final int magenta=0x7f070036;
        public static final int main_listview_item_newprice_textcolor=0x7f070013;
        public static final int maroon=0x7f07007a;
        public static final int mediumaquamarine=0x7f070087;
        public static final int mediumblue=0x7f0700a6;
        public static final int mediumorchid=0x7f07005f;
        public static final int mediumpurple=0x7f07006e;
        public static final int mediumseagreen=0x7f070091;
        public static final int mediumslateblue=0x7f07007e;
        public static final int mediumspringgreen=0x7f07009e;
        public static final int mediumturquoise=0x7f07008c;
        public static final int mediumvioletred=0x7f07005b;
        public static final int midnightblue=0x7f070099;
        public static final int mintcream=0x7f07003e;
        public static final int mistyrose=0x7f070025;
        public static final int moccasin=0x7f070027;
        public static final int navajowhite=0x7f070028;
        public static final int navpage=0x7f0700ad;
        public static final int navy=0x7f0700a8;
        public static final int oldlace=0x7f070038;
        public static final int olive=0x7f070078;
        public static final int olivedrab=0x7f070083;
        public static final int orange=0x7f07002d;
        public static final int orangered=0x7f070033;
        public static final int orchid=0x7f070053;
        public static final int palegoldenrod=0x7f070048;
        public static final int palegreen=0x7f07006c;
        public static final int paleturquoise=0x7f070064;
        public static final int palevioletred=0x7f070051;
        public static final int papayawhip=0x7f070023;
        public static final int peachpuff=0x7f070029;
        public static final int peru=0x7f070059;
        public static final int pink=0x7f07002b;
        public static final int plum=0x7f07004e;
        public static final int powderblue=0x7f070062;
        public static final int purple=0x7f070079;
        public static final int rc_bg_highlight=0x7f0700cb;
        public static final int rc_bg_toolbar=0x7f0700cc;
        public static final int rc_bottom_toolbar_bg=0x7f0700c8;
        public static final int rc_btn_submit=0x7f0700ca;
        public static final int rc_item_conversation_recevier_color=0x7f0700ba;
        public static final int rc_item_conversation_send_color=0x7f0700b9;
        public static final int rc_list_item_hover_color=0x7f0700bf;
        public static final int rc_list_item_istop_bg_color=0x7f0700c0;
        public static final int rc_list_item_normal_color=0x7f0700be;
        public static final int rc_list_item_selector=0x7f0700eb;
        public static final int rc_message_bar_control_color=0x7f0700bc;
        public static final int rc_message_bar_edit_color=0x7f0700bb;
        public static final int rc_rich_add_bg_color=0x7f0700b8;
        public static final int rc_rich_image_bg_color=0x7f0700b4;
        public static final int rc_rich_location_bg_color=0x7f0700b6;
        public static final int rc_rich_take_photo_bg_color=0x7f0700b5;
        public static final int rc_rich_voice_bg_color=0x7f0700b7;
        public static final int rc_switch_text_selector=0x7f0700ec;
        public static final int rc_text_color_primary=0x7f0700c1;
        public static final int rc_text_color_primary_inverse=0x7f0700c4;
        public static final int rc_text_color_secondary=0x7f0700c2;
        public static final int rc_text_color_secondary_inverse=0x7f0700c5;
        public static final int rc_text_color_select_btn_disable=0x7f0700c9;
        public static final int rc_text_color_tertiary=0x7f0700c3;
        public static final int rc_text_color_tertiary_inverse=0x7f0700c6;
        public static final int rc_text_color_warning=0x7f0700c7;
        public static final int rc_title_bg=0x7f0700b3;
        public static final int red=0x7f070037;
        public static final int register_green=0x7f0700ab;
        public static final int register_grey=0x7f0700aa;
        public static final int rosybrown=0x7f07005e;
        public static final int royalblue=0x7f07008f;
        public static final int saddlebrown=0x7f070071;
        public static final int salmon=0x7f07003c;
        public static final int sandybrown=0x7f070042;
        public static final int scrollbar_bg=0x7f070010;
        public static final int seagreen=0x7f070095;
        public static final int seashell=0x7f070021;
        public static final int selector_tabtext=0x7f0700ed;
        public static final int sienna=0x7f07006a;
        public static final int silver=0x7f07005c;
        public static final int skyblue=0x7f070076;
        public static final int slateblue=0x7f070084;
        public static final int slategray=0x7f070081;
        public static final int slategrey=0x7f070082;
        public static final int snow=0x7f07001d;
        public static final int software_textcolor=0x7f0700ee;
        public static final int springgreen=0x7f07009c;
        public static final int steelblue=0x7f07008e;
        public static final int tab_bg=0x7f070017;
        public static final int tabselect=0x7f07000e;
        public static final int tan=0x7f070057;
        public static final int teal=0x7f0700a2;
        public static final int textbg_red=0x7f07000f;
        public static final int textcolor_normal=0x7f0700ae;
        public static final int thistle=0x7f070054;
        public static final int title_bg=0x7f0700b0;
        public static final int tomato=0x7f070032;
        public static final int transparent_background=0x7f070016;
        public static final int turquoise=0x7f070090;
        public static final int umeng_socialize_color_group=0x7f0700ce;
        public static final int umeng_socialize_comments_bg=0x7f0700cd;
        public static final int umeng_socialize_divider=0x7f0700ac;
        public static final int umeng_socialize_edit_bg=0x7f0700d7;
        public static final int umeng_socialize_grid_divider_line=0x7f0700d8;
        public static final int umeng_socialize_list_item_bgcolor=0x7f0700d0;
        public static final int umeng_socialize_list_item_textcolor=0x7f0700cf;
        public static final int umeng_socialize_text_friends_list=0x7f0700d3;
        public static final int umeng_socialize_text_share_content=0x7f0700d4;
        public static final int umeng_socialize_text_time=0x7f0700d1;
        public static final int umeng_socialize_text_title=0x7f0700d2;
        public static final int umeng_socialize_text_ucenter=0x7f0700d6;
        public static final int umeng_socialize_ucenter_bg=0x7f0700d5;
        public static final int violet=0x7f070049;
        public static final int vpi__background_holo_dark=0x7f0700d9;
        public static final int vpi__background_holo_light=0x7f0700da;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0700dd;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0700de;
        public static final int vpi__bright_foreground_holo_dark=0x7f0700db;
        public static final int vpi__bright_foreground_holo_light=0x7f0700dc;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0700df;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0700e0;
        public static final int vpi__dark_theme=0x7f0700ef;
        public static final int vpi__light_theme=0x7f0700f0;
        public static final int welcome_onrange=0x7f0700af;
        public static final int wheat=0x7f070041;
        public static final int white=0x7f070019;
        public static final int whitesmoke=0x7f07003f;
        public static final int yellow=0x7f07001c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080002;
        public static final int alphabet_size=0x7f08037f;
        public static final int app_item_height=0x7f080003;
        public static final int app_shopping_car_fav=0x7f080025;
        public static final int app_textsize_fav=0x7f080024;
        public static final int app_textsize_large=0x7f080004;
        public static final int app_textsize_middle=0x7f080006;
        public static final int app_textsize_middle_large=0x7f080005;
        public static final int app_textsize_min=0x7f080009;
        public static final int app_textsize_min_small=0x7f080022;
        public static final int app_textsize_null=0x7f08000a;
        public static final int app_textsize_price=0x7f080023;
        public static final int app_textsize_small=0x7f080008;
        public static final int app_textsize_small_middle=0x7f080007;
        public static final int app_textsize_small_text=0x7f080021;
        public static final int app_userhead_item=0x7f08000b;
        public static final int bg_layout_radius=0x7f08001a;
        public static final int default_circle_indicator_radius=0x7f080382;
        public static final int default_circle_indicator_stroke_width=0x7f080383;
        public static final int default_line_indicator_gap_width=0x7f080385;
        public static final int default_line_indicator_line_width=0x7f080384;
        public static final int default_line_indicator_stroke_width=0x7f080386;
        public static final int default_title_indicator_clip_padding=0x7f080387;
        public static final int default_title_indicator_footer_indicator_height=0x7f080389;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f08038a;
        public static final int default_title_indicator_footer_line_height=0x7f080388;
        public static final int default_title_indicator_footer_padding=0x7f08038b;
        public static final int default_title_indicator_text_size=0x7f08038c;
        public static final int default_title_indicator_title_padding=0x7f08038d;
        public static final int default_title_indicator_top_padding=0x7f08038e;
        public static final int delete_action_len=0x7f08001e;
        public static final int headlayout_img_top=0x7f080020;
        public static final int home_listviw_height=0x7f080013;
        public static final int home_listviw_width=0x7f080014;
        public static final int image_gridview_dimen=0x7f08001d;
        public static final int line_gary_height=0x7f08001b;
        public static final int main_btn_=0x7f08001f;
        public static final int main_headview_dots_height=0x7f080012;
        public static final int main_headview_dots_margin=0x7f080010;
        public static final int main_headview_dots_padding=0x7f080011;
        public static final int progress_loading_display=0x7f08001c;
        public static final int px_to_dip_0=0x7f080026;
        public static final int px_to_dip_1=0x7f080027;
        public static final int px_to_dip_10=0x7f080030;
        public static final int px_to_dip_100=0x7f08008a;
        public static final int px_to_dip_101=0x7f08008b;
        public static final int px_to_dip_102=0x7f08008c;
        public static final int px_to_dip_103=0x7f08008d;
        public static final int px_to_dip_104=0x7f08008e;
        public static final int px_to_dip_105=0x7f08008f;
        public static final int px_to_dip_106=0x7f080090;
        public static final int px_to_dip_107=0x7f080091;
        public static final int px_to_dip_108=0x7f080092;
        public static final int px_to_dip_109=0x7f080093;
        public static final int px_to_dip_11=0x7f080031;
        public static final int px_to_dip_110=0x7f080094;
        public static final int px_to_dip_111=0x7f080095;
        public static final int px_to_dip_112=0x7f080096;
		public static final int px_to_dip_2 = 2131230760;
		public static final int px_to_dip_3 = 2131230761;
		public static final int px_to_dip_4 = 2131230762;
		public static final int px_to_dip_12 = 2131230770;
		public static final int px_to_dip_13 = 2131230771;
		public static final int px_to_dip_14 = 2131230772;
		public static final int px_to_dip_15 = 2131230773;
		public static final int px_to_dip_16 = 2131230774;
		public static final int px_to_dip_17 = 2131230775;
		public static final int px_to_dip_18 = 2131230776;
		public static final int px_to_dip_19 = 2131230777;
		public static final int px_to_dip_20 = 2131230778;
		public static final int px_to_dip_21 = 2131230779;
		public static final int px_to_dip_22 = 2131230780;
		public static final int px_to_dip_23 = 2131230781;
		public static final int px_to_dip_24 = 2131230782;
		public static final int px_to_dip_25 = 2131230783;
		public static final int px_to_dip_26 = 2131230784;
		public static final int px_to_dip_27 = 2131230785;
		public static final int px_to_dip_28 = 2131230786;
		public static final int px_to_dip_29 = 2131230787;
		public static final int px_to_dip_30 = 2131230788;
		public static final int px_to_dip_31 = 2131230789;
		public static final int px_to_dip_32 = 2131230790;
		public static final int px_to_dip_33 = 2131230791;
		public static final int px_to_dip_34 = 2131230792;
		public static final int px_to_dip_35 = 2131230793;
		public static final int px_to_dip_36 = 2131230794;
		public static final int px_to_dip_37 = 2131230795;
		public static final int px_to_dip_38 = 2131230796;
		public static final int px_to_dip_39 = 2131230797;
		public static final int px_to_dip_40 = 2131230798;
		public static final int px_to_dip_41 = 2131230799;
		public static final int px_to_dip_42 = 2131230800;
		public static final int px_to_dip_43 = 2131230801;
		public static final int px_to_dip_44 = 2131230802;
		public static final int px_to_dip_45 = 2131230803;
		public static final int px_to_dip_113 = 2131230871;
		public static final int px_to_dip_114 = 2131230872;
		public static final int px_to_dip_115 = 2131230873;
		public static final int px_to_dip_116 = 2131230874;
		public static final int px_to_dip_117 = 2131230875;
		public static final int px_to_dip_118 = 2131230876;
		public static final int px_to_dip_119 = 2131230877;
		public static final int px_to_dip_120 = 2131230878;
		public static final int px_to_dip_121 = 2131230879;
		public static final int px_to_dip_122 = 2131230880;
		public static final int px_to_dip_123 = 2131230881;
		public static final int px_to_dip_124 = 2131230882;
		public static final int px_to_dip_125 = 2131230883;
		public static final int px_to_dip_126 = 2131230884;
		public static final int px_to_dip_127 = 2131230885;
		public static final int px_to_dip_128 = 2131230886;
		public static final int px_to_dip_129 = 2131230887;
		public static final int px_to_dip_130 = 2131230888;
		public static final int px_to_dip_131 = 2131230889;
		public static final int px_to_dip_132 = 2131230890;
		public static final int px_to_dip_133 = 2131230891;
		public static final int px_to_dip_134 = 2131230892;
		public static final int px_to_dip_135 = 2131230893;
		public static final int px_to_dip_136 = 2131230894;
		public static final int px_to_dip_137 = 2131230895;
		public static final int px_to_dip_138 = 2131230896;
		public static final int px_to_dip_139 = 2131230897;
		public static final int px_to_dip_140 = 2131230898;
		public static final int px_to_dip_141 = 2131230899;
		public static final int px_to_dip_142 = 2131230900;
		public static final int px_to_dip_143 = 2131230901;
		public static final int px_to_dip_144 = 2131230902;
		public static final int px_to_dip_145 = 2131230903;
		public static final int px_to_dip_146 = 2131230904;
		public static final int px_to_dip_147 = 2131230905;
		public static final int px_to_dip_148 = 2131230906;
		public static final int px_to_dip_149 = 2131230907;
		public static final int px_to_dip_150 = 2131230908;
		public static final int px_to_dip_151 = 2131230909;
		public static final int px_to_dip_152 = 2131230910;
		public static final int px_to_dip_153 = 2131230911;
		public static final int px_to_dip_154 = 2131230912;
		public static final int px_to_dip_155 = 2131230913;
		public static final int px_to_dip_156 = 2131230914;
		public static final int px_to_dip_157 = 2131230915;
		public static final int px_to_dip_158 = 2131230916;
		public static final int px_to_dip_159 = 2131230917;
		public static final int px_to_dip_160 = 2131230918;
		public static final int px_to_dip_161 = 2131230919;
		public static final int px_to_dip_162 = 2131230920;
		public static final int px_to_dip_163 = 2131230921;
		public static final int px_to_dip_164 = 2131230922;
		public static final int px_to_dip_165 = 2131230923;
		public static final int px_to_dip_166 = 2131230924;
		public static final int px_to_dip_167 = 2131230925;
		public static final int px_to_dip_168 = 2131230926;
		public static final int px_to_dip_169 = 2131230927;
		public static final int px_to_dip_170 = 2131230928;
		public static final int px_to_dip_171 = 2131230929;
		public static final int px_to_dip_172 = 2131230930;
		public static final int px_to_dip_173 = 2131230931;
		public static final int px_to_dip_174 = 2131230932;
		public static final int px_to_dip_175 = 2131230933;
		public static final int px_to_dip_176 = 2131230934;
		public static final int px_to_dip_177 = 2131230935;
		public static final int px_to_dip_178 = 2131230936;
		public static final int px_to_dip_179 = 2131230937;
		public static final int px_to_dip_180 = 2131230938;
		public static final int px_to_dip_181 = 2131230939;
		public static final int px_to_dip_182 = 2131230940;
		public static final int px_to_dip_183 = 2131230941;
		public static final int px_to_dip_184 = 2131230942;
		public static final int px_to_dip_185 = 2131230943;
		public static final int px_to_dip_186 = 2131230944;
		public static final int px_to_dip_187 = 2131230945;
		public static final int px_to_dip_188 = 2131230946;
		public static final int px_to_dip_189 = 2131230947;
		public static final int px_to_dip_190 = 2131230948;
		public static final int px_to_dip_191 = 2131230949;
		public static final int px_to_dip_192 = 2131230950;
		public static final int px_to_dip_193 = 2131230951;
		public static final int px_to_dip_194 = 2131230952;
		public static final int px_to_dip_195 = 2131230953;
		public static final int px_to_dip_196 = 2131230954;
		public static final int px_to_dip_197 = 2131230955;
		public static final int px_to_dip_198 = 2131230956;
		public static final int px_to_dip_199 = 2131230957;
		public static final int px_to_dip_200 = 2131230958;
		public static final int px_to_dip_201 = 2131230959;
		public static final int px_to_dip_202 = 2131230960;
		public static final int px_to_dip_203 = 2131230961;
		public static final int px_to_dip_204 = 2131230962;
		public static final int px_to_dip_205 = 2131230963;
		public static final int px_to_dip_206 = 2131230964;
		public static final int px_to_dip_207 = 2131230965;
		public static final int px_to_dip_208 = 2131230966;
		public static final int px_to_dip_209 = 2131230967;
		public static final int px_to_dip_210 = 2131230968;
		public static final int px_to_dip_211 = 2131230969;
		public static final int px_to_dip_212 = 2131230970;
		public static final int px_to_dip_213 = 2131230971;
		public static final int px_to_dip_214 = 2131230972;
		public static final int px_to_dip_215 = 2131230973;
		public static final int px_to_dip_216 = 2131230974;
		public static final int px_to_dip_217 = 2131230975;
		public static final int px_to_dip_218 = 2131230976;
		public static final int px_to_dip_219 = 2131230977;
		public static final int px_to_dip_220 = 2131230978;
		public static final int px_to_dip_221 = 2131230979;
		public static final int px_to_dip_222 = 2131230980;
		public static final int px_to_dip_223 = 2131230981;
		public static final int px_to_dip_224 = 2131230982;
		public static final int px_to_dip_225 = 2131230983;
		public static final int px_to_dip_226 = 2131230984;
		public static final int px_to_dip_227 = 2131230985;
		public static final int px_to_dip_228 = 2131230986;
		public static final int px_to_dip_229 = 2131230987;
		public static final int px_to_dip_230 = 2131230988;
		public static final int px_to_dip_231 = 2131230989;
		public static final int px_to_dip_232 = 2131230990;
		public static final int px_to_dip_233 = 2131230991;
		public static final int px_to_dip_234 = 2131230992;
		public static final int px_to_dip_235 = 2131230993;
		public static final int px_to_dip_236 = 2131230994;
		public static final int px_to_dip_237 = 2131230995;
		public static final int px_to_dip_238 = 2131230996;
		public static final int px_to_dip_239 = 2131230997;
		public static final int px_to_dip_240 = 2131230998;
		public static final int px_to_dip_241 = 2131230999;
		public static final int px_to_dip_242 = 2131231000;
		public static final int px_to_dip_243 = 2131231001;
		public static final int px_to_dip_244 = 2131231002;
		public static final int px_to_dip_245 = 2131231003;
		public static final int px_to_dip_246 = 2131231004;
		public static final int px_to_dip_247 = 2131231005;
		public static final int px_to_dip_248 = 2131231006;
		public static final int px_to_dip_249 = 2131231007;
		public static final int px_to_dip_250 = 2131231008;
		public static final int px_to_dip_251 = 2131231009;
		public static final int px_to_dip_252 = 2131231010;
		public static final int px_to_dip_253 = 2131231011;
		public static final int px_to_dip_254 = 2131231012;
		public static final int px_to_dip_255 = 2131231013;
		public static final int px_to_dip_256 = 2131231014;
		public static final int px_to_dip_257 = 2131231015;
		public static final int px_to_dip_258 = 2131231016;
		public static final int px_to_dip_259 = 2131231017;
		public static final int px_to_dip_260 = 2131231018;
		public static final int px_to_dip_261 = 2131231019;
		public static final int px_to_dip_262 = 2131231020;
		public static final int px_to_dip_263 = 2131231021;
		public static final int px_to_dip_264 = 2131231022;
		public static final int px_to_dip_265 = 2131231023;
		public static final int px_to_dip_266 = 2131231024;
		public static final int px_to_dip_267 = 2131231025;
		public static final int px_to_dip_268 = 2131231026;
		public static final int px_to_dip_269 = 2131231027;
		public static final int px_to_dip_270 = 2131231028;
		public static final int px_to_dip_271 = 2131231029;
		public static final int px_to_dip_272 = 2131231030;
		public static final int px_to_dip_273 = 2131231031;
		public static final int px_to_dip_274 = 2131231032;
		public static final int px_to_dip_275 = 2131231033;
		public static final int px_to_dip_276 = 2131231034;
		public static final int px_to_dip_277 = 2131231035;
		public static final int px_to_dip_278 = 2131231036;
		public static final int px_to_dip_279 = 2131231037;
		public static final int px_to_dip_280 = 2131231038;
		public static final int px_to_dip_281 = 2131231039;
		public static final int px_to_dip_282 = 2131231040;
		public static final int px_to_dip_283 = 2131231041;
		public static final int px_to_dip_284 = 2131231042;
		public static final int px_to_dip_285 = 2131231043;
		public static final int px_to_dip_286 = 2131231044;
		public static final int px_to_dip_287 = 2131231045;
		public static final int px_to_dip_288 = 2131231046;
		public static final int px_to_dip_289 = 2131231047;
		public static final int px_to_dip_290 = 2131231048;
		public static final int px_to_dip_291 = 2131231049;
		public static final int px_to_dip_292 = 2131231050;
		public static final int px_to_dip_293 = 2131231051;
		public static final int px_to_dip_294 = 2131231052;
		public static final int px_to_dip_295 = 2131231053;
		public static final int px_to_dip_296 = 2131231054;
		public static final int px_to_dip_297 = 2131231055;
		public static final int px_to_dip_298 = 2131231056;
		public static final int px_to_dip_299 = 2131231057;
		public static final int px_to_dip_300 = 2131231058;
		public static final int px_to_dip_301 = 2131231059;
		public static final int px_to_dip_302 = 2131231060;
		public static final int px_to_dip_303 = 2131231061;
		public static final int px_to_dip_304 = 2131231062;
		public static final int px_to_dip_305 = 2131231063;
		public static final int px_to_dip_306 = 2131231064;
		public static final int px_to_dip_307 = 2131231065;
		public static final int px_to_dip_308 = 2131231066;
		public static final int px_to_dip_309 = 2131231067;
		public static final int px_to_dip_310 = 2131231068;
		public static final int px_to_dip_311 = 2131231069;
		public static final int px_to_dip_312 = 2131231070;
		public static final int px_to_dip_313 = 2131231071;
		public static final int px_to_dip_314 = 2131231072;
		public static final int px_to_dip_315 = 2131231073;
		public static final int px_to_dip_316 = 2131231074;
		public static final int px_to_dip_317 = 2131231075;
		public static final int px_to_dip_318 = 2131231076;
		public static final int px_to_dip_319 = 2131231077;
		public static final int px_to_dip_320 = 2131231078;
		public static final int px_to_dip_321 = 2131231079;
		public static final int px_to_dip_322 = 2131231080;
		public static final int px_to_dip_323 = 2131231081;
		public static final int px_to_dip_324 = 2131231082;
		public static final int px_to_dip_325 = 2131231083;
		public static final int px_to_dip_326 = 2131231084;
		public static final int px_to_dip_327 = 2131231085;
		public static final int px_to_dip_328 = 2131231086;
		public static final int px_to_dip_329 = 2131231087;
		public static final int px_to_dip_330 = 2131231088;
		public static final int px_to_dip_331 = 2131231089;
		public static final int px_to_dip_332 = 2131231090;
		public static final int px_to_dip_333 = 2131231091;
		public static final int px_to_dip_334 = 2131231092;
		public static final int px_to_dip_335 = 2131231093;
		public static final int px_to_dip_336 = 2131231094;
		public static final int px_to_dip_337 = 2131231095;
		public static final int px_to_dip_338 = 2131231096;
		public static final int px_to_dip_339 = 2131231097;
		public static final int px_to_dip_340 = 2131231098;
		public static final int px_to_dip_341 = 2131231099;
		public static final int px_to_dip_342 = 2131231100;
		public static final int px_to_dip_343 = 2131231101;
		public static final int px_to_dip_344 = 2131231102;
		public static final int px_to_dip_345 = 2131231103;
		public static final int px_to_dip_346 = 2131231104;
		public static final int px_to_dip_347 = 2131231105;
		public static final int px_to_dip_348 = 2131231106;
		public static final int px_to_dip_349 = 2131231107;
		public static final int px_to_dip_350 = 2131231108;
		public static final int px_to_dip_351 = 2131231109;
		public static final int px_to_dip_352 = 2131231110;
		public static final int px_to_dip_353 = 2131231111;
		public static final int px_to_dip_354 = 2131231112;
		public static final int px_to_dip_355 = 2131231113;
		public static final int px_to_dip_356 = 2131231114;
		public static final int px_to_dip_357 = 2131231115;
		public static final int px_to_dip_358 = 2131231116;
		public static final int px_to_dip_359 = 2131231117;
		public static final int px_to_dip_360 = 2131231118;
		public static final int px_to_dip_361 = 2131231119;
		public static final int px_to_dip_362 = 2131231120;
		public static final int px_to_dip_363 = 2131231121;
		public static final int px_to_dip_364 = 2131231122;
		public static final int px_to_dip_365 = 2131231123;
		public static final int px_to_dip_366 = 2131231124;
		public static final int px_to_dip_367 = 2131231125;
		public static final int px_to_dip_368 = 2131231126;
		public static final int px_to_dip_369 = 2131231127;
		public static final int px_to_dip_370 = 2131231128;
		public static final int px_to_dip_371 = 2131231129;
		public static final int px_to_dip_372 = 2131231130;
		public static final int px_to_dip_373 = 2131231131;
		public static final int px_to_dip_374 = 2131231132;
		public static final int px_to_dip_375 = 2131231133;
		public static final int px_to_dip_376 = 2131231134;
		public static final int px_to_dip_377 = 2131231135;
		public static final int px_to_dip_378 = 2131231136;
		public static final int px_to_dip_379 = 2131231137;
		public static final int px_to_dip_380 = 2131231138;
		public static final int px_to_dip_381 = 2131231139;
		public static final int px_to_dip_382 = 2131231140;
		public static final int px_to_dip_383 = 2131231141;
		public static final int px_to_dip_384 = 2131231142;
		public static final int px_to_dip_385 = 2131231143;
		public static final int px_to_dip_386 = 2131231144;
		public static final int px_to_dip_387 = 2131231145;
		public static final int px_to_dip_388 = 2131231146;
		public static final int px_to_dip_389 = 2131231147;
		public static final int px_to_dip_390 = 2131231148;
		public static final int px_to_dip_391 = 2131231149;
		public static final int px_to_dip_392 = 2131231150;
		public static final int px_to_dip_393 = 2131231151;
		public static final int px_to_dip_394 = 2131231152;
		public static final int px_to_dip_395 = 2131231153;
		public static final int px_to_dip_396 = 2131231154;
		public static final int px_to_dip_397 = 2131231155;
		public static final int px_to_dip_398 = 2131231156;
		public static final int px_to_dip_399 = 2131231157;
		public static final int px_to_dip_400 = 2131231158;
		public static final int px_to_dip_401 = 2131231159;
		public static final int px_to_dip_402 = 2131231160;
		public static final int px_to_dip_403 = 2131231161;
		public static final int px_to_dip_404 = 2131231162;
		public static final int px_to_dip_405 = 2131231163;
		public static final int px_to_dip_406 = 2131231164;
		public static final int px_to_dip_407 = 2131231165;
		public static final int px_to_dip_408 = 2131231166;
		public static final int px_to_dip_409 = 2131231167;
		public static final int px_to_dip_410 = 2131231168;
		public static final int px_to_dip_411 = 2131231169;
		public static final int px_to_dip_412 = 2131231170;
		public static final int px_to_dip_413 = 2131231171;
		public static final int px_to_dip_414 = 2131231172;
		public static final int px_to_dip_415 = 2131231173;
		public static final int px_to_dip_416 = 2131231174;
		public static final int px_to_dip_417 = 2131231175;
		public static final int px_to_dip_418 = 2131231176;
		public static final int px_to_dip_419 = 2131231177;
		public static final int px_to_dip_420 = 2131231178;
		public static final int px_to_dip_421 = 2131231179;
		public static final int px_to_dip_422 = 2131231180;
		public static final int px_to_dip_423 = 2131231181;
		public static final int px_to_dip_424 = 2131231182;
		public static final int px_to_dip_425 = 2131231183;
		public static final int px_to_dip_426 = 2131231184;
		public static final int px_to_dip_427 = 2131231185;
		public static final int px_to_dip_428 = 2131231186;
		public static final int px_to_dip_429 = 2131231187;
		public static final int px_to_dip_430 = 2131231188;
		public static final int px_to_dip_431 = 2131231189;
		public static final int px_to_dip_432 = 2131231190;
		public static final int px_to_dip_433 = 2131231191;
		public static final int px_to_dip_434 = 2131231192;
		public static final int px_to_dip_435 = 2131231193;
		public static final int px_to_dip_436 = 2131231194;
		public static final int px_to_dip_437 = 2131231195;
		public static final int px_to_dip_438 = 2131231196;
		public static final int px_to_dip_439 = 2131231197;
		public static final int px_to_dip_440 = 2131231198;
		public static final int px_to_dip_441 = 2131231199;
		public static final int px_to_dip_442 = 2131231200;
		public static final int px_to_dip_443 = 2131231201;
		public static final int px_to_dip_444 = 2131231202;
		public static final int px_to_dip_445 = 2131231203;
		public static final int px_to_dip_446 = 2131231204;
		public static final int px_to_dip_447 = 2131231205;
		public static final int px_to_dip_448 = 2131231206;
		public static final int px_to_dip_449 = 2131231207;
		public static final int px_to_dip_450 = 2131231208;
		public static final int px_to_dip_451 = 2131231209;
		public static final int px_to_dip_452 = 2131231210;
		public static final int px_to_dip_453 = 2131231211;
        public static final int px_to_dip_5 = 0x7f08002b;
        public static final int px_to_dip_6 = 0x7f08002c;
        public static final int px_to_dip_7 = 0x7f08002d;
        public static final int px_to_dip_46 = 0x7f080054;
        public static final int px_to_dip_47 = 0x7f080055;
        public static final int px_to_dip_48 = 0x7f080056;
        public static final int px_to_dip_49 = 0x7f080057;
        public static final int px_to_dip_50 = 0x7f080058;
        public static final int px_to_dip_51 = 0x7f080059;
        public static final int px_to_dip_52 = 0x7f08005a;
        public static final int px_to_dip_53 = 0x7f08005b;
        public static final int px_to_dip_54 = 0x7f08005c;
        public static final int px_to_dip_55 = 0x7f08005d;
        public static final int px_to_dip_56 = 0x7f08005e;
        public static final int px_to_dip_57 = 0x7f08005f;
        public static final int px_to_dip_58 = 0x7f080060;
        public static final int px_to_dip_59 = 0x7f080061;
        public static final int px_to_dip_60 = 0x7f080062;
        public static final int px_to_dip_61 = 0x7f080063;
        public static final int px_to_dip_62 = 0x7f080064;
        public static final int px_to_dip_63 = 0x7f080065;
        public static final int px_to_dip_64 = 0x7f080066;
        public static final int px_to_dip_65 = 0x7f080067;
        public static final int px_to_dip_66 = 0x7f080068;
        public static final int px_to_dip_67 = 0x7f080069;
        public static final int px_to_dip_68 = 0x7f08006a;
        public static final int px_to_dip_69 = 0x7f08006b;
        public static final int px_to_dip_70 = 0x7f08006c;
        public static final int px_to_dip_71 = 0x7f08006d;
        public static final int px_to_dip_72 = 0x7f08006e;
        public static final int px_to_dip_73 = 0x7f08006f;
        public static final int px_to_dip_74 = 0x7f080070;
        public static final int px_to_dip_75 = 0x7f080071;
        public static final int px_to_dip_76 = 0x7f080072;
        public static final int px_to_dip_77 = 0x7f080073;
        public static final int px_to_dip_78 = 0x7f080074;
        public static final int px_to_dip_79 = 0x7f080075;
        public static final int px_to_dip_454 = 0x7f0801ec;
        public static final int px_to_dip_455 = 0x7f0801ed;
        public static final int px_to_dip_456 = 0x7f0801ee;
        public static final int px_to_dip_457 = 0x7f0801ef;
        public static final int px_to_dip_458 = 0x7f0801f0;
        public static final int px_to_dip_459 = 0x7f0801f1;
        public static final int px_to_dip_460 = 0x7f0801f2;
        public static final int px_to_dip_461 = 0x7f0801f3;
        public static final int px_to_dip_462 = 0x7f0801f4;
        public static final int px_to_dip_463 = 0x7f0801f5;
        public static final int px_to_dip_464 = 0x7f0801f6;
        public static final int px_to_dip_465 = 0x7f0801f7;
        public static final int px_to_dip_466 = 0x7f0801f8;
        public static final int px_to_dip_467 = 0x7f0801f9;
        public static final int px_to_dip_468 = 0x7f0801fa;
        public static final int px_to_dip_469 = 0x7f0801fb;
        public static final int px_to_dip_470 = 0x7f0801fc;
        public static final int px_to_dip_471 = 0x7f0801fd;
        public static final int px_to_dip_472 = 0x7f0801fe;
        public static final int px_to_dip_473 = 0x7f0801ff;
        public static final int px_to_dip_474 = 0x7f080200;
        public static final int px_to_dip_475 = 0x7f080201;
        public static final int px_to_dip_476 = 0x7f080202;
        public static final int px_to_dip_477 = 0x7f080203;
        public static final int px_to_dip_478 = 0x7f080204;
        public static final int px_to_dip_479 = 0x7f080205;
        public static final int px_to_dip_480 = 0x7f080206;
        public static final int px_to_dip_481 = 0x7f080207;
        public static final int px_to_dip_482 = 0x7f080208;
        public static final int px_to_dip_483 = 0x7f080209;
        public static final int px_to_dip_484 = 0x7f08020a;
        public static final int px_to_dip_485 = 0x7f08020b;
        public static final int px_to_dip_486 = 0x7f08020c;
        public static final int px_to_dip_487 = 0x7f08020d;
        public static final int px_to_dip_488 = 0x7f08020e;
        public static final int px_to_dip_489 = 0x7f08020f;
        public static final int px_to_dip_490 = 0x7f080210;
        public static final int px_to_dip_491 = 0x7f080211;
        public static final int px_to_dip_492 = 0x7f080212;
        public static final int px_to_dip_493 = 0x7f080213;
        public static final int px_to_dip_494 = 0x7f080214;
        public static final int px_to_dip_495 = 0x7f080215;
        public static final int px_to_dip_496 = 0x7f080216;
        public static final int px_to_dip_497 = 0x7f080217;
        public static final int px_to_dip_498 = 0x7f080218;
        public static final int px_to_dip_499 = 0x7f080219;
        public static final int px_to_dip_500 = 0x7f08021a;
        public static final int px_to_dip_501 = 0x7f08021b;
        public static final int px_to_dip_502 = 0x7f08021c;
        public static final int px_to_dip_503 = 0x7f08021d;
        public static final int px_to_dip_504 = 0x7f08021e;
        public static final int px_to_dip_505 = 0x7f08021f;
        public static final int px_to_dip_506 = 0x7f080220;
        public static final int px_to_dip_507 = 0x7f080221;
        public static final int px_to_dip_508 = 0x7f080222;
        public static final int px_to_dip_509 = 0x7f080223;
        public static final int px_to_dip_510 = 0x7f080224;
        public static final int px_to_dip_511 = 0x7f080225;
        public static final int px_to_dip_512 = 0x7f080226;
        public static final int px_to_dip_513 = 0x7f080227;
        public static final int px_to_dip_514 = 0x7f080228;
        public static final int px_to_dip_515 = 0x7f080229;
        public static final int px_to_dip_516 = 0x7f08022a;
        public static final int px_to_dip_517 = 0x7f08022b;
        public static final int px_to_dip_518 = 0x7f08022c;
        public static final int px_to_dip_519 = 0x7f08022d;
        public static final int px_to_dip_520 = 0x7f08022e;
        public static final int px_to_dip_521 = 0x7f08022f;
        public static final int px_to_dip_522 = 0x7f080230;
        public static final int px_to_dip_523 = 0x7f080231;
        public static final int px_to_dip_524 = 0x7f080232;
        public static final int px_to_dip_525 = 0x7f080233;
        public static final int px_to_dip_526 = 0x7f080234;
        public static final int px_to_dip_527 = 0x7f080235;
        public static final int px_to_dip_528 = 0x7f080236;
        public static final int px_to_dip_529 = 0x7f080237;
        public static final int px_to_dip_530 = 0x7f080238;
        public static final int px_to_dip_531 = 0x7f080239;
        public static final int px_to_dip_532 = 0x7f08023a;
        public static final int px_to_dip_533 = 0x7f08023b;
        public static final int px_to_dip_534 = 0x7f08023c;
        public static final int px_to_dip_535 = 0x7f08023d;
        public static final int px_to_dip_536 = 0x7f08023e;
        public static final int px_to_dip_537 = 0x7f08023f;
        public static final int px_to_dip_538 = 0x7f080240;
        public static final int px_to_dip_539 = 0x7f080241;
        public static final int px_to_dip_540 = 0x7f080242;
        public static final int px_to_dip_541 = 0x7f080243;
        public static final int px_to_dip_542 = 0x7f080244;
        public static final int px_to_dip_543 = 0x7f080245;
        public static final int px_to_dip_544 = 0x7f080246;
        public static final int px_to_dip_545 = 0x7f080247;
        public static final int px_to_dip_546 = 0x7f080248;
        public static final int px_to_dip_547 = 0x7f080249;
        public static final int px_to_dip_548 = 0x7f08024a;
        public static final int px_to_dip_549 = 0x7f08024b;
        public static final int px_to_dip_550 = 0x7f08024c;
        public static final int px_to_dip_551 = 0x7f08024d;
        public static final int px_to_dip_552 = 0x7f08024e;
        public static final int px_to_dip_553 = 0x7f08024f;
        public static final int px_to_dip_554 = 0x7f080250;
        public static final int px_to_dip_555 = 0x7f080251;
        public static final int px_to_dip_556 = 0x7f080252;
        public static final int px_to_dip_557 = 0x7f080253;
        public static final int px_to_dip_558 = 0x7f080254;
        public static final int px_to_dip_559 = 0x7f080255;
        public static final int px_to_dip_560 = 0x7f080256;
        public static final int px_to_dip_561 = 0x7f080257;
        public static final int px_to_dip_562 = 0x7f080258;
        public static final int px_to_dip_563 = 0x7f080259;
        public static final int px_to_dip_564 = 0x7f08025a;
        public static final int px_to_dip_565 = 0x7f08025b;
        public static final int px_to_dip_566 = 0x7f08025c;
        public static final int px_to_dip_567 = 0x7f08025d;
        public static final int px_to_dip_568 = 0x7f08025e;
        public static final int px_to_dip_569 = 0x7f08025f;
        public static final int px_to_dip_570 = 0x7f080260;
        public static final int px_to_dip_571 = 0x7f080261;
        public static final int px_to_dip_572 = 0x7f080262;
        public static final int px_to_dip_573 = 0x7f080263;
        public static final int px_to_dip_574 = 0x7f080264;
        public static final int px_to_dip_575 = 0x7f080265;
        public static final int px_to_dip_576 = 0x7f080266;
        public static final int px_to_dip_577 = 0x7f080267;
        public static final int px_to_dip_578 = 0x7f080268;
        public static final int px_to_dip_579 = 0x7f080269;
        public static final int px_to_dip_580 = 0x7f08026a;
        public static final int px_to_dip_581 = 0x7f08026b;
        public static final int px_to_dip_582 = 0x7f08026c;
        public static final int px_to_dip_583 = 0x7f08026d;
        public static final int px_to_dip_584 = 0x7f08026e;
        public static final int px_to_dip_585 = 0x7f08026f;
        public static final int px_to_dip_586 = 0x7f080270;
        public static final int px_to_dip_587 = 0x7f080271;
        public static final int px_to_dip_588 = 0x7f080272;
        public static final int px_to_dip_589 = 0x7f080273;
        public static final int px_to_dip_590 = 0x7f080274;
        public static final int px_to_dip_591 = 0x7f080275;
        public static final int px_to_dip_592 = 0x7f080276;
        public static final int px_to_dip_593 = 0x7f080277;
        public static final int px_to_dip_594 = 0x7f080278;
        public static final int px_to_dip_595 = 0x7f080279;
        public static final int px_to_dip_596 = 0x7f08027a;
        public static final int px_to_dip_597 = 0x7f08027b;
        public static final int px_to_dip_598 = 0x7f08027c;
        public static final int px_to_dip_599 = 0x7f08027d;
        public static final int px_to_dip_600 = 0x7f08027e;
        public static final int px_to_dip_601 = 0x7f08027f;
        public static final int px_to_dip_602 = 0x7f080280;
        public static final int px_to_dip_603 = 0x7f080281;
        public static final int px_to_dip_604 = 0x7f080282;
        public static final int px_to_dip_605 = 0x7f080283;
        public static final int px_to_dip_606 = 0x7f080284;
        public static final int px_to_dip_607 = 0x7f080285;
        public static final int px_to_dip_608 = 0x7f080286;
        public static final int px_to_dip_609 = 0x7f080287;
        public static final int px_to_dip_610 = 0x7f080288;
        public static final int px_to_dip_611 = 0x7f080289;
        public static final int px_to_dip_612 = 0x7f08028a;
        public static final int px_to_dip_613 = 0x7f08028b;
        public static final int px_to_dip_614 = 0x7f08028c;
        public static final int px_to_dip_615 = 0x7f08028d;
        public static final int px_to_dip_616 = 0x7f08028e;
        public static final int px_to_dip_617 = 0x7f08028f;
        public static final int px_to_dip_618 = 0x7f080290;
        public static final int px_to_dip_619 = 0x7f080291;
        public static final int px_to_dip_620 = 0x7f080292;
        public static final int px_to_dip_621 = 0x7f080293;
        public static final int px_to_dip_622 = 0x7f080294;
        public static final int px_to_dip_623 = 0x7f080295;
        public static final int px_to_dip_624 = 0x7f080296;
        public static final int px_to_dip_625 = 0x7f080297;
        public static final int px_to_dip_626 = 0x7f080298;
        public static final int px_to_dip_627 = 0x7f080299;
        public static final int px_to_dip_628 = 0x7f08029a;
        public static final int px_to_dip_629 = 0x7f08029b;
        public static final int px_to_dip_630 = 0x7f08029c;
        public static final int px_to_dip_631 = 0x7f08029d;
        public static final int px_to_dip_632 = 0x7f08029e;
        public static final int px_to_dip_633 = 0x7f08029f;
        public static final int px_to_dip_634 = 0x7f0802a0;
        public static final int px_to_dip_635 = 0x7f0802a1;
        public static final int px_to_dip_636 = 0x7f0802a2;
        public static final int px_to_dip_637 = 0x7f0802a3;
        public static final int px_to_dip_638 = 0x7f0802a4;
        public static final int px_to_dip_639 = 0x7f0802a5;
        public static final int px_to_dip_640 = 0x7f0802a6;
        public static final int px_to_dip_641 = 0x7f0802a7;
        public static final int px_to_dip_642 = 0x7f0802a8;
        public static final int px_to_dip_643 = 0x7f0802a9;
        public static final int px_to_dip_644 = 0x7f0802aa;
        public static final int px_to_dip_645 = 0x7f0802ab;
        public static final int px_to_dip_646 = 0x7f0802ac;
        public static final int px_to_dip_647 = 0x7f0802ad;
        public static final int px_to_dip_648 = 0x7f0802ae;
        public static final int px_to_dip_649 = 0x7f0802af;
        public static final int px_to_dip_650 = 0x7f0802b0;
        public static final int px_to_dip_651 = 0x7f0802b1;
        public static final int px_to_dip_652 = 0x7f0802b2;
        public static final int px_to_dip_653 = 0x7f0802b3;
        public static final int px_to_dip_654 = 0x7f0802b4;
        public static final int px_to_dip_655 = 0x7f0802b5;
        public static final int px_to_dip_656 = 0x7f0802b6;
        public static final int px_to_dip_657 = 0x7f0802b7;
        public static final int px_to_dip_658 = 0x7f0802b8;
        public static final int px_to_dip_659 = 0x7f0802b9;
        public static final int px_to_dip_660 = 0x7f0802ba;
        public static final int px_to_dip_661 = 0x7f0802bb;
        public static final int px_to_dip_662 = 0x7f0802bc;
        public static final int px_to_dip_663 = 0x7f0802bd;
        public static final int px_to_dip_664 = 0x7f0802be;
        public static final int px_to_dip_665 = 0x7f0802bf;
        public static final int px_to_dip_666 = 0x7f0802c0;
        public static final int px_to_dip_667 = 0x7f0802c1;
        public static final int px_to_dip_668 = 0x7f0802c2;
        public static final int px_to_dip_669 = 0x7f0802c3;
        public static final int px_to_dip_670 = 0x7f0802c4;
        public static final int px_to_dip_671 = 0x7f0802c5;
        public static final int px_to_dip_672 = 0x7f0802c6;
        public static final int px_to_dip_673 = 0x7f0802c7;
        public static final int px_to_dip_674 = 0x7f0802c8;
        public static final int px_to_dip_675 = 0x7f0802c9;
        public static final int px_to_dip_676 = 0x7f0802ca;
        public static final int px_to_dip_677 = 0x7f0802cb;
        public static final int px_to_dip_678 = 0x7f0802cc;
        public static final int px_to_dip_679 = 0x7f0802cd;
        public static final int px_to_dip_680 = 0x7f0802ce;
        public static final int px_to_dip_681 = 0x7f0802cf;
        public static final int px_to_dip_682 = 0x7f0802d0;
        public static final int px_to_dip_683 = 0x7f0802d1;
        public static final int px_to_dip_684 = 0x7f0802d2;
        public static final int px_to_dip_685 = 0x7f0802d3;
        public static final int px_to_dip_686 = 0x7f0802d4;
        public static final int px_to_dip_687 = 0x7f0802d5;
        public static final int px_to_dip_688 = 0x7f0802d6;
        public static final int px_to_dip_689 = 0x7f0802d7;
        public static final int px_to_dip_690 = 0x7f0802d8;
        public static final int px_to_dip_691 = 0x7f0802d9;
        public static final int px_to_dip_692 = 0x7f0802da;
        public static final int px_to_dip_693 = 0x7f0802db;
        public static final int px_to_dip_694 = 0x7f0802dc;
        public static final int px_to_dip_695 = 0x7f0802dd;
        public static final int px_to_dip_696 = 0x7f0802de;
        public static final int px_to_dip_697 = 0x7f0802df;
        public static final int px_to_dip_698 = 0x7f0802e0;
        public static final int px_to_dip_699 = 0x7f0802e1;
        public static final int px_to_dip_700 = 0x7f0802e2;
        public static final int px_to_dip_701 = 0x7f0802e3;
        public static final int px_to_dip_702 = 0x7f0802e4;
        public static final int px_to_dip_703 = 0x7f0802e5;
        public static final int px_to_dip_704 = 0x7f0802e6;
        public static final int px_to_dip_705 = 0x7f0802e7;
        public static final int px_to_dip_706 = 0x7f0802e8;
        public static final int px_to_dip_707 = 0x7f0802e9;
        public static final int px_to_dip_708 = 0x7f0802ea;
        public static final int px_to_dip_709 = 0x7f0802eb;
        public static final int px_to_dip_710 = 0x7f0802ec;
        public static final int px_to_dip_711 = 0x7f0802ed;
        public static final int px_to_dip_712 = 0x7f0802ee;
        public static final int px_to_dip_713 = 0x7f0802ef;
        public static final int px_to_dip_714 = 0x7f0802f0;
        public static final int px_to_dip_715 = 0x7f0802f1;
        public static final int px_to_dip_716 = 0x7f0802f2;
        public static final int px_to_dip_717 = 0x7f0802f3;
        public static final int px_to_dip_718 = 0x7f0802f4;
        public static final int px_to_dip_719 = 0x7f0802f5;
        public static final int px_to_dip_720 = 0x7f0802f6;
        public static final int px_to_dip_721 = 0x7f0802f7;
        public static final int px_to_dip_722 = 0x7f0802f8;
        public static final int px_to_dip_723 = 0x7f0802f9;
        public static final int px_to_dip_724 = 0x7f0802fa;
        public static final int px_to_dip_725 = 0x7f0802fb;
        public static final int px_to_dip_726 = 0x7f0802fc;
        public static final int px_to_dip_727 = 0x7f0802fd;
        public static final int px_to_dip_728 = 0x7f0802fe;
        public static final int px_to_dip_729 = 0x7f0802ff;
        public static final int px_to_dip_730 = 0x7f080300;
        public static final int px_to_dip_731 = 0x7f080301;
        public static final int px_to_dip_732 = 0x7f080302;
        public static final int px_to_dip_733 = 0x7f080303;
        public static final int px_to_dip_734 = 0x7f080304;
        public static final int px_to_dip_735 = 0x7f080305;
        public static final int px_to_dip_736 = 0x7f080306;
        public static final int px_to_dip_737 = 0x7f080307;
        public static final int px_to_dip_738 = 0x7f080308;
        public static final int px_to_dip_739 = 0x7f080309;
        public static final int px_to_dip_740 = 0x7f08030a;
        public static final int px_to_dip_741 = 0x7f08030b;
        public static final int px_to_dip_742 = 0x7f08030c;
        public static final int px_to_dip_743 = 0x7f08030d;
        public static final int px_to_dip_744 = 0x7f08030e;
        public static final int px_to_dip_745 = 0x7f08030f;
        public static final int px_to_dip_746 = 0x7f080310;
        public static final int px_to_dip_747 = 0x7f080311;
        public static final int px_to_dip_748 = 0x7f080312;
        public static final int px_to_dip_749 = 0x7f080313;
        public static final int px_to_dip_750 = 0x7f080314;
        public static final int px_to_dip_751 = 0x7f080315;
        public static final int px_to_dip_752 = 0x7f080316;
        public static final int px_to_dip_753 = 0x7f080317;
        public static final int px_to_dip_754 = 0x7f080318;
        public static final int px_to_dip_755 = 0x7f080319;
        public static final int px_to_dip_756 = 0x7f08031a;
        public static final int px_to_dip_757 = 0x7f08031b;
        public static final int px_to_dip_758 = 0x7f08031c;
        public static final int px_to_dip_759 = 0x7f08031d;
        public static final int px_to_dip_760 = 0x7f08031e;
        public static final int px_to_dip_761 = 0x7f08031f;
        public static final int px_to_dip_762 = 0x7f080320;
        public static final int px_to_dip_763 = 0x7f080321;
        public static final int px_to_dip_764 = 0x7f080322;
        public static final int px_to_dip_765 = 0x7f080323;
        public static final int px_to_dip_766 = 0x7f080324;
        public static final int px_to_dip_767 = 0x7f080325;
        public static final int px_to_dip_768 = 0x7f080326;
        public static final int px_to_dip_769 = 0x7f080327;
        public static final int px_to_dip_770 = 0x7f080328;
        public static final int px_to_dip_771 = 0x7f080329;
        public static final int px_to_dip_772 = 0x7f08032a;
        public static final int px_to_dip_773 = 0x7f08032b;
        public static final int px_to_dip_774 = 0x7f08032c;
        public static final int px_to_dip_775 = 0x7f08032d;
        public static final int px_to_dip_776 = 0x7f08032e;
        public static final int px_to_dip_777 = 0x7f08032f;
        public static final int px_to_dip_778 = 0x7f080330;
        public static final int px_to_dip_779 = 0x7f080331;
        public static final int px_to_dip_780 = 0x7f080332;
        public static final int px_to_dip_781 = 0x7f080333;
        public static final int px_to_dip_782 = 0x7f080334;
        public static final int px_to_dip_783 = 0x7f080335;
        public static final int px_to_dip_784 = 0x7f080336;
        public static final int px_to_dip_785 = 0x7f080337;
        public static final int px_to_dip_786 = 0x7f080338;
        public static final int px_to_dip_787 = 0x7f080339;
        public static final int px_to_dip_788 = 0x7f08033a;
        public static final int px_to_dip_789 = 0x7f08033b;
        public static final int px_to_dip_790 = 0x7f08033c;
        public static final int px_to_dip_791 = 0x7f08033d;
        public static final int px_to_dip_792 = 0x7f08033e;
        public static final int px_to_dip_793 = 0x7f08033f;
        public static final int px_to_dip_794 = 0x7f080340;
        public static final int px_to_dip_795=0x7f080341;
        public static final int px_to_dip_796=0x7f080342;
        public static final int px_to_dip_797=0x7f080343;
        public static final int px_to_dip_798=0x7f080344;
        public static final int px_to_dip_799=0x7f080345;
        public static final int px_to_dip_8=0x7f08002e;
        public static final int px_to_dip_80=0x7f080076;
        public static final int px_to_dip_800=0x7f080346;
        public static final int px_to_dip_801=0x7f080347;
        public static final int px_to_dip_802=0x7f080348;
        public static final int px_to_dip_803=0x7f080349;
        public static final int px_to_dip_804=0x7f08034a;
        public static final int px_to_dip_805=0x7f08034b;
        public static final int px_to_dip_806=0x7f08034c;
        public static final int px_to_dip_807=0x7f08034d;
        public static final int px_to_dip_808=0x7f08034e;
        public static final int px_to_dip_809=0x7f08034f;
        public static final int px_to_dip_81=0x7f080077;
        public static final int px_to_dip_810=0x7f080350;
        public static final int px_to_dip_811=0x7f080351;
        public static final int px_to_dip_812=0x7f080352;
        public static final int px_to_dip_813=0x7f080353;
        public static final int px_to_dip_814=0x7f080354;
        public static final int px_to_dip_815=0x7f080355;
        public static final int px_to_dip_816=0x7f080356;
        public static final int px_to_dip_817=0x7f080357;
        public static final int px_to_dip_818=0x7f080358;
        public static final int px_to_dip_819=0x7f080359;
        public static final int px_to_dip_82=0x7f080078;
        public static final int px_to_dip_820=0x7f08035a;
        public static final int px_to_dip_821=0x7f08035b;
        public static final int px_to_dip_822=0x7f08035c;
        public static final int px_to_dip_823=0x7f08035d;
        public static final int px_to_dip_824=0x7f08035e;
        public static final int px_to_dip_825=0x7f08035f;
        public static final int px_to_dip_826=0x7f080360;
        public static final int px_to_dip_827=0x7f080361;
        public static final int px_to_dip_828=0x7f080362;
        public static final int px_to_dip_829=0x7f080363;
        public static final int px_to_dip_83=0x7f080079;
        public static final int px_to_dip_830=0x7f080364;
        public static final int px_to_dip_831=0x7f080365;
        public static final int px_to_dip_832=0x7f080366;
        public static final int px_to_dip_833=0x7f080367;
        public static final int px_to_dip_834=0x7f080368;
        public static final int px_to_dip_835=0x7f080369;
        public static final int px_to_dip_836=0x7f08036a;
        public static final int px_to_dip_837=0x7f08036b;
        public static final int px_to_dip_838=0x7f08036c;
        public static final int px_to_dip_839=0x7f08036d;
        public static final int px_to_dip_84=0x7f08007a;
        public static final int px_to_dip_840=0x7f08036e;
        public static final int px_to_dip_841=0x7f08036f;
        public static final int px_to_dip_842=0x7f080370;
        public static final int px_to_dip_843=0x7f080371;
        public static final int px_to_dip_844=0x7f080372;
        public static final int px_to_dip_845=0x7f080373;
        public static final int px_to_dip_846=0x7f080374;
        public static final int px_to_dip_847=0x7f080375;
        public static final int px_to_dip_848=0x7f080376;
        public static final int px_to_dip_849=0x7f080377;
        public static final int px_to_dip_85=0x7f08007b;
        public static final int px_to_dip_86=0x7f08007c;
        public static final int px_to_dip_87=0x7f08007d;
        public static final int px_to_dip_88=0x7f08007e;
        public static final int px_to_dip_89=0x7f08007f;
        public static final int px_to_dip_9=0x7f08002f;
        public static final int px_to_dip_90=0x7f080080;
        public static final int px_to_dip_91=0x7f080081;
        public static final int px_to_dip_92=0x7f080082;
        public static final int px_to_dip_93=0x7f080083;
        public static final int px_to_dip_94=0x7f080084;
        public static final int px_to_dip_95=0x7f080085;
        public static final int px_to_dip_96=0x7f080086;
        public static final int px_to_dip_97=0x7f080087;
        public static final int px_to_dip_98=0x7f080088;
        public static final int px_to_dip_99=0x7f080089;
        public static final int px_to_sp_18=0x7f080378;
        public static final int px_to_sp_21=0x7f080379;
        public static final int px_to_sp_22=0x7f08037a;
        public static final int px_to_sp_23=0x7f08037b;
        public static final int px_to_sp_24=0x7f08037c;
        public static final int px_to_sp_26=0x7f08037d;
        public static final int rc_rich_text_icon_margin=0x7f08037e;
        public static final int state_edit_intro_edittext_height=0x7f080016;
        public static final int state_edit_intro_edittext_linespace=0x7f080018;
        public static final int state_edit_intro_edittext_padding=0x7f080017;
        public static final int state_edit_intro_margin=0x7f080019;
        public static final int state_layout_margin_hor=0x7f080015;
        public static final int title_leftimage_width=0x7f080001;
        public static final int titlebar_imageview_margin_hor=0x7f08000e;
        public static final int titlebar_imageview_tip_margin=0x7f08000f;
        public static final int titlebar_layout_height=0x7f08000c;
        public static final int titlebar_title_textsize=0x7f08000d;
        public static final int umeng_socialize_pad_window_height=0x7f080380;
        public static final int umeng_socialize_pad_window_width=0x7f080381;
    }
    public static final class drawable {
        public static final int action_bar_icon=0x7f020000;
        public static final int actionbar_back_indicator=0x7f020001;
        public static final int actionbar_compat_background=0x7f020002;
        public static final int actionbar_compat_button=0x7f020003;
        public static final int actionbar_compat_separator=0x7f020004;
        public static final int add_adr=0x7f020005;
        public static final int add_photo=0x7f020006;
        public static final int addcount=0x7f020007;
        public static final int adr_defult=0x7f020008;
        public static final int adr_phone=0x7f020009;
        public static final int adr_user=0x7f02000a;
        public static final int adress=0x7f02000b;
        public static final int adsress_moren_bg=0x7f02000c;
        public static final int alipay_bg=0x7f02000d;
        public static final int area=0x7f02000e;
        public static final int area1=0x7f02000f;
        public static final int area_arrow=0x7f020010;
        public static final int arr=0x7f020011;
        public static final int arrow=0x7f020012;
        public static final int arrow_down=0x7f020013;
        public static final int arrow_up=0x7f020014;
        public static final int assort=0x7f020015;
        public static final int baoyou=0x7f020016;
        public static final int bg_layout_radius_white=0x7f020017;
        public static final int bg_layout_radiusnull_white=0x7f020018;
        public static final int bgroup_item_bg_min=0x7f020019;
        public static final int bgroup_item_time=0x7f02001a;
        public static final int bgroup_tab_color_selector=0x7f02001b;
        public static final int bgroup_title_color_selector=0x7f02001c;
        public static final int btn_bg_pressed=0x7f02001d;
        public static final int btn_bg_selected=0x7f02001e;
        public static final int btn_gray_f=0x7f02001f;
        public static final int btn_gray_n=0x7f020020;
        public static final int btn_gray_press=0x7f020021;
        public static final int btn_green_f=0x7f020022;
        public static final int btn_green_n=0x7f020023;
        public static final int btn_green_nor=0x7f020024;
        public static final int btn_green_press=0x7f020025;
        public static final int business_area=0x7f020026;
        public static final int business_assort=0x7f020027;
        public static final int button_selector_gray=0x7f020028;
        public static final int button_selector_green=0x7f020029;
        public static final int button_selector_left=0x7f02002a;
        public static final int button_selector_right=0x7f02002b;
        public static final int cailanzipay=0x7f02002c;
        public static final int camare_bg=0x7f02002d;
        public static final int carlist_count=0x7f02002e;
        public static final int cart_check=0x7f02002f;
        public static final int cart_checked=0x7f020030;
        public static final int cart_item_child_img=0x7f020031;
        public static final int cart_item_img=0x7f020032;
        public static final int checkbox=0x7f020033;
        public static final int checkbox_empty=0x7f020034;
        public static final int checkbox_selector=0x7f020035;
        public static final int chujia_kuan=0x7f020036;
        public static final int circle=0x7f020037;
        public static final int classification=0x7f020038;
        public static final int close=0x7f020039;
        public static final int close_t=0x7f02003a;
        public static final int color_purple_bg=0x7f02003b;
        public static final int comment_rating=0x7f02003c;
        public static final int comment_rating_bar=0x7f02003d;
        public static final int concern=0x7f02003e;
        public static final int concrete_background=0x7f02003f;
        public static final int condition_bg=0x7f020040;
        public static final int confirm_jiage=0x7f020041;
        public static final int conversation_list_msg_sending=0x7f020042;
        public static final int countdisplay=0x7f020043;
        public static final int coupunt=0x7f020044;
        public static final int creditorder_tab_state_bg=0x7f020045;
        public static final int cstore_bg_product=0x7f020046;
        public static final int cstore_conversion_bg_duihuan=0x7f020047;
        public static final int cstore_drawable_scrollbar=0x7f020048;
        public static final int custom_tab_indicator_divider=0x7f020049;
        public static final int daifahuo=0x7f02004a;
        public static final int daifukuan=0x7f02004b;
        public static final int daipingjia=0x7f02004c;
        public static final int daishouhuo=0x7f02004d;
        public static final int data_image=0x7f02004e;
        public static final int de_tencent=0x7f02004f;
        public static final int default_banner_img=0x7f020050;
        public static final int default_bg_user=0x7f020051;
        public static final int default_newimg=0x7f020052;
        public static final int del_icon_normal=0x7f020053;
        public static final int delete_icon=0x7f020054;
        public static final int details_icon=0x7f020055;
        public static final int discount=0x7f020056;
        public static final int divider=0x7f020057;
        public static final int dot=0x7f020058;
        public static final int dot_blur=0x7f020059;
        public static final int dot_focus=0x7f02005a;
        public static final int dot_focused=0x7f02005b;
        public static final int dot_normal=0x7f02005c;
        public static final int e=0x7f02005d;
        public static final int edit_bg=0x7f02005e;
        public static final int exit_user=0x7f02005f;
        public static final int fav=0x7f020060;
        public static final int footbg=0x7f020061;
        public static final int fuwu=0x7f020062;
        public static final int goods_price_check=0x7f020063;
        public static final int goods_price_uncheck=0x7f020064;
        public static final int goodsitem=0x7f020065;
        public static final int gps_src=0x7f020066;
        public static final int green=0x7f020067;
        public static final int grey_rect=0x7f020068;
        public static final int guide_no_select=0x7f020069;
        public static final int guide_selected=0x7f02006a;
        public static final int hengxian=0x7f02006b;
        public static final int hengxian1=0x7f02006c;
        public static final int hengxian2=0x7f02006d;
        public static final int holder_bg=0x7f02006e;
        public static final int home=0x7f02006f;
        public static final int huise_background=0x7f020070;
        public static final int i=0x7f020071;
        public static final int ic_launcher=0x7f020072;
        public static final int ic_title_home_default=0x7f020073;
        public static final int ic_title_refresh_default=0x7f020074;
        public static final int ic_title_share_default=0x7f020075;
        public static final int icon=0x7f020076;
        public static final int icon_selector=0x7f020077;
        public static final int invitefriend_btn_bg=0x7f020078;
        public static final int invitefriend_guize_bg=0x7f020079;
        public static final int invitefriend_join_bg=0x7f02007a;
        public static final int invitefriend_title_bg=0x7f02007b;
        public static final int item_=0x7f02007c;
        public static final int item_assure=0x7f02007d;
        public static final int item_point_bg=0x7f02007e;
        public static final int item_sale=0x7f02007f;
        public static final int j=0x7f020080;
        public static final int jiesuan_bg=0x7f020081;
        public static final int jiesuan_bg_grey=0x7f020082;
        public static final int key_code_del_press=0x7f020083;
        public static final int key_code_normal=0x7f020084;
        public static final int key_code_press=0x7f020085;
        public static final int keyboard_del_selector=0x7f020086;
        public static final int keyboard_selector=0x7f020087;
        public static final int kuaidi_icon=0x7f020088;
        public static final int left_f=0x7f020089;
        public static final int left_n=0x7f02008a;
        public static final int list_item_bg=0x7f02008b;
        public static final int load_failed=0x7f02008c;
        public static final int load_succeed=0x7f02008d;
        public static final int loading=0x7f02008e;
        public static final int loading_0=0x7f02008f;
        public static final int location3=0x7f020090;
        public static final int location_marker=0x7f020091;
        public static final int login_btn=0x7f020092;
        public static final int login_edit_bg_noselect=0x7f020093;
        public static final int login_edit_bg_selected=0x7f020094;
        public static final int login_edittext_bg=0x7f020095;
        public static final int login_resetpasswd_bg_tij=0x7f020096;
        public static final int login_resetpasswd_bg_vertif=0x7f020097;
        public static final int login_rigist_bg_fangge=0x7f020098;
        public static final int login_white_btn=0x7f020099;
        public static final int logo=0x7f02009a;
        public static final int logo_demo=0x7f02009b;
        public static final int main_classify_20_bg=0x7f02009c;
        public static final int main_classify_99_bg=0x7f02009d;
        public static final int main_classify_cooke_bg=0x7f02009e;
        public static final int main_classify_cuisine_bg=0x7f02009f;
        public static final int main_classify_drink_bg=0x7f0200a0;
        public static final int main_classify_fruit_bg=0x7f0200a1;
        public static final int main_classify_hot_bg=0x7f0200a2;
        public static final int main_classify_more_bg=0x7f0200a3;
        public static final int main_classify_plant_bg=0x7f0200a4;
        public static final int main_classify_seafood_bg=0x7f0200a5;
        public static final int main_classify_snacks_bg=0x7f0200a6;
        public static final int main_classify_tonic_bg=0x7f0200a7;
        public static final int main_listvitem_head=0x7f0200a8;
        public static final int main_listvitm_state_bg=0x7f0200a9;
        public static final int main_tab_bgroup_bg=0x7f0200aa;
        public static final int main_tab_bgroup_default=0x7f0200ab;
        public static final int main_tab_bgroup_select=0x7f0200ac;
        public static final int main_tab_color_selector=0x7f0200ad;
        public static final int main_tab_cstore_bg=0x7f0200ae;
        public static final int main_tab_cstore_default=0x7f0200af;
        public static final int main_tab_cstore_select=0x7f0200b0;
        public static final int main_tab_home_bg=0x7f0200b1;
        public static final int main_tab_home_default=0x7f0200b2;
        public static final int main_tab_home_select=0x7f0200b3;
        public static final int main_tab_share_bg=0x7f0200b4;
        public static final int main_tab_share_default=0x7f0200b5;
        public static final int main_tab_share_select=0x7f0200b6;
        public static final int main_tab_state_bg=0x7f0200b7;
        public static final int main_tab_state_default=0x7f0200b8;
        public static final int main_tab_state_select=0x7f0200b9;
        public static final int menu_bg=0x7f0200ba;
        public static final int menu_num_bg=0x7f0200bb;
        public static final int mine=0x7f0200bc;
        public static final int minuscount=0x7f0200bd;
        public static final int mio_item_selector=0x7f0200be;
        public static final int modifaddress_xiugai_bg=0x7f0200bf;
        public static final int msg_quan=0x7f0200c0;
        public static final int msg_set=0x7f0200c1;
        public static final int msg_wuliu=0x7f0200c2;
        public static final int myaccount_img_address=0x7f0200c3;
        public static final int myaccount_img_getfriend=0x7f0200c4;
        public static final int myaccount_img_passwd=0x7f0200c5;
        public static final int myaccount_img_tel=0x7f0200c6;
        public static final int myaccount_img_user=0x7f0200c7;
        public static final int myaccount_lin_head_bg=0x7f0200c8;
        public static final int myaccount_zhuxiao_bg=0x7f0200c9;
        public static final int mymsg_grey=0x7f0200ca;
        public static final int myscore_invitef_scorebtn_bg=0x7f0200cb;
        public static final int myscore_invitef_scoregl_bg=0x7f0200cc;
        public static final int name_bg=0x7f0200cd;
        public static final int normal_clor=0x7f0202df;
        public static final int num=0x7f0200ce;
        public static final int num_down=0x7f0200cf;
        public static final int num_up=0x7f0200d0;
        public static final int o=0x7f0200d1;
        public static final int onclick_clor=0x7f0202de;
        public static final int order_bg=0x7f0200d2;
        public static final int order_details_bg=0x7f0200d3;
        public static final int order_sucess=0x7f0200d4;
        public static final int ordersucessactivity_title_bg=0x7f0200d5;
        public static final int ordersucessactivity_title_bg_off=0x7f0200d6;
        public static final int password_edit_icon=0x7f0200d7;
        public static final int paybg=0x7f0200d8;
        public static final int phone_bg=0x7f0200d9;
        public static final int photo20150320213434=0x7f0200da;
        public static final int photo20150320213452=0x7f0200db;
        public static final int photo20150320213457=0x7f0200dc;
        public static final int photo20150320213500=0x7f0200dd;
        public static final int photo_delete=0x7f0200de;
        public static final int post_saidan_debug=0x7f0200df;
        public static final int preessbtn=0x7f0200e0;
        public static final int prj_app_back=0x7f0200e1;
        public static final int progress_loading=0x7f0200e2;
        public static final int pull_icon_big=0x7f0200e3;
        public static final int pullup_icon_big=0x7f0200e4;
        public static final int qq=0x7f0200e5;
        public static final int rc_add_people=0x7f0200e6;
        public static final int rc_bar_back=0x7f0200e7;
        public static final int rc_bar_logo=0x7f0200e8;
        public static final int rc_bar_more=0x7f0200e9;
        public static final int rc_bg_atfriend=0x7f0200ea;
        public static final int rc_bg_select_dialog=0x7f0200eb;
        public static final int rc_bg_toast=0x7f0200ec;
        public static final int rc_btn_answer_selector=0x7f0200ed;
        public static final int rc_btn_finish_selector=0x7f0200ee;
        public static final int rc_btn_hands_free_selector=0x7f0200ef;
        public static final int rc_btn_over_selector=0x7f0200f0;
        public static final int rc_btn_refuse_selector=0x7f0200f1;
        public static final int rc_btn_show_image=0x7f0200f2;
        public static final int rc_btn_sound_off_selector=0x7f0200f3;
        public static final int rc_call_answer=0x7f0200f4;
        public static final int rc_call_answer_down=0x7f0200f5;
        public static final int rc_call_over=0x7f0200f6;
        public static final int rc_call_over_down=0x7f0200f7;
        public static final int rc_call_photo_bg=0x7f0200f8;
        public static final int rc_call_refuse=0x7f0200f9;
        public static final int rc_call_refuse_down=0x7f0200fa;
        public static final int rc_cancel_send_voice=0x7f0200fb;
        public static final int rc_checkbox_selector=0x7f0200fc;
        public static final int rc_co_select_selector=0x7f0200fd;
        public static final int rc_collect_voice_short=0x7f0200fe;
        public static final int rc_conversation_bubble_blue=0x7f0200ff;
        public static final int rc_conversation_bubble_white=0x7f020100;
        public static final int rc_conversation_image_text_bubble_blue=0x7f020101;
        public static final int rc_conversation_list_msg_send_failure=0x7f020102;
        public static final int rc_conversation_list_msg_sending=0x7f020103;
        public static final int rc_custom_service_default_portrait=0x7f020104;
        public static final int rc_default_discussion_portrait=0x7f020105;
        public static final int rc_default_img_text=0x7f020106;
        public static final int rc_default_portrait=0x7f020107;
        public static final int rc_dialog_edit_bg=0x7f020108;
        public static final int rc_edit_bg=0x7f020109;
        public static final int rc_emotion_bg=0x7f02010a;
        public static final int rc_from_play_voice_one=0x7f02010b;
        public static final int rc_from_play_voice_three=0x7f02010c;
        public static final int rc_from_play_voice_two=0x7f02010d;
        public static final int rc_group_default_portrait=0x7f02010e;
        public static final int rc_hands_free=0x7f02010f;
        public static final int rc_hands_free_disable=0x7f020110;
        public static final int rc_hands_free_down=0x7f020111;
        public static final int rc_ic_atfriend_search=0x7f020112;
        public static final int rc_ic_camera=0x7f020113;
        public static final int rc_ic_camera_hover=0x7f020114;
        public static final int rc_ic_camera_normal=0x7f020115;
        public static final int rc_ic_delete=0x7f020116;
        public static final int rc_ic_empty_list=0x7f020117;
        public static final int rc_ic_launcher=0x7f020118;
        public static final int rc_ic_location=0x7f020119;
        public static final int rc_ic_location_hover=0x7f02011a;
        public static final int rc_ic_location_item=0x7f02011b;
        public static final int rc_ic_location_normal=0x7f02011c;
        public static final int rc_ic_message_block=0x7f02011d;
        public static final int rc_ic_notice=0x7f02011e;
        public static final int rc_ic_phone=0x7f02011f;
        public static final int rc_ic_phone_hover=0x7f020120;
        public static final int rc_ic_phone_normal=0x7f020121;
        public static final int rc_ic_pic=0x7f020122;
        public static final int rc_ic_pic_hover=0x7f020123;
        public static final int rc_ic_pic_normal=0x7f020124;
        public static final int rc_ic_portrait=0x7f020125;
        public static final int rc_ic_setting_friends_add=0x7f020126;
        public static final int rc_ic_setting_friends_delete=0x7f020127;
        public static final int rc_ic_warning=0x7f020128;
        public static final int rc_image_download_failure=0x7f020129;
        public static final int rc_mebmer_delete=0x7f02012a;
        public static final int rc_message_bar_add=0x7f02012b;
        public static final int rc_message_bar_keyboard=0x7f02012c;
        public static final int rc_message_bar_vioce_icon=0x7f02012d;
        public static final int rc_multi_choice_disable=0x7f02012e;
        public static final int rc_multi_choice_hover=0x7f02012f;
        public static final int rc_multi_choice_normal=0x7f020130;
        public static final int rc_new_message=0x7f020131;
        public static final int rc_progress_rotate=0x7f020132;
        public static final int rc_progress_round=0x7f020133;
        public static final int rc_radio_button_off=0x7f020134;
        public static final int rc_radio_button_on=0x7f020135;
        public static final int rc_receive_voice_anim=0x7f020136;
        public static final int rc_select_friend_disable=0x7f020137;
        public static final int rc_select_friend_hover=0x7f020138;
        public static final int rc_select_friend_normal=0x7f020139;
        public static final int rc_select_friends_selector=0x7f02013a;
        public static final int rc_send_hover=0x7f02013b;
        public static final int rc_send_normal=0x7f02013c;
        public static final int rc_send_selector=0x7f02013d;
        public static final int rc_send_voice_anim=0x7f02013e;
        public static final int rc_setting_selector=0x7f02013f;
        public static final int rc_smiley_hover=0x7f020140;
        public static final int rc_smiley_normal=0x7f020141;
        public static final int rc_smiley_selector=0x7f020142;
        public static final int rc_sound_off=0x7f020143;
        public static final int rc_sound_off_disable=0x7f020144;
        public static final int rc_sound_off_down=0x7f020145;
        public static final int rc_switch_btn=0x7f020146;
        public static final int rc_to_play_voice_one=0x7f020147;
        public static final int rc_to_play_voice_three=0x7f020148;
        public static final int rc_to_play_voice_two=0x7f020149;
        public static final int rc_vioce_hover=0x7f02014a;
        public static final int rc_vioce_normal=0x7f02014b;
        public static final int rc_voice_icon_left=0x7f02014c;
        public static final int rc_voice_icon_right=0x7f02014d;
        public static final int rc_voice_message_unread=0x7f02014e;
        public static final int rc_voice_selector=0x7f02014f;
        public static final int rc_volume_four=0x7f020150;
        public static final int rc_volume_one=0x7f020151;
        public static final int rc_volume_three=0x7f020152;
        public static final int rc_volume_two=0x7f020153;
        public static final int rc_volume_zero=0x7f020154;
        public static final int refresh_bg=0x7f020155;
        public static final int refresh_failed=0x7f020156;
        public static final int refresh_succeed=0x7f020157;
        public static final int refreshing=0x7f020158;
        public static final int regist_sucess=0x7f020159;
        public static final int register_btn=0x7f02015a;
        public static final int retur_index=0x7f02015b;
        public static final int right_f=0x7f02015c;
        public static final int right_n=0x7f02015d;
        public static final int rightarrow=0x7f02015e;
        public static final int room_rating_bar=0x7f02015f;
        public static final int round_white_bg=0x7f020160;
        public static final int scene_edit_icon_checked2x=0x7f020161;
        public static final int scene_edit_icon_unchecked2x=0x7f020162;
        public static final int scorerule_biaoge_bg=0x7f020163;
        public static final int search_bg=0x7f020164;
        public static final int search_btn=0x7f020165;
        public static final int search_edit_bg=0x7f020166;
        public static final int search_left=0x7f020167;
        public static final int seekbar_style=0x7f020168;
        public static final int selection_bg=0x7f020169;
        public static final int setting=0x7f02016a;
        public static final int sex_boxline_bg=0x7f02016b;
        public static final int shaidan2=0x7f02016c;
        public static final int shaidan3=0x7f02016d;
        public static final int shaidan4=0x7f02016e;
        public static final int shake_umeng_socialize_close=0x7f02016f;
        public static final int shake_umeng_socialize_close_button_style=0x7f020170;
        public static final int shake_umeng_socialize_close_pressed=0x7f020171;
        public static final int shake_umeng_socialize_edittext_corner=0x7f020172;
        public static final int shake_umeng_socialize_imgview_border=0x7f020173;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f020174;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f020175;
        public static final int shake_umeng_socialize_share_btn_style=0x7f020176;
        public static final int shanchudigndan=0x7f020177;
        public static final int share=0x7f020178;
        public static final int share_btn=0x7f020179;
        public static final int share_details_down_arrow=0x7f02017a;
        public static final int share_details_review=0x7f02017b;
        public static final int share_details_right_arrow=0x7f02017c;
        public static final int share_details_share=0x7f02017d;
        public static final int share_details_xianm=0x7f02017e;
        public static final int share_img=0x7f02017f;
        public static final int shopingcarbrower=0x7f020180;
        public static final int shopingicon=0x7f020181;
        public static final int shoppingcar=0x7f020182;
        public static final int shoppingcart=0x7f020183;
        public static final int shuxian=0x7f020184;
        public static final int shuxian1=0x7f020185;
        public static final int shuxian2=0x7f020186;
        public static final int sign_bg_friend=0x7f020187;
        public static final int sign_bg_kongjian=0x7f020188;
        public static final int sign_bg_weixin=0x7f020189;
        public static final int sign_currentday_bg=0x7f02018a;
        public static final int sign_tixing_bg=0x7f02018b;
        public static final int sign_tixing_noselect=0x7f02018c;
        public static final int sign_tixing_selected=0x7f02018d;
        public static final int slide_menu_bg=0x7f02018e;
        public static final int social_introduce=0x7f02018f;
        public static final int socialize_banner_module=0x7f020190;
        public static final int spinner_search_bg=0x7f020191;
        public static final int ssdk_auth_title_back=0x7f020192;
        public static final int ssdk_back_arr=0x7f020193;
        public static final int ssdk_logo=0x7f020194;
        public static final int ssdk_title_div=0x7f020195;
        public static final int starttip_tixing_bg=0x7f020196;
        public static final int state_collect_bg=0x7f020197;
        public static final int state_coupon_bg=0x7f020198;
        public static final int state_creditorder_bg=0x7f020199;
        public static final int state_creditrule_bg=0x7f02019a;
        public static final int state_envelope_bg=0x7f02019b;
        public static final int state_img_arrow=0x7f02019c;
        public static final int state_img_creditorder=0x7f02019d;
        public static final int state_img_right=0x7f02019e;
        public static final int state_mecredit_bg=0x7f02019f;
        public static final int state_msg_bg=0x7f0201a0;
        public static final int state_saidan_bg=0x7f0201a1;
        public static final int state_set_bg=0x7f0201a2;
        public static final int state_starttip_bg=0x7f0201a3;
        public static final int state_task_bg=0x7f0201a4;
        public static final int store_logo=0x7f0201a5;
        public static final int store_shop_green=0x7f0201a6;
        public static final int store_shop_normal=0x7f0201a7;
        public static final int sum_bg=0x7f0201a8;
        public static final int tel_bg=0x7f0201a9;
        public static final int titlebar_bg=0x7f0201aa;
        public static final int titlebar_button_group_bg=0x7f0201ab;
        public static final int titlebar_button_group_textcolor=0x7f0201ac;
        public static final int titlebar_logo=0x7f0201ad;
        public static final int titlebar_search=0x7f0201ae;
        public static final int titlebar_sign=0x7f0201af;
        public static final int toast_bg=0x7f0201b0;
        public static final int tuikuanshouhou=0x7f0201b1;
        public static final int u1f004=0x7f0201b2;
        public static final int u1f30f=0x7f0201b3;
        public static final int u1f319=0x7f0201b4;
        public static final int u1f332=0x7f0201b5;
        public static final int u1f339=0x7f0201b6;
        public static final int u1f33b=0x7f0201b7;
        public static final int u1f349=0x7f0201b8;
        public static final int u1f356=0x7f0201b9;
        public static final int u1f35a=0x7f0201ba;
        public static final int u1f366=0x7f0201bb;
        public static final int u1f36b=0x7f0201bc;
        public static final int u1f377=0x7f0201bd;
        public static final int u1f37b=0x7f0201be;
        public static final int u1f381=0x7f0201bf;
        public static final int u1f382=0x7f0201c0;
        public static final int u1f384=0x7f0201c1;
        public static final int u1f389=0x7f0201c2;
        public static final int u1f393=0x7f0201c3;
        public static final int u1f3a4=0x7f0201c4;
        public static final int u1f3b2=0x7f0201c5;
        public static final int u1f3b5=0x7f0201c6;
        public static final int u1f3c0=0x7f0201c7;
        public static final int u1f3c2=0x7f0201c8;
        public static final int u1f3e1=0x7f0201c9;
        public static final int u1f434=0x7f0201ca;
        public static final int u1f436=0x7f0201cb;
        public static final int u1f437=0x7f0201cc;
        public static final int u1f44a=0x7f0201cd;
        public static final int u1f44c=0x7f0201ce;
        public static final int u1f44d=0x7f0201cf;
        public static final int u1f44e=0x7f0201d0;
        public static final int u1f44f=0x7f0201d1;
        public static final int u1f451=0x7f0201d2;
        public static final int u1f46a=0x7f0201d3;
        public static final int u1f46b=0x7f0201d4;
        public static final int u1f47b=0x7f0201d5;
        public static final int u1f47c=0x7f0201d6;
        public static final int u1f47d=0x7f0201d7;
        public static final int u1f47f=0x7f0201d8;
        public static final int u1f484=0x7f0201d9;
        public static final int u1f48a=0x7f0201da;
        public static final int u1f48b=0x7f0201db;
        public static final int u1f48d=0x7f0201dc;
        public static final int u1f494=0x7f0201dd;
        public static final int u1f4a1=0x7f0201de;
        public static final int u1f4a2=0x7f0201df;
        public static final int u1f4a3=0x7f0201e0;
        public static final int u1f4a4=0x7f0201e1;
        public static final int u1f4a9=0x7f0201e2;
        public static final int u1f4aa=0x7f0201e3;
        public static final int u1f4b0=0x7f0201e4;
        public static final int u1f4da=0x7f0201e5;
        public static final int u1f4de=0x7f0201e6;
        public static final int u1f4e2=0x7f0201e7;
        public static final int u1f525=0x7f0201e8;
        public static final int u1f52b=0x7f0201e9;
        public static final int u1f556=0x7f0201ea;
        public static final int u1f600=0x7f0201eb;
        public static final int u1f601=0x7f0201ec;
        public static final int u1f602=0x7f0201ed;
        public static final int u1f603=0x7f0201ee;
        public static final int u1f605=0x7f0201ef;
        public static final int u1f606=0x7f0201f0;
        public static final int u1f607=0x7f0201f1;
        public static final int u1f608=0x7f0201f2;
        public static final int u1f609=0x7f0201f3;
        public static final int u1f60a=0x7f0201f4;
        public static final int u1f60b=0x7f0201f5;
        public static final int u1f60c=0x7f0201f6;
        public static final int u1f60d=0x7f0201f7;
        public static final int u1f60e=0x7f0201f8;
        public static final int u1f60f=0x7f0201f9;
        public static final int u1f611=0x7f0201fa;
        public static final int u1f612=0x7f0201fb;
        public static final int u1f613=0x7f0201fc;
        public static final int u1f614=0x7f0201fd;
        public static final int u1f615=0x7f0201fe;
        public static final int u1f616=0x7f0201ff;
        public static final int u1f618=0x7f020200;
        public static final int u1f61a=0x7f020201;
        public static final int u1f61c=0x7f020202;
        public static final int u1f61d=0x7f020203;
        public static final int u1f61e=0x7f020204;
        public static final int u1f61f=0x7f020205;
        public static final int u1f621=0x7f020206;
        public static final int u1f622=0x7f020207;
        public static final int u1f623=0x7f020208;
        public static final int u1f624=0x7f020209;
        public static final int u1f628=0x7f02020a;
        public static final int u1f629=0x7f02020b;
        public static final int u1f62a=0x7f02020c;
        public static final int u1f62b=0x7f02020d;
        public static final int u1f62c=0x7f02020e;
        public static final int u1f62d=0x7f02020f;
        public static final int u1f62e=0x7f020210;
        public static final int u1f62f=0x7f020211;
        public static final int u1f630=0x7f020212;
        public static final int u1f631=0x7f020213;
        public static final int u1f632=0x7f020214;
        public static final int u1f633=0x7f020215;
        public static final int u1f634=0x7f020216;
        public static final int u1f635=0x7f020217;
        public static final int u1f636=0x7f020218;
        public static final int u1f637=0x7f020219;
        public static final int u1f648=0x7f02021a;
        public static final int u1f649=0x7f02021b;
        public static final int u1f64a=0x7f02021c;
        public static final int u1f64f=0x7f02021d;
        public static final int u1f680=0x7f02021e;
        public static final int u1f6ab=0x7f02021f;
        public static final int u1f6b2=0x7f020220;
        public static final int u1f6bf=0x7f020221;
        public static final int u23f0=0x7f020222;
        public static final int u23f3=0x7f020223;
        public static final int u2600=0x7f020224;
        public static final int u2601=0x7f020225;
        public static final int u2614=0x7f020226;
        public static final int u2615=0x7f020227;
        public static final int u261d=0x7f020228;
        public static final int u263a=0x7f020229;
        public static final int u26a1=0x7f02022a;
        public static final int u26bd=0x7f02022b;
        public static final int u26c4=0x7f02022c;
        public static final int u26c5=0x7f02022d;
        public static final int u270a=0x7f02022e;
        public static final int u270b=0x7f02022f;
        public static final int u270c=0x7f020230;
        public static final int u270f=0x7f020231;
        public static final int u2744=0x7f020232;
        public static final int u2b50=0x7f020233;
        public static final int umeng_default_avatar=0x7f020234;
        public static final int umeng_example_shape_gradient_grey_7=0x7f020235;
        public static final int umeng_example_shape_hollow_grey=0x7f020236;
        public static final int umeng_example_socialize_action_icon=0x7f020237;
        public static final int umeng_example_socialize_personal=0x7f020238;
        public static final int umeng_example_socialize_wel=0x7f020239;
        public static final int umeng_socialize_action_back=0x7f02023a;
        public static final int umeng_socialize_action_back_normal=0x7f02023b;
        public static final int umeng_socialize_action_back_selected=0x7f02023c;
        public static final int umeng_socialize_action_like=0x7f02023d;
        public static final int umeng_socialize_action_personal_icon=0x7f02023e;
        public static final int umeng_socialize_action_personal_normal=0x7f02023f;
        public static final int umeng_socialize_action_personal_selected=0x7f020240;
        public static final int umeng_socialize_action_share_icon=0x7f020241;
        public static final int umeng_socialize_action_share_normal=0x7f020242;
        public static final int umeng_socialize_action_share_selected=0x7f020243;
        public static final int umeng_socialize_action_unlike=0x7f020244;
        public static final int umeng_socialize_actionbar_bg=0x7f020245;
        public static final int umeng_socialize_at_button=0x7f020246;
        public static final int umeng_socialize_at_normal=0x7f020247;
        public static final int umeng_socialize_at_selected=0x7f020248;
        public static final int umeng_socialize_bind_bg=0x7f020249;
        public static final int umeng_socialize_button_blue=0x7f02024a;
        public static final int umeng_socialize_button_grey=0x7f02024b;
        public static final int umeng_socialize_button_grey_blue=0x7f02024c;
        public static final int umeng_socialize_button_login=0x7f02024d;
        public static final int umeng_socialize_button_login_normal=0x7f02024e;
        public static final int umeng_socialize_button_login_pressed=0x7f02024f;
        public static final int umeng_socialize_button_red=0x7f020250;
        public static final int umeng_socialize_button_red_blue=0x7f020251;
        public static final int umeng_socialize_button_white=0x7f020252;
        public static final int umeng_socialize_button_white_blue=0x7f020253;
        public static final int umeng_socialize_checked=0x7f020254;
        public static final int umeng_socialize_comment_bg=0x7f020255;
        public static final int umeng_socialize_comment_icon=0x7f020256;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f020257;
        public static final int umeng_socialize_comment_normal=0x7f020258;
        public static final int umeng_socialize_comment_selected=0x7f020259;
        public static final int umeng_socialize_commnet_header_bg=0x7f02025a;
        public static final int umeng_socialize_default_avatar=0x7f02025b;
        public static final int umeng_socialize_divider_line=0x7f02025c;
        public static final int umeng_socialize_douban_off=0x7f02025d;
        public static final int umeng_socialize_douban_on=0x7f02025e;
        public static final int umeng_socialize_evernote=0x7f02025f;
        public static final int umeng_socialize_evernote_gray=0x7f020260;
        public static final int umeng_socialize_example_setting=0x7f020261;
        public static final int umeng_socialize_facebook=0x7f020262;
        public static final int umeng_socialize_facebook_close=0x7f020263;
        public static final int umeng_socialize_facebook_off=0x7f020264;
        public static final int umeng_socialize_fetch_image=0x7f020265;
        public static final int umeng_socialize_fetch_location_disabled=0x7f020266;
        public static final int umeng_socialize_follow_check=0x7f020267;
        public static final int umeng_socialize_follow_off=0x7f020268;
        public static final int umeng_socialize_follow_on=0x7f020269;
        public static final int umeng_socialize_gmail_off=0x7f02026a;
        public static final int umeng_socialize_gmail_on=0x7f02026b;
        public static final int umeng_socialize_google=0x7f02026c;
        public static final int umeng_socialize_instagram_off=0x7f02026d;
        public static final int umeng_socialize_instagram_on=0x7f02026e;
        public static final int umeng_socialize_laiwang=0x7f02026f;
        public static final int umeng_socialize_laiwang_dynamic=0x7f020270;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f020271;
        public static final int umeng_socialize_laiwang_gray=0x7f020272;
        public static final int umeng_socialize_light_bar_bg=0x7f020273;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020274;
        public static final int umeng_socialize_linkedin=0x7f020275;
        public static final int umeng_socialize_linkedin_gray=0x7f020276;
        public static final int umeng_socialize_location_grey=0x7f020277;
        public static final int umeng_socialize_location_ic=0x7f020278;
        public static final int umeng_socialize_location_mark=0x7f020279;
        public static final int umeng_socialize_location_off=0x7f02027a;
        public static final int umeng_socialize_location_on=0x7f02027b;
        public static final int umeng_socialize_nav_bar_bg=0x7f02027c;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02027d;
        public static final int umeng_socialize_oauth_check=0x7f02027e;
        public static final int umeng_socialize_oauth_check_off=0x7f02027f;
        public static final int umeng_socialize_oauth_check_on=0x7f020280;
        public static final int umeng_socialize_pinterest=0x7f020281;
        public static final int umeng_socialize_pinterest_gray=0x7f020282;
        public static final int umeng_socialize_pocket=0x7f020283;
        public static final int umeng_socialize_pocket_gray=0x7f020284;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f020285;
        public static final int umeng_socialize_pv=0x7f020286;
        public static final int umeng_socialize_qq_off=0x7f020287;
        public static final int umeng_socialize_qq_on=0x7f020288;
        public static final int umeng_socialize_qzone_off=0x7f020289;
        public static final int umeng_socialize_qzone_on=0x7f02028a;
        public static final int umeng_socialize_refersh=0x7f02028b;
        public static final int umeng_socialize_renren_off=0x7f02028c;
        public static final int umeng_socialize_renren_on=0x7f02028d;
        public static final int umeng_socialize_search_icon=0x7f02028e;
        public static final int umeng_socialize_shape_solid_black=0x7f02028f;
        public static final int umeng_socialize_shape_solid_grey=0x7f020290;
        public static final int umeng_socialize_share_music=0x7f020291;
        public static final int umeng_socialize_share_pic=0x7f020292;
        public static final int umeng_socialize_share_to_button=0x7f020293;
        public static final int umeng_socialize_share_transparent_corner=0x7f020294;
        public static final int umeng_socialize_share_video=0x7f020295;
        public static final int umeng_socialize_shareboard_item_background=0x7f020296;
        public static final int umeng_socialize_sidebar_normal=0x7f020297;
        public static final int umeng_socialize_sidebar_selected=0x7f020298;
        public static final int umeng_socialize_sidebar_selector=0x7f020299;
        public static final int umeng_socialize_sina_off=0x7f02029a;
        public static final int umeng_socialize_sina_on=0x7f02029b;
        public static final int umeng_socialize_sms_off=0x7f02029c;
        public static final int umeng_socialize_sms_on=0x7f02029d;
        public static final int umeng_socialize_switchimage_choose=0x7f02029e;
        public static final int umeng_socialize_switchimage_unchoose=0x7f02029f;
        public static final int umeng_socialize_title_back_bt=0x7f0202a0;
        public static final int umeng_socialize_title_back_bt_normal=0x7f0202a1;
        public static final int umeng_socialize_title_back_bt_selected=0x7f0202a2;
        public static final int umeng_socialize_title_right_bt=0x7f0202a3;
        public static final int umeng_socialize_title_right_bt_normal=0x7f0202a4;
        public static final int umeng_socialize_title_right_bt_selected=0x7f0202a5;
        public static final int umeng_socialize_title_tab_button_left=0x7f0202a6;
        public static final int umeng_socialize_title_tab_button_right=0x7f0202a7;
        
        
        public static final int transparent=0x7f0202e0;
        public static final int umeng_socialize_title_tab_left_normal=0x7f0202a8;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f0202a9;
        public static final int umeng_socialize_title_tab_right_normal=0x7f0202aa;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f0202ab;
        public static final int umeng_socialize_twitter=0x7f0202ac;
        public static final int umeng_socialize_tx_off=0x7f0202ad;
        public static final int umeng_socialize_tx_on=0x7f0202ae;
        public static final int umeng_socialize_wechat=0x7f0202af;
        public static final int umeng_socialize_wechat_gray=0x7f0202b0;
        public static final int umeng_socialize_window_shadow_pad=0x7f0202b1;
        public static final int umeng_socialize_wxcircle=0x7f0202b2;
        public static final int umeng_socialize_wxcircle_gray=0x7f0202b3;
        public static final int umeng_socialize_x_button=0x7f0202b4;
        public static final int umeng_socialize_yixin=0x7f0202b5;
        public static final int umeng_socialize_yixin_circle=0x7f0202b6;
        public static final int umeng_socialize_yixin_circle_gray=0x7f0202b7;
        public static final int umeng_socialize_yixin_gray=0x7f0202b8;
        public static final int umeng_socialize_ynote=0x7f0202b9;
        public static final int umeng_socialize_ynote_gray=0x7f0202ba;
        public static final int umeng_strock_bg_1=0x7f0202bb;
        public static final int umeng_strock_bg_high_light=0x7f0202bc;
        public static final int unable_buy=0x7f0202bd;
        public static final int uncomment_rating=0x7f0202be;
        public static final int unconcern=0x7f0202bf;
        public static final int unfav=0x7f0202c0;
        public static final int user=0x7f0202c1;
        public static final int username_edit_icon=0x7f0202c2;
        public static final int vpi__tab_indicator=0x7f0202c3;
        public static final int vpi__tab_selected_focused_holo=0x7f0202c4;
        public static final int vpi__tab_selected_holo=0x7f0202c5;
        public static final int vpi__tab_selected_pressed_holo=0x7f0202c6;
        public static final int vpi__tab_unselected_focused_holo=0x7f0202c7;
        public static final int vpi__tab_unselected_holo=0x7f0202c8;
        public static final int vpi__tab_unselected_pressed_holo=0x7f0202c9;
        public static final int w01=0x7f0202ca;
        public static final int w02=0x7f0202cb;
        public static final int w03=0x7f0202cc;
        public static final int w05=0x7f0202cd;
        public static final int weixin=0x7f0202ce;
        public static final int weixin_icon=0x7f0202cf;
        public static final int welcome=0x7f0202d0;
        public static final int wether=0x7f0202d1;
        public static final int white=0x7f0202d2;
        public static final int wuliu=0x7f0202d3;
        public static final int wuliugenzong=0x7f0202d4;
        public static final int wx_pay_bg=0x7f0202d5;
        public static final int wxcircel=0x7f0202d6;
        public static final int xiaoren=0x7f0202d7;
        public static final int xindian=0x7f0202d8;
        public static final int xindian_icon=0x7f0202d9;
        public static final int xuanzhong=0x7f0202da;
        public static final int zhuangxiu=0x7f0202db;
        public static final int zhuangxiu_icon=0x7f0202dc;
        public static final int zise_kuan=0x7f0202dd;
    }
    public static final class id {
        public static final int CENTER_HORIZONTAL=0x7f060002;
        public static final int LEFT=0x7f060001;
        public static final int RIGHT=0x7f060000;
        public static final int Stock_num=0x7f0600f2;
        public static final int _order_item=0x7f060227;
        public static final int _right_arrow=0x7f060043;
        public static final int actTitle=0x7f0602c1;
        public static final int action_bar=0x7f06004b;
        public static final int action_settings=0x7f06035c;
        public static final int activity_adress_back=0x7f060021;
        public static final int activity_comment_back=0x7f0600b2;
        public static final int activity_map_back=0x7f060119;
        public static final int activity_order_back=0x7f060214;
        public static final int activity_ordersucess_back=0x7f06022e;
        public static final int addShopCar=0x7f060237;
        public static final int add_adr=0x7f060023;
        public static final int add_black=0x7f060346;
        public static final int add_share_comment=0x7f060156;
        public static final int add_share_icon=0x7f060157;
        public static final int addcar=0x7f060048;
        public static final int addcount=0x7f0601cc;
        public static final int address=0x7f060055;
        public static final int address_img_xiugai=0x7f060022;
        public static final int address_layout=0x7f060216;
        public static final int address_list=0x7f060024;
        public static final int address_titlebar=0x7f060020;
        public static final int adjust_content=0x7f060017;
        public static final int adr_defult=0x7f06009d;
        public static final int adr_phone=0x7f06009e;
        public static final int adr_user=0x7f06009c;
        public static final int adresss=0x7f06014e;
        public static final int album_image=0x7f06005e;
        public static final int alipay=0x7f06005b;
        public static final int all_delete=0x7f060187;
        public static final int answer_id=0x7f06023d;
        public static final int area_name=0x7f060056;
        public static final int area_name_modifa=0x7f060148;
        public static final int area_text=0x7f060071;
        public static final int areas=0x7f060095;
        public static final int arrow=0x7f06014d;
        public static final int arrow_area=0x7f060070;
        public static final int arrow_sort=0x7f060073;
        public static final int authorcode=0x7f060203;
        public static final int available_points=0x7f0600ca;
        public static final int available_points_text=0x7f0600c9;
        public static final int back=0x7f060206;
        public static final int baicaiyuanpay=0x7f06005a;
        public static final int base_activity_content=0x7f060025;
        public static final int base_main_content=0x7f06004d;
        public static final int base_main_fragment=0x7f06004c;
        public static final int bgroup_titlebar_rdoBtn_=0x7f0600a7;
        public static final int bgroup_titlebar_rdoBtn_all=0x7f0600a6;
        public static final int bgroup_titlebar_rdoBtn_lastnew=0x7f0600a5;
        public static final int black_list=0x7f06005f;
        public static final int bottom=0x7f06001e;
        public static final int bottom_layout=0x7f0600b8;
        public static final int bottom_line=0x7f0602b4;
        public static final int btn_group_left=0x7f06034b;
        public static final int btn_group_right=0x7f06034c;
        public static final int business_area=0x7f06006f;
        public static final int business_filtrate=0x7f06006d;
        public static final int business_sort=0x7f060072;
        public static final int bussness_text_filtrate=0x7f06006e;
        public static final int button1=0x7f060247;
        public static final int call_finish=0x7f06023e;
        public static final int calling_state=0x7f060242;
        public static final int camera_btn=0x7f060061;
        public static final int camertRichIcon=0x7f06024e;
        public static final int cancel=0x7f0602b0;
        public static final int cancelBtn=0x7f060081;
        public static final int car_bottom=0x7f060186;
        public static final int car_bottom1=0x7f06018b;
        public static final int car_list_count=0x7f06004a;
        public static final int carlist=0x7f060049;
        public static final int cartListView=0x7f06018a;
        public static final int cartListView1=0x7f06018d;
        public static final int cart_check=0x7f060064;
        public static final int cart_check_icon=0x7f06006a;
        public static final int cart_item_child_img=0x7f060065;
        public static final int cart_item_child_num=0x7f06022b;
        public static final int cart_item_child_price=0x7f060228;
        public static final int cart_item_child_price_strike=0x7f060229;
        public static final int cart_item_child_title=0x7f06022a;
        public static final int cart_jiesuan=0x7f060188;
        public static final int cart_zongji=0x7f060189;
        public static final int cash_on_delivery=0x7f0600c4;
        public static final int category_count=0x7f06020d;
        public static final int category_icon=0x7f060077;
        public static final int category_name=0x7f06020e;
        public static final int category_title=0x7f060078;
        public static final int categorylayout=0x7f06020c;
        public static final int categorys=0x7f060348;
        public static final int check_alert_title=0x7f060079;
        public static final int circle=0x7f06001a;
        public static final int classification=0x7f0602c4;
        public static final int classifyGridView=0x7f060129;
        public static final int classify_edit=0x7f0600ae;
        public static final int classify_gridv=0x7f0600b0;
        public static final int classify_search=0x7f0600af;
        public static final int classify_titlebar_back=0x7f0600ac;
        public static final int classify_titlebar_search=0x7f0600ad;
        public static final int clientLayout1=0x7f0602bf;
        public static final int close=0x7f0601da;
        public static final int close_notification=0x7f060089;
        public static final int collect_pro=0x7f0601f9;
        public static final int collect_shop=0x7f060099;
        public static final int collect_text=0x7f06009b;
        public static final int com_facebook_login_activity_progress_bar=0x7f060300;
        public static final int commen_content=0x7f0600b7;
        public static final int commen_date=0x7f0600b5;
        public static final int commen_name=0x7f0600b6;
        public static final int commensList=0x7f0600b3;
        public static final int comment=0x7f060042;
        public static final int commentRatingBar=0x7f0600b4;
        public static final int connect_state=0x7f06025e;
        public static final int consignee=0x7f060051;
        public static final int container=0x7f06023b;
        public static final int conversation_left_bubble=0x7f06027a;
        public static final int conversation_message_bar=0x7f06025d;
        public static final int conversation_message_bar_add_iv=0x7f060296;
        public static final int conversation_message_bar_change_iv=0x7f060292;
        public static final int conversation_message_bar_edit=0x7f060294;
        public static final int conversation_message_bar_emotion_view=0x7f06024b;
        public static final int conversation_message_bar_expression_layout=0x7f06024a;
        public static final int conversation_message_bar_message_bar=0x7f060249;
        public static final int conversation_message_bar_rich_text_layout=0x7f06024c;
        public static final int conversation_message_bar_send_btn=0x7f060297;
        public static final int conversation_message_bar_voice_btn=0x7f06025c;
        public static final int conversation_message_content_left_tv=0x7f060282;
        public static final int conversation_message_content_right_tv=0x7f060283;
        public static final int conversation_message_content_tv=0x7f060273;
        public static final int conversation_message_edit_layout=0x7f060293;
        public static final int conversation_message_expression=0x7f060295;
        public static final int conversation_message_left_tv=0x7f06027b;
        public static final int conversation_message_left_voice_length=0x7f060287;
        public static final int conversation_message_left_voice_unread=0x7f060288;
        public static final int conversation_message_other_portrait=0x7f06026d;
        public static final int conversation_message_progressbar=0x7f06026e;
        public static final int conversation_message_right_tv=0x7f06027f;
        public static final int conversation_message_right_voice_length=0x7f060289;
        public static final int conversation_message_self_portrait=0x7f060274;
        public static final int conversation_message_send_failed=0x7f06026f;
        public static final int conversation_message_text_layout=0x7f060271;
        public static final int conversation_message_time_tv=0x7f06026c;
        public static final int conversation_message_username_left_tv=0x7f060279;
        public static final int conversation_message_username_right_tv=0x7f06027e;
        public static final int conversation_message_username_tv=0x7f060272;
        public static final int conversation_message_voice_left=0x7f060286;
        public static final int conversation_message_voice_right=0x7f06028b;
        public static final int conversation_notification_message_tv=0x7f060281;
        public static final int conversation_right_bubble=0x7f06027d;
        public static final int conversation_unknown_message_tv=0x7f060284;
        public static final int count_sum=0x7f060349;
        public static final int countdisplay=0x7f0601cb;
        public static final int coupon_data=0x7f0600d5;
        public static final int coupon_data_=0x7f0600d4;
        public static final int crash_report=0x7f0602af;
        public static final int creditorder_listview=0x7f0600d9;
        public static final int crop_image=0x7f06007e;
        public static final int cs_main_dialog_close=0x7f060208;
        public static final int cs_main_dialog_text=0x7f060207;
        public static final int cstore_conversion_rl_img=0x7f0600e2;
        public static final int cstore_conversion_rl_price=0x7f0600e8;
        public static final int cstore_conversion_rl_ren=0x7f0600e5;
        public static final int cstore_conversion_rl_store=0x7f0600ea;
        public static final int cstore_conversion_rl_type=0x7f0600e3;
        public static final int cstore_conversion_tv_count=0x7f0600e7;
        public static final int cstore_conversion_tv_freemail=0x7f0600ec;
        public static final int cstore_conversion_tv_much=0x7f0600e9;
        public static final int cstore_conversion_tv_price=0x7f0600e6;
        public static final int cstore_conversion_tv_store=0x7f0600eb;
        public static final int cstore_conversion_tv_type=0x7f0600e4;
        public static final int cstore_re_radiogroup=0x7f0600da;
        public static final int cstore_titlebar_radiogroup=0x7f0600db;
        public static final int cstore_titlepage_rdoBtn_aucton=0x7f0600dd;
        public static final int cstore_titlepage_rdoBtn_covson=0x7f0600dc;
        public static final int cstore_titlepage_rdoBtn_lottey=0x7f0600de;
        public static final int current_person=0x7f0600f3;
        public static final int customer=0x7f060045;
        public static final int date_text=0x7f0600c6;
        public static final int delete=0x7f060236;
        public static final int deleteAdr=0x7f060149;
        public static final int delete_action=0x7f060069;
        public static final int delete_photo=0x7f060158;
        public static final int deliveryCenter=0x7f0600c0;
        public static final int delivery_time=0x7f0600c5;
        public static final int deliveryname=0x7f06008e;
        public static final int deliverys=0x7f060096;
        public static final int details_member=0x7f060037;
        public static final int deveryDetails=0x7f060093;
        public static final int diagnose_query_list_check_item_title2=0x7f06007a;
        public static final int diagnose_query_list_check_symptom_item_degree2=0x7f06007c;
        public static final int diagnose_query_list_check_symptom_item_is_need=0x7f06007d;
        public static final int diagnose_query_list_check_symptom_item_name2=0x7f06007b;
        public static final int dialog_bottombar=0x7f060257;
        public static final int dialog_cancel=0x7f060063;
        public static final int dialog_content=0x7f060255;
        public static final int dialog_content_txt=0x7f060256;
        public static final int dialog_layout_one=0x7f060258;
        public static final int dialog_layout_two=0x7f060259;
        public static final int dialog_title=0x7f060253;
        public static final int dialog_top_line=0x7f060254;
        public static final int dialog_topbar=0x7f060252;
        public static final int discount=0x7f0602c5;
        public static final int distance=0x7f060092;
        public static final int dotLayout=0x7f0601f6;
        public static final int dpPicker=0x7f060084;
        public static final int edit=0x7f060290;
        public static final int elasticity_adjust=0x7f060018;
        public static final int empty_layout=0x7f060184;
        public static final int endHours=0x7f060091;
        public static final int end_notification=0x7f06008c;
        public static final int end_time_notification=0x7f06008d;
        public static final int exit=0x7f0601ef;
        public static final int exit_user=0x7f060152;
        public static final int fast_pwd=0x7f06015c;
        public static final int fav_image=0x7f06009a;
        public static final int file_btn=0x7f060062;
        public static final int footview_btn_loadmore=0x7f06034d;
        public static final int footview_layout_loading=0x7f060222;
        public static final int footview_progressbar=0x7f06034e;
        public static final int footview_tv_loadnull=0x7f06034f;
        public static final int footview_tv_title=0x7f060220;
        public static final int for_camare=0x7f0601fa;
        public static final int for_file=0x7f0601fb;
        public static final int forgetpwd=0x7f060102;
        public static final int forgetpwd_=0x7f0600fe;
        public static final int forgetpwd_linking=0x7f060113;
        public static final int forgetpwd_tv=0x7f060110;
        public static final int forward_layout=0x7f060097;
        public static final int fragment_bgroup_listv_all=0x7f0600a8;
        public static final int fragment_bgroup_listv_lastnew=0x7f0600a9;
        public static final int fragment_bgroup_listv_todaynew=0x7f0600aa;
        public static final int fragment_bgroup_listv_yestodaynew=0x7f0600ab;
        public static final int fragment_collect_listview=0x7f0600b1;
        public static final int fragment_container=0x7f0602c2;
        public static final int fragment_cstore_listv_auction=0x7f0600e0;
        public static final int fragment_cstore_listv_conversion=0x7f0600e1;
        public static final int fragment_cstore_listv_lottery=0x7f0600ed;
        public static final int fragment_girl_list=0x7f0600ef;
        public static final int fragment_main_listview=0x7f0600f4;
        public static final int fragment_rlesevl=0x7f06015e;
        public static final int framelayout=0x7f06021e;
        public static final int getAuthorcode=0x7f060204;
        public static final int get_gps_data=0x7f060126;
        public static final int getcoupons=0x7f0600ce;
        public static final int goodsDesc=0x7f0601c8;
        public static final int goodsImage=0x7f0601c7;
        public static final int goodsIschecked=0x7f0601c6;
        public static final int goods_back=0x7f060029;
        public static final int goods_collect=0x7f0602b7;
        public static final int goods_icon=0x7f0600d2;
        public static final int goods_list=0x7f0600c1;
        public static final int goods_point_concrete=0x7f0600cb;
        public static final int goods_price_deduction=0x7f0600cd;
        public static final int goods_price_dis=0x7f0600d0;
        public static final int goods_price_order_sum=0x7f0600b9;
        public static final int goods_price_tv=0x7f0600c2;
        public static final int gridview_item_button=0x7f0601cd;
        public static final int groupbuyGridView=0x7f060298;
        public static final int groupbuyprice=0x7f0600f1;
        public static final int groupperson=0x7f0600f0;
        public static final int hands_off_id=0x7f060245;
        public static final int head_progressBar=0x7f06028c;
        public static final int head_view=0x7f060299;
        public static final int header=0x7f0602ff;
        public static final int help=0x7f060168;
        public static final int hengxian=0x7f060040;
        public static final int holder=0x7f060235;
        public static final int home=0x7f0602c6;
        public static final int horizontal=0x7f060014;
        public static final int huanjin=0x7f0602a6;
        public static final int image=0x7f0601d1;
        public static final int image1=0x7f060130;
        public static final int image2=0x7f060131;
        public static final int image3=0x7f060132;
        public static final int imageView1=0x7f060231;
        public static final int image_layout=0x7f06012f;
        public static final int imagetRichIcon=0x7f06024d;
        public static final int img_group_left=0x7f060350;
        public static final int indicator=0x7f0601d4;
        public static final int input_user_edittext=0x7f06010a;
        public static final int invoice_information=0x7f0600c7;
        public static final int isMarketable=0x7f060033;
        public static final int item_name=0x7f060060;
        public static final int item_text=0x7f060098;
        public static final int jj=0x7f06002c;
        public static final int kefu_back=0x7f060028;
        public static final int keyboard=0x7f0601d7;
        public static final int layout=0x7f0601d0;
        public static final int layout_bottom=0x7f06007f;
        public static final int left_line=0x7f0602b6;
        public static final int left_message_bubble_layout=0x7f060285;
        public static final int line=0x7f06012d;
        public static final int list=0x7f06006c;
        public static final int listView=0x7f0602df;
        public static final int list_item=0x7f060044;
        public static final int listview_goods_item=0x7f06022d;
        public static final int lll=0x7f06019d;
        public static final int loading=0x7f0601d2;
        public static final int loading_icon=0x7f0601fe;
        public static final int loadmore_view=0x7f0601fc;
        public static final int loadstate_iv=0x7f060200;
        public static final int loadstate_tv=0x7f0601ff;
        public static final int locationRichIcon=0x7f060250;
        public static final int login_bottom=0x7f060103;
        public static final int login_img=0x7f060202;
        public static final int login_img_=0x7f060106;
        public static final int login_img_1=0x7f060108;
        public static final int login_img_line=0x7f060107;
        public static final int login_img_line1=0x7f060109;
        public static final int login_img_link=0x7f06010e;
        public static final int login_img_linked=0x7f060114;
        public static final int login_img_linking=0x7f060111;
        public static final int login_img_login=0x7f0600ff;
        public static final int login_link=0x7f060115;
        public static final int login_linl_edit=0x7f0600fb;
        public static final int login_pwd=0x7f0600fd;
        public static final int login_pwd_link=0x7f06010d;
        public static final int login_reset_img_tij=0x7f06010b;
        public static final int login_rigist_img_fangge=0x7f060117;
        public static final int login_rigist_img_xiey=0x7f060118;
        public static final int login_tv_=0x7f060112;
        public static final int login_tv_reg=0x7f060100;
        public static final int login_tv_resetpasswd=0x7f060101;
        public static final int login_username=0x7f0600fc;
        public static final int login_username_link=0x7f06010c;
        public static final int login_viewp_fragment=0x7f060026;
        public static final int mainLayout1=0x7f0602be;
        public static final int main_headview_viewpager_type=0x7f060128;
        public static final int main_listVItm_img_headL=0x7f06011c;
        public static final int main_listVItm_img_headview=0x7f06011a;
        public static final int main_listvItm_img_post=0x7f060120;
        public static final int main_listvItm_img_post1=0x7f06012e;
        public static final int main_listvItm_order_state=0x7f060123;
        public static final int main_listvItm_rl_price=0x7f060121;
        public static final int main_listvItm_rl_type=0x7f06011b;
        public static final int main_listvItm_speed=0x7f06011f;
        public static final int main_listvItm_tc_newprice=0x7f060122;
        public static final int main_listvItm_tv_area=0x7f06012b;
        public static final int main_listvItm_tv_subtitle=0x7f06011e;
        public static final int main_listvItm_tv_title=0x7f06011d;
        public static final int main_listvItm_tv_type=0x7f06012c;
        public static final int main_load_bar=0x7f060209;
        public static final int main_order_value=0x7f060124;
        public static final int main_tab_bg=0x7f06013b;
        public static final int main_tab_content=0x7f0600a4;
        public static final int main_tab_img_share=0x7f06013a;
        public static final int main_tab_img_state=0x7f060138;
        public static final int main_tab_radiogroup=0x7f060133;
        public static final int main_tab_rdoBtn_cart=0x7f060137;
        public static final int main_tab_rdoBtn_daifa=0x7f0601a0;
        public static final int main_tab_rdoBtn_daifa_img=0x7f0601a1;
		public static final int umeng_socialize_ic = 0x7f060338;
		public static final int umeng_socialize_icon = 0x7f060341;
		public static final int umeng_socialize_info = 0x7f0602f6;
		public static final int umeng_socialize_like_bt = 0x7f0602cd;
		public static final int umeng_socialize_like_bt_progress = 0x7f0602d1;
		public static final int umeng_socialize_like_bt_show = 0x7f0602ce;
		public static final int umeng_socialize_like_icon = 0x7f0602cf;
		public static final int umeng_socialize_line_edit = 0x7f0602fb;
		public static final int umeng_socialize_line_serach = 0x7f0602dd;
		public static final int umeng_socialize_load_error = 0x7f060336;
		public static final int umeng_socialize_location_ic = 0x7f060314;
		public static final int umeng_socialize_location_progressbar = 0x7f060315;
		public static final int umeng_socialize_loginAddr = 0x7f06033d;
		public static final int umeng_socialize_loginButton = 0x7f06033c;
		public static final int umeng_socialize_loginNm = 0x7f06033a;
		public static final int umeng_socialize_login_switch = 0x7f06033b;
		public static final int umeng_socialize_map = 0x7f0602f4;
		public static final int umeng_socialize_map_invisable = 0x7f0602f5;
		public static final int umeng_socialize_msg = 0x7f060342;
		public static final int umeng_socialize_pb = 0x7f0602fa;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f060311;
		public static final int umeng_socialize_post_comment_edittext = 0x7f060317;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f060318;
		public static final int umeng_socialize_post_comment_location = 0x7f060312;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f060313;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f060310;
		public static final int umeng_socialize_post_cws_ic = 0x7f060319;
		public static final int umeng_socialize_post_cws_selected = 0x7f06031a;
		public static final int umeng_socialize_post_fetch_image = 0x7f060326;
		public static final int umeng_socialize_post_ws_area = 0x7f060316;
		public static final int umeng_socialize_progress = 0x7f0602e1;
		public static final int umeng_socialize_second_area = 0x7f060306;
		public static final int umeng_socialize_second_area_title = 0x7f060305;
		public static final int umeng_socialize_share_area = 0x7f06033e;
		public static final int umeng_socialize_share_at = 0x7f060320;
		public static final int umeng_socialize_share_bottom_area = 0x7f06031d;
		public static final int umeng_socialize_share_bt = 0x7f0602d2;
		public static final int umeng_socialize_share_config_area = 0x7f060340;
		public static final int umeng_socialize_share_edittext = 0x7f060324;
		public static final int umeng_socialize_share_location = 0x7f06031f;
		public static final int umeng_socialize_share_previewImg = 0x7f060321;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f060323;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f060322;
		public static final int umeng_socialize_share_root = 0x7f06031b;
		public static final int umeng_socialize_share_titlebar = 0x7f06031c;
		public static final int umeng_socialize_share_tv = 0x7f06033f;
		public static final int umeng_socialize_share_word_num = 0x7f060325;
		public static final int umeng_socialize_shareboard_image = 0x7f06032b;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f06032c;
		public static final int umeng_socialize_spinner_img = 0x7f06032d;
		public static final int umeng_socialize_spinner_txt = 0x7f06032e;
		public static final int umeng_socialize_text = 0x7f0602f9;
		public static final int umeng_socialize_text_view = 0x7f0602dc;
		public static final int umeng_socialize_tipinfo = 0x7f0602e2;
		public static final int umeng_socialize_title = 0x7f060301;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f06032f;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f060330;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f060331;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f060334;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f060335;
		public static final int umeng_socialize_title_middle_left = 0x7f060332;
		public static final int umeng_socialize_title_middle_right = 0x7f060333;
		public static final int umeng_socialize_title_tv = 0x7f060339;
		public static final int umeng_socialize_titlebar = 0x7f06030b;
		public static final int umeng_socialize_toggle = 0x7f060343;
		public static final int umeng_socialize_ucenter_info = 0x7f060337;
		public static final int umeng_socialize_user_center_bt = 0x7f0602d5;
		public static final int umeng_xp_ScrollView = 0x7f060302;
		public static final int underline = 0x7f06001d;
		public static final int underline_indicator = 0x7f06020b;
		public static final int unit = 0x7f0600f8;
		public static final int upload_comment_btn = 0x7f060155;
		public static final int use_coupons = 0x7f0600cf;
		public static final int user = 0x7f0600cc;
		public static final int user_icon = 0x7f06010f;
		public static final int user_layout = 0x7f06025f;
		public static final int user_name = 0x7f060241;
		public static final int user_name_tv = 0x7f060345;
		public static final int user_photo = 0x7f060240;
		public static final int user_photo_container = 0x7f06023f;
		public static final int username = 0x7f0602ac;
		public static final int vertical = 0x7f060015;
		public static final int viewPager = 0x7f0601f5;
		public static final int view_content = 0x7f060234;
		public static final int viewpager = 0x7f06028e;
		public static final int vioce_control_container = 0x7f060243;
		public static final int voipRichIcon = 0x7f06024f;
		public static final int volume_animation = 0x7f06035b;
		public static final int webView = 0x7f06030e;
		public static final int wechat = 0x7f060104;
		public static final int weixin = 0x7f06005c;
		public static final int whatsnew_viewpager = 0x7f0601ce;
		public static final int wuliugenzong = 0x7f06018c;
		public static final int xlistview_footer_content = 0x7f060352;
		public static final int xlistview_footer_hint_textview = 0x7f060354;
		public static final int xlistview_footer_progressbar = 0x7f060353;
		public static final int xlistview_header_arrow = 0x7f060359;
		public static final int xlistview_header_content = 0x7f060355;
		public static final int xlistview_header_hint_textview = 0x7f060357;
		public static final int xlistview_header_progressbar = 0x7f06035a;
		public static final int xlistview_header_text = 0x7f060356;
		public static final int xlistview_header_time = 0x7f060358;
		public static final int zan = 0x7f06017e;
		public static final int zhiliang = 0x7f0602a9;
		public static final int zip_code = 0x7f060053;
        public static final int main_tab_rdoBtn_daiping=0x7f06035d;
        public static final int main_tab_rdoBtn_daiping_img=0x7f06035e;
        public static final int main_tab_rdoBtn_daishou=0x7f06035f;
        public static final int main_tab_rdoBtn_daishou_img=0x7f060360;
        public static final int main_tab_rdoBtn_home=0x7f060361;
        public static final int main_tab_rdoBtn_penpay=0x7f060362;
        public static final int main_tab_rdoBtn_penpay_img=0x7f060363;
        public static final int main_tab_rdoBtn_sale=0x7f060364;
        public static final int main_tab_rdoBtn_share=0x7f060365;
        public static final int main_tab_rdoBtn_shouhou=0x7f060366;
        public static final int main_tab_rdoBtn_shouhou_img=0x7f060367;
        public static final int main_tab_rdoBtn_state=0x7f060368;
        public static final int maintain_buss=0x7f060369;
        public static final int map_view=0x7f06036a;
        public static final int member_jifen=0x7f06036b;
        public static final int member_name=0x7f06036c;
        public static final int memo=0x7f06036d;
        public static final int minuscount=0x7f06036e;
        public static final int modifyLoginPhone=0x7f06036f;
        public static final int modifyPasswd=0x7f060370;
        public static final int modifyView=0x7f060371;
        public static final int msg_content=0x7f060372;
        public static final int msg_icon=0x7f060373;
        public static final int msg_tag=0x7f060374;
        public static final int msg_time=0x7f060375;
        public static final int msg_title=0x7f060376;
        public static final int myAccount=0x7f060377;
        public static final int myAccountTitle=0x7f060378;
        public static final int my_search_btn=0x7f060379;
        public static final int myaccount_lin_address=0x7f06037a;
        public static final int myaccount_lin_invitefriend=0x7f06037b;
        public static final int mzan=0x7f06037c;
        public static final int name=0x7f06037d;
        public static final int norms_num=0x7f06037e;
        public static final int num_buy=0x7f06037f;
        public static final int num_down=0x7f060380;
        public static final int num_up=0x7f060381;
        public static final int order_details_bg=0x7f060382;
        public static final int order_foot_pricesum=0x7f060383;
        public static final int order_goods_img=0x7f060384;
        public static final int order_goods_item=0x7f060385;
        public static final int order_goods_num=0x7f060386;
        public static final int order_goods_price=0x7f060387;
        public static final int order_goods_price_strike=0x7f060388;
        public static final int order_goods_title=0x7f060389;
        public static final int order_state=0x7f06038a;
        public static final int ordersucess_title=0x7f06038b;
        public static final int pay_box1=0x7f06038c;
        public static final int pay_box2=0x7f06038d;
        public static final int pay_box3=0x7f06038e;
        public static final int pay_box4=0x7f06038f;
        public static final int pay_box5=0x7f060390;
        public static final int pay_box6=0x7f060391;
        public static final int pay_content=0x7f060392;
        public static final int pay_keyboard_del=0x7f060393;
        public static final int pay_keyboard_eight=0x7f060394;
        public static final int pay_keyboard_five=0x7f060395;
        public static final int pay_keyboard_four=0x7f060396;
        public static final int pay_keyboard_nine=0x7f060397;
        public static final int pay_keyboard_one=0x7f060398;
        public static final int pay_keyboard_seven=0x7f060399;
        public static final int pay_keyboard_six=0x7f06039a;
        public static final int pay_keyboard_three=0x7f06039b;
        public static final int pay_keyboard_two=0x7f06039c;
        public static final int pay_keyboard_zero=0x7f06039d;
        public static final int pay_title=0x7f06039e;
        public static final int pay_title_icon=0x7f06039f;
        public static final int phone=0x7f0603a0;
        public static final int post_maintain=0x7f0603a1;
        public static final int price=0x7f0603a2;
        public static final int price_sort=0x7f0603a3;
        public static final int price_sort_layout=0x7f0603a4;
        public static final int price_strike=0x7f0603a5;
        public static final int productDesc=0x7f0603a6;
        public static final int productcollect=0x7f0603a7;
        public static final int pullablegridview_shop_goods=0x7f0603a8;
        public static final int ratingBar1=0x7f0603a9;
        public static final int ratingBar2=0x7f0603aa;
        public static final int ratingBar3=0x7f0603ab;
        public static final int ratingBar4=0x7f0603ac;
        public static final int refresh_view=0x7f0603ad;
        public static final int refund_list=0x7f0603ae;
        public static final int reles_title=0x7f0603af;
        public static final int relesevl_price=0x7f0603b0;
        public static final int relesevl_price_strike=0x7f0603b1;
        public static final int retur_index=0x7f0603b2;
        public static final int rl_main=0x7f0603b3;
        public static final int saidan_content_item=0x7f0603b4;
        public static final int saidan_rl_radiogroup=0x7f0603b5;
        public static final int saidan_titlebar_radiogroup=0x7f0603b6;
        public static final int sales_sort=0x7f0603b7;
        public static final int sales_sort_layout=0x7f0603b8;
        public static final int save_memo=0x7f0603b9;
        public static final int search_edit=0x7f0603ba;
        public static final int sellerprice=0x7f0603bb;
        public static final int sellwell_sgridview_staggered=0x7f0603bc;
        public static final int set_default=0x7f0603bd;
        public static final int setting_rl_about=0x7f0603be;
        public static final int setting_rl_clean=0x7f0603bf;
        public static final int setting_rl_gengxin=0x7f0603c0;
        public static final int setting_rl_help=0x7f0603c1;
        public static final int setting_rl_share=0x7f0603c2;
        public static final int setting_rl_tucao=0x7f0603c3;
        public static final int setting_tv_clear=0x7f0603c4;
        public static final int share=0x7f0603c5;
        public static final int share_details_=0x7f0603c6;
        public static final int share_details_add_time=0x7f0603c7;
        public static final int share_details_content=0x7f0603c8;
        public static final int share_details_downtime=0x7f0603c9;
        public static final int share_details_img_head=0x7f0603ca;
        public static final int share_details_tv_name=0x7f0603cb;
        public static final int share_details_tv_norms=0x7f0603cc;
        public static final int share_details_tv_norms_l_=0x7f0603cd;
        public static final int share_details_tv_price=0x7f0603ce;
        public static final int share_details_tv_shengyu=0x7f0603cf;
        public static final int share_details_tv_subname=0x7f0603d0;
        public static final int share_details_tv_subprice=0x7f0603d1;
        public static final int share_grid_image=0x7f0603d2;
        public static final int share_grid_name=0x7f0603d3;
        public static final int share_grid_time=0x7f0603d4;
        public static final int share_gridview=0x7f0603d5;
        public static final int share_img=0x7f0603d6;
        public static final int shopcarbroser=0x7f0603d7;
        public static final int shopingcarSelect=0x7f0603d8;
        public static final int shopingname=0x7f0603d9;
        public static final int sign_rl_calendar=0x7f0603da;
        public static final int spinner_type=0x7f0603db;
        public static final int startHours=0x7f0603dc;
        public static final int state_linl_credit=0x7f0603dd;
        public static final int state_rl_collect=0x7f0603de;
        public static final int state_rl_coupon=0x7f0603df;
        public static final int state_rl_creditorder=0x7f0603e0;
        public static final int state_rl_creditrule=0x7f0603e1;
        public static final int state_rl_envelope=0x7f0603e2;
        public static final int state_rl_mecredit=0x7f0603e3;
        public static final int state_rl_msg=0x7f0603e4;
        public static final int state_rl_saidan=0x7f0603e5;
        public static final int state_rl_set=0x7f0603e6;
        public static final int state_rl_starttip=0x7f0603e7;
        public static final int state_rl_task=0x7f0603e8;
        public static final int status=0x7f0603e9;
        public static final int store_item=0x7f0603ea;
        public static final int store_name=0x7f0603eb;
        public static final int submit=0x7f0603ec;
        public static final int surplus=0x7f0603ed;
        public static final int surplus_sale=0x7f0603ee;
        public static final int taidu=0x7f0603ef;
        public static final int text_one=0x7f0603f0;
        public static final int text_three=0x7f0603f1;
        public static final int text_two=0x7f0603f2;
        public static final int title=0x7f0603f3;
        public static final int title_text=0x7f0603f4;
        public static final int titlelayout=0x7f0603f5;
        public static final int tv_group_right=0x7f0603f6;
        public static final int guide_single_start=0x7f0603f7;
        public static final int pull_icon=0x7f0603f8;
        public static final int refreshing_icon=0x7f0603f9;
        public static final int state_iv=0x7f0603fa;
        public static final int state_tv=0x7f0603fb;
        public static final int pullup_icon=0x7f0603fc;
        public static final int base_title_bar=0x7f0603fd;
        public static final int base_title_img_left=0x7f0603fe;
        public static final int base_title_text_left=0x7f0603ff;
        public static final int base_title_text=0x7f060400;
        public static final int base_title_img=0x7f060401;
        public static final int base_title_img_right=0x7f060402;
        public static final int base_title_content=0x7f060403;
        public static final int regist_authorcode=0x7f060404;
        public static final int regist_getcode=0x7f060405;
        public static final int regist_next=0x7f060406;
        public static final int register_suc_text=0x7f060407;
        public static final int register_suc_btn=0x7f060408;
        public static final int set_share_btn=0x7f060409;
        public static final int set_tucao_kefu=0x7f06040a;
        public static final int set_about_version=0x7f06040b;
        public static final int starttip_listview=0x7f06040c;
        public static final int modifyPayPasswd=0x7f06040d;
    }
    public static final class integer {
		public static final int default_circle_indicator_orientation = 0x7f0a0001;
		public static final int default_title_indicator_footer_indicator_style = 0x7f0a0002;
		public static final int default_title_indicator_line_position = 0x7f0a0003;
		public static final int default_underline_indicator_fade_delay = 0x7f0a0004;
		public static final int default_underline_indicator_fade_length = 0x7f0a0005;
		public static final int discussion_member_max_count = 0x7f0a0000;
    }
    public static final class layout {
		public static final int activity_address = 0x7f030000;
		public static final int activity_base = 0x7f030001;
		public static final int activity_custom_service = 0x7f030002;
		public static final int activity_details = 0x7f030003;
		public static final int activity_details_product = 0x7f030004;
		public static final int activity_functioan_list = 0x7f030005;
		public static final int activity_group_list = 0x7f030006;
		public static final int activity_main = 0x7f030007;
		public static final int activity_memo = 0x7f030008;
		public static final int activity_newaddress = 0x7f030009;
		public static final int activity_register = 0x7f03000a;
		public static final int activity_test2_fragment = 0x7f03000b;
		public static final int activity_test_fragment = 0x7f03000c;
		public static final int alert_dialog = 0x7f03000d;
		public static final int area_spinner_drop_item = 0x7f03000e;
		public static final int baicaiyuanpay = 0x7f03000f;
		public static final int banner_item = 0x7f030010;
		public static final int black_list = 0x7f030011;
		public static final int black_list_item = 0x7f030012;
		public static final int buttom_dialog = 0x7f030013;
		public static final int cart_child_item = 0x7f030014;
		public static final int cart_group_item = 0x7f030015;
		public static final int category_fragment = 0x7f030016;
		public static final int category_item = 0x7f030017;
		public static final int check_alert = 0x7f030018;
		public static final int crop_image = 0x7f030019;
		public static final int date_time_picker_layout = 0x7f03001a;
		public static final int de_notification_setting = 0x7f03001b;
		public static final int delivery_center_item = 0x7f03001c;
		public static final int deliverycenteract = 0x7f03001d;
		public static final int delslidelist_item = 0x7f03001e;
		public static final int details_shop_fav_layout = 0x7f03001f;
		public static final int fragment_address = 0x7f030020;
		public static final int fragment_address_item = 0x7f030021;
		public static final int fragment_all_saidan = 0x7f030022;
		public static final int fragment_base_title = 0x7f030023;
		public static final int fragment_bgroup = 0x7f030024;
		public static final int fragment_bgroup_all = 0x7f030025;
		public static final int fragment_bgroup_lastnew = 0x7f030026;
		public static final int fragment_bgroup_todaynew = 0x7f030027;
		public static final int fragment_bgroup_todaynew_item = 0x7f030028;
		public static final int fragment_bgroup_yestodaynew = 0x7f030029;
		public static final int fragment_classify = 0x7f03002a;
		public static final int fragment_collect = 0x7f03002b;
		public static final int fragment_commens_list = 0x7f03002c;
		public static final int fragment_commens_listview_item = 0x7f03002d;
		public static final int fragment_concrete = 0x7f03002e;
		public static final int fragment_coupon = 0x7f03002f;
		public static final int fragment_coupon_listview_item = 0x7f030030;
		public static final int fragment_creditorder = 0x7f030031;
		public static final int fragment_cstore = 0x7f030032;
		public static final int fragment_cstore_auction = 0x7f030033;
		public static final int fragment_cstore_conversion = 0x7f030034;
		public static final int fragment_cstore_conversion_item = 0x7f030035;
		public static final int fragment_cstore_lottery = 0x7f030036;
		public static final int fragment_editaddress = 0x7f030037;
		public static final int fragment_girl = 0x7f030038;
		public static final int fragment_goods_listview_item = 0x7f030039;
		public static final int fragment_groupbuy_details = 0x7f03003a;
		public static final int fragment_home = 0x7f03003b;
		public static final int fragment_hotgood_grid_item = 0x7f03003c;
		public static final int fragment_invitefriend = 0x7f03003d;
		public static final int fragment_jinjia_item = 0x7f03003e;
		public static final int fragment_login = 0x7f03003f;
		public static final int fragment_login_forgetpwd = 0x7f030040;
		public static final int fragment_login_link = 0x7f030041;
		public static final int fragment_login_linking = 0x7f030042;
		public static final int fragment_login_regist = 0x7f030043;
		public static final int fragment_login_setpwd = 0x7f030044;
		public static final int fragment_logistics = 0x7f030045;
		public static final int fragment_main_headview = 0x7f030046;
		public static final int fragment_main_listview_item = 0x7f030047;
		public static final int fragment_maintab = 0x7f030048;
		public static final int fragment_mecredit = 0x7f030049;
		public static final int fragment_message = 0x7f03004a;
		public static final int fragment_message_listview_item = 0x7f03004b;
		public static final int fragment_modifaddress = 0x7f03004c;
		public static final int fragment_myaccount = 0x7f03004d;
		public static final int fragment_myscore = 0x7f03004e;
		public static final int fragment_myshare = 0x7f03004f;
		public static final int fragment_newaddress = 0x7f030050;
		public static final int fragment_notcable = 0x7f030051;
		public static final int fragment_prouduct_details = 0x7f030052;
		public static final int fragment_record = 0x7f030053;
		public static final int fragment_record_item = 0x7f030054;
		public static final int fragment_regist_fast = 0x7f030055;
		public static final int fragment_register_suc = 0x7f030056;
		public static final int fragment_rlesevl = 0x7f030057;
		public static final int fragment_saidan = 0x7f030058;
		public static final int fragment_saidan_item = 0x7f030059;
		public static final int fragment_sale_grid_item = 0x7f03005a;
		public static final int fragment_scorerule = 0x7f03005b;
		public static final int fragment_set_about = 0x7f03005c;
		public static final int fragment_set_help = 0x7f03005d;
		public static final int fragment_set_share = 0x7f03005e;
		public static final int fragment_set_tucao = 0x7f03005f;
		public static final int fragment_setting = 0x7f030060;
		public static final int fragment_share = 0x7f030061;
		public static final int fragment_share_details_product = 0x7f030062;
		public static final int fragment_share_details_titlebar = 0x7f030063;
		public static final int fragment_share_grid_item = 0x7f030064;
		public static final int fragment_shop_details = 0x7f030065;
		public static final int fragment_shoping_car = 0x7f030066;
		public static final int fragment_shoping_wuliu = 0x7f030067;
		public static final int fragment_sign = 0x7f030068;
		public static final int fragment_starttip = 0x7f030069;
		public static final int fragment_starttip_item = 0x7f03006a;
		public static final int fragment_state = 0x7f03006b;
		public static final int fragment_store_listview_item = 0x7f03006c;
		public static final int goodsitem = 0x7f03006d;
		public static final int gridview_item = 0x7f03006e;
		public static final int guide_main = 0x7f03006f;
		public static final int guide_single_main = 0x7f030070;
		public static final int image_detail_fragment = 0x7f030071;
		public static final int image_detail_pager = 0x7f030072;
		public static final int image_gridview_item = 0x7f030073;
		public static final int item_custom_service_list = 0x7f030074;
		public static final int item_function_list = 0x7f030075;
		public static final int item_paypassword = 0x7f030076;
		public static final int item_popupwindow = 0x7f030077;
		public static final int item_set_paypassword = 0x7f030078;
		public static final int layout1 = 0x7f030079;
		public static final int layout_share_details_titlebar = 0x7f03007a;
		public static final int layout_slideshow = 0x7f03007b;
		public static final int layout_state_headlayout = 0x7f03007c;
		public static final int list_mio = 0x7f03007d;
		public static final int list_mio_item = 0x7f03007e;
		public static final int load_more = 0x7f03007f;
		public static final int login_phone = 0x7f030080;
		public static final int login_phone_success = 0x7f030081;
		public static final int main_dialog = 0x7f030082;
		public static final int main_load = 0x7f030083;
		public static final int manager_order_activity = 0x7f030084;
		public static final int menu_area_item = 0x7f030085;
		public static final int menu_category_item = 0x7f030086;
		public static final int modify_password_success = 0x7f030087;
		public static final int modifypassword = 0x7f030088;
		public static final int modifypaypasswd = 0x7f030089;
		public static final int msg_detail = 0x7f03008a;
		public static final int order_cart_child_item = 0x7f03008b;
		public static final int order_cart_group_item = 0x7f03008c;
		public static final int order_details = 0x7f03008d;
		public static final int order_goods_item = 0x7f03008e;
		public static final int order_item_complete_view = 0x7f03008f;
		public static final int order_item_goods_view = 0x7f030090;
		public static final int order_stores_item = 0x7f030091;
		public static final int ordersucessactivity = 0x7f030092;
		public static final int pay_result = 0x7f030093;
		public static final int poisearchdemo = 0x7f030094;
		public static final int privatelisting_delete_merge = 0x7f030095;
		public static final int product_brower_item = 0x7f030096;
		public static final int rc_action_bar = 0x7f030097;
		public static final int rc_action_bar_conversation_list_select = 0x7f030098;
		public static final int rc_action_bar_conversation_settings = 0x7f030099;
		public static final int rc_action_bar_save_image = 0x7f03009a;
		public static final int rc_activity = 0x7f03009b;
		public static final int rc_calledside_layout = 0x7f03009c;
		public static final int rc_callside_layout = 0x7f03009d;
		public static final int rc_conversation_message_bar = 0x7f03009e;
		public static final int rc_dialog = 0x7f03009f;
		public static final int rc_dialog_loading = 0x7f0300a0;
		public static final int rc_dialog_select_item = 0x7f0300a1;
		public static final int rc_edit_dialog = 0x7f0300a2;
		public static final int rc_emotion = 0x7f0300a3;
		public static final int rc_fragment_conversation = 0x7f0300a4;
		public static final int rc_fragment_conversation_list = 0x7f0300a5;
		public static final int rc_fragment_conversation_setting = 0x7f0300a6;
		public static final int rc_fragment_friend_list = 0x7f0300a7;
		public static final int rc_fragment_show_dowload_image = 0x7f0300a8;
		public static final int rc_fragment_show_image = 0x7f0300a9;
		public static final int rc_image_text_left = 0x7f0300aa;
		public static final int rc_image_text_right = 0x7f0300ab;
		public static final int rc_item_conversation = 0x7f0300ac;
		public static final int rc_item_conversation_member = 0x7f0300ad;
		public static final int rc_item_conversationlist = 0x7f0300ae;
		public static final int rc_item_emotion = 0x7f0300af;
		public static final int rc_item_friend = 0x7f0300b0;
		public static final int rc_item_friend_index = 0x7f0300b1;
		public static final int rc_item_group_list = 0x7f0300b2;
		public static final int rc_item_image_conversation = 0x7f0300b3;
		public static final int rc_item_image_text_conversation = 0x7f0300b4;
		public static final int rc_item_location_conversation = 0x7f0300b5;
		public static final int rc_item_notification_message_conversation = 0x7f0300b6;
		public static final int rc_item_text_conversation = 0x7f0300b7;
		public static final int rc_item_unknown_message_conversation = 0x7f0300b8;
		public static final int rc_item_voice_conversation = 0x7f0300b9;
		public static final int rc_pinned_item = 0x7f0300ba;
		public static final int rc_pull_head = 0x7f0300bb;
		public static final int rc_toast = 0x7f0300bc;
		public static final int rc_view_emotion = 0x7f0300bd;
		public static final int rc_view_headerview_search = 0x7f0300be;
		public static final int rc_view_message_bar = 0x7f0300bf;
		public static final int rc_view_rich_text = 0x7f0300c0;
		public static final int rc_voice_cover = 0x7f0300c1;
		public static final int rc_wi_btn_selector = 0x7f0300c2;
		public static final int recommend_fragment = 0x7f0300c3;
		public static final int refresh_head = 0x7f0300c4;
		public static final int refund_activity = 0x7f0300c5;
		public static final int relevl = 0x7f0300c6;
		public static final int resetpassword_ = 0x7f0300c7;
		public static final int sale_fragment = 0x7f0300c8;
		public static final int sc_cransh_report = 0x7f0300c9;
		public static final int search_spinner_dropdown_item = 0x7f0300ca;
		public static final int search_spinner_item = 0x7f0300cb;
		public static final int sellwell_fragment = 0x7f0300cc;
		public static final int shopdetails_goods_list_grid_item = 0x7f0300cd;
		public static final int shopingcaritem = 0x7f0300ce;
		public static final int show_message_activity = 0x7f0300cf;
		public static final int simple_tabs = 0x7f0300d0;
		public static final int software_textcolor = 0x7f0300d1;
		public static final int super_title_icon_activity = 0x7f0300d2;
		public static final int super_title_text_activity = 0x7f0300d3;
		public static final int tabhost = 0x7f0300d4;
		public static final int title_left_layout = 0x7f0300d5;
		public static final int ui_action_btn = 0x7f0300d6;
		public static final int ui_dialog_loading = 0x7f0300d7;
		public static final int ui_toast = 0x7f0300d8;
		public static final int umeng_socialize_actionbar = 0x7f0300d9;
		public static final int umeng_socialize_at_item = 0x7f0300da;
		public static final int umeng_socialize_at_overlay = 0x7f0300db;
		public static final int umeng_socialize_at_view = 0x7f0300dc;
		public static final int umeng_socialize_base_alert_dialog = 0x7f0300dd;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300de;
		public static final int umeng_socialize_bind_select_dialog = 0x7f0300df;
		public static final int umeng_socialize_comment_content = 0x7f0300e0;
		public static final int umeng_socialize_comment_detail = 0x7f0300e1;
		public static final int umeng_socialize_comment_detail_nomap = 0x7f0300e2;
		public static final int umeng_socialize_comment_item = 0x7f0300e3;
		public static final int umeng_socialize_comment_more = 0x7f0300e4;
		public static final int umeng_socialize_comment_view = 0x7f0300e5;
		public static final int umeng_socialize_composer_header = 0x7f0300e6;
		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f0300e7;
		public static final int umeng_socialize_failed_load_page = 0x7f0300e8;
		public static final int umeng_socialize_full_alert_dialog = 0x7f0300e9;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300ea;
		public static final int umeng_socialize_full_curtain = 0x7f0300eb;
		public static final int umeng_socialize_oauth_dialog = 0x7f0300ec;
		public static final int umeng_socialize_post_comment = 0x7f0300ed;
		public static final int umeng_socialize_post_comment_platform = 0x7f0300ee;
		public static final int umeng_socialize_post_share = 0x7f0300ef;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f0300f0;
		public static final int umeng_socialize_shareboard_item = 0x7f0300f1;
		public static final int umeng_socialize_simple_spinner_item = 0x7f0300f2;
		public static final int umeng_socialize_titile_bar = 0x7f0300f3;
		public static final int umeng_socialize_titile_bar_comment = 0x7f0300f4;
		public static final int umeng_socialize_ucenter = 0x7f0300f5;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f0300f6;
		public static final int user_info = 0x7f0300f7;
		public static final int vegetablehomeact = 0x7f0300f8;
		public static final int view_list_header = 0x7f0300f9;
		public static final int wash_spinner_drop_item = 0x7f0300fa;
		public static final int whats1 = 0x7f0300fb;
		public static final int whats2 = 0x7f0300fc;
		public static final int whats3 = 0x7f0300fd;
		public static final int whats5 = 0x7f0300fe;
		public static final int widget_button_group = 0x7f0300ff;
		public static final int widget_footview = 0x7f030100;
		public static final int widget_imagetext_group = 0x7f030101;
		public static final int widget_order_footview = 0x7f030102;
		public static final int wuliu_child_item = 0x7f030103;
		public static final int wuliu_group_item = 0x7f030104;
		public static final int xlistview_footer = 0x7f030105;
		public static final int xlistview_header = 0x7f030106;
    }
    public static final class menu {
		public static final int main = 0x7f0d0000;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
        public static final int cart_js=0x7f090001;
        public static final int cart_zj=0x7f090002;
        public static final int customerServiceId=0x7f090003;
        public static final int footView_loadnull=0x7f090004;
        public static final int footview_loadnomore=0x7f090005;
        public static final int tips_gengxin=0x7f090006;
    }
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
    }
}
