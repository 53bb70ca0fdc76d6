package com.bellavio.fuelest;

/**
 * Class that contains the application's resources.
 */
public final class R {

	/**
	 * Class that gathers all the resources for the
	 * application's attributes.
	 */
	public final static class attr {

		public static final int font = 0x7f010000;
		public static final int swipeEnabled = 0x7f010001;
		public static final int adSize = 0x7f010002;
		public static final int adSizes = 0x7f010003;
		public static final int adUnitId = 0x7f010004;
		public static final int fontButtonStyle = 0x7f010005;
		public static final int fontRadioButtonStyle = 0x7f010006;
		public static final int fontTextViewStyle = 0x7f010007;
		public static final int fontToggleButtonStyle = 0x7f010008;
		public static final int fontEditTextStyle = 0x7f010009;
		public static final int fontCheckBoxStyle = 0x7f01000a;
		public static final int mapType = 0x7f01000b;
		public static final int cameraBearing = 0x7f01000c;
		public static final int cameraTargetLat = 0x7f01000d;
		public static final int cameraTargetLng = 0x7f01000e;
		public static final int cameraTilt = 0x7f01000f;
		public static final int cameraZoom = 0x7f010010;
		public static final int uiCompass = 0x7f010011;
		public static final int uiRotateGestures = 0x7f010012;
		public static final int uiScrollGestures = 0x7f010013;
		public static final int uiTiltGestures = 0x7f010014;
		public static final int uiZoomControls = 0x7f010015;
		public static final int uiZoomGestures = 0x7f010016;
		public static final int useViewLifecycle = 0x7f010017;
		public static final int zOrderOnTop = 0x7f010018;
		public static final int uiFontPath = 0x7f010019;
		public static final int uiMinFlingVelocity = 0x7f01001a;
		public static final int uiPullEnabled = 0x7f01001b;
		public static final int uiPullMode = 0x7f01001c;
		public static final int uiPullFraction = 0x7f01001d;
		public static final int uiPullCollapseDuration = 0x7f01001e;
		public static final int uiPullCollapseDelay = 0x7f01001f;
		public static final int uiPullMinVelocity = 0x7f010020;
		public static final int uiLoadingFooterLayout = 0x7f010021;
		public static final int uiMotionOverflowRatio = 0x7f010022;
		public static final int uiMotionAccelerationSpeed = 0x7f010023;
		public static final int uiProgressThickness = 0x7f010024;
		public static final int uiIndeterminateProgressMode = 0x7f010025;
		public static final int uiIndeterminateProgressColors = 0x7f010026;
		public static final int uiIndeterminateProgressBlockWidth = 0x7f010027;
		public static final int uiIndeterminateProgressSpeed = 0x7f010028;
		public static final int uiPageMargin = 0x7f010029;
		public static final int uiPageMarginDrawable = 0x7f01002a;
		public static final int uiPageSwipingEnabled = 0x7f01002b;
		public static final int uiPageFlingSwipingEnabled = 0x7f01002c;
		public static final int uiPageFlingSwipingSensitivity = 0x7f01002d;
		public static final int uiPageScrollDuration = 0x7f01002e;
		public static final int uiPageScrollRelativeDurationEnabled = 0x7f01002f;
		public static final int uiCurrentPage = 0x7f010030;
		public static final int uiOffScreenPageLimit = 0x7f010031;
		public static final int uiViewPagerStyle = 0x7f010032;
		public static final int uiMotionImageViewStyle = 0x7f010033;
		public static final int uiPullToRefreshViewStyle = 0x7f010034;
		public static final int uiLoadingFooterViewStyle = 0x7f010035;
		public static final int uiLoadingFooterProgressBarStyle = 0x7f010036;
		public static final int theme = 0x7f010037;
		public static final int environment = 0x7f010038;
		public static final int fragmentStyle = 0x7f010039;
		public static final int fragmentMode = 0x7f01003a;
		public static final int buyButtonHeight = 0x7f01003b;
		public static final int buyButtonWidth = 0x7f01003c;
		public static final int buyButtonText = 0x7f01003d;
		public static final int buyButtonAppearance = 0x7f01003e;
		public static final int maskedWalletDetailsTextAppearance = 0x7f01003f;
		public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f010040;
		public static final int maskedWalletDetailsBackground = 0x7f010041;
		public static final int maskedWalletDetailsButtonTextAppearance = 0x7f010042;
		public static final int maskedWalletDetailsButtonBackground = 0x7f010043;
		public static final int maskedWalletDetailsLogoTextColor = 0x7f010044;
		public static final int maskedWalletDetailsLogoImageType = 0x7f010045;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's styleable attribute sets.
	 */
	public final static class styleable {

		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int CustomViewPager_swipeEnabled = 0;
		public static final int FontButtonTheme_fontButtonStyle = 0;
		public static final int FontButton_font = 0;
		public static final int FontRadioButtonTheme_fontRadioButtonStyle = 0;
		public static final int FontRadioButton_font = 0;
		public static final int FontTextViewTheme_fontTextViewStyle = 0;
		public static final int FontTextView_font = 0;
		public static final int FontToggleButtonTheme_fontCheckBoxStyle = 2;
		public static final int FontToggleButtonTheme_fontEditTextStyle = 1;
		public static final int FontToggleButtonTheme_fontToggleButtonStyle = 0;
		public static final int FontToggleButton_font = 0;
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int Ui_Styleable_Widget_GridView_uiPullCollapseDelay = 4;
		public static final int Ui_Styleable_Widget_GridView_uiPullCollapseDuration = 3;
		public static final int Ui_Styleable_Widget_GridView_uiPullEnabled = 0;
		public static final int Ui_Styleable_Widget_GridView_uiPullFraction = 2;
		public static final int Ui_Styleable_Widget_GridView_uiPullMinVelocity = 5;
		public static final int Ui_Styleable_Widget_GridView_uiPullMode = 1;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDelay = 4;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDuration = 3;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullEnabled = 0;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullFraction = 2;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullMinVelocity = 5;
		public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullMode = 1;
		public static final int Ui_Styleable_Widget_ListView_uiLoadingFooterLayout = 6;
		public static final int Ui_Styleable_Widget_ListView_uiPullCollapseDelay = 4;
		public static final int Ui_Styleable_Widget_ListView_uiPullCollapseDuration = 3;
		public static final int Ui_Styleable_Widget_ListView_uiPullEnabled = 0;
		public static final int Ui_Styleable_Widget_ListView_uiPullFraction = 2;
		public static final int Ui_Styleable_Widget_ListView_uiPullMinVelocity = 5;
		public static final int Ui_Styleable_Widget_ListView_uiPullMode = 1;
		public static final int Ui_Styleable_Widget_MotionImageView_uiMotionAccelerationSpeed = 1;
		public static final int Ui_Styleable_Widget_MotionImageView_uiMotionOverflowRatio = 0;
		public static final int Ui_Styleable_Widget_ProgressBar_android_color = 0;
		public static final int Ui_Styleable_Widget_PullToRefreshView_android_indeterminateDrawable = 0;
		public static final int Ui_Styleable_Widget_PullToRefreshView_android_progressDrawable = 1;
		public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressBlockWidth = 5;
		public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressColors = 4;
		public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressMode = 3;
		public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressSpeed = 6;
		public static final int Ui_Styleable_Widget_PullToRefreshView_uiProgressThickness = 2;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullCollapseDelay = 4;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullCollapseDuration = 3;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullEnabled = 0;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullFraction = 2;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullMinVelocity = 5;
		public static final int Ui_Styleable_Widget_ScrollView_uiPullMode = 1;
		public static final int Ui_Styleable_Widget_ViewPager_android_background = 1;
		public static final int Ui_Styleable_Widget_ViewPager_android_layout_gravity = 0;
		public static final int Ui_Styleable_Widget_ViewPager_uiCurrentPage = 15;
		public static final int Ui_Styleable_Widget_ViewPager_uiOffScreenPageLimit = 16;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageFlingSwipingEnabled = 11;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageFlingSwipingSensitivity = 12;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageMargin = 8;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageMarginDrawable = 9;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageScrollDuration = 13;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageScrollRelativeDurationEnabled = 14;
		public static final int Ui_Styleable_Widget_ViewPager_uiPageSwipingEnabled = 10;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullCollapseDelay = 6;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullCollapseDuration = 5;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullEnabled = 2;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullFraction = 4;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullMinVelocity = 7;
		public static final int Ui_Styleable_Widget_ViewPager_uiPullMode = 3;
		public static final int Ui_Styleable_Widget_uiFontPath = 0;
		public static final int Ui_Styleable_Widget_uiMinFlingVelocity = 1;
		public static final int Ui_Styleable_Widget_uiPullCollapseDelay = 6;
		public static final int Ui_Styleable_Widget_uiPullCollapseDuration = 5;
		public static final int Ui_Styleable_Widget_uiPullEnabled = 2;
		public static final int Ui_Styleable_Widget_uiPullFraction = 4;
		public static final int Ui_Styleable_Widget_uiPullMinVelocity = 7;
		public static final int Ui_Styleable_Widget_uiPullMode = 3;
		public static final int Ui_Styleable_Widgets_uiLoadingFooterProgressBarStyle = 4;
		public static final int Ui_Styleable_Widgets_uiLoadingFooterViewStyle = 3;
		public static final int Ui_Styleable_Widgets_uiMotionImageViewStyle = 1;
		public static final int Ui_Styleable_Widgets_uiPullToRefreshViewStyle = 2;
		public static final int Ui_Styleable_Widgets_uiViewPagerStyle = 0;
		public static final int WalletFragmentOptions_environment = 1;
		public static final int WalletFragmentOptions_fragmentMode = 3;
		public static final int WalletFragmentOptions_fragmentStyle = 2;
		public static final int WalletFragmentOptions_theme = 0;
		public static final int WalletFragmentStyle_buyButtonAppearance = 3;
		public static final int WalletFragmentStyle_buyButtonHeight = 0;
		public static final int WalletFragmentStyle_buyButtonText = 2;
		public static final int WalletFragmentStyle_buyButtonWidth = 1;
		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
		public static final int[] AdsAttrs = {0x7f010002, 0x7f010003, 0x7f010004};
		public static final int[] CustomViewPager = {0x7f010001};
		public static final int[] FontButton = {0x7f010000};
		public static final int[] FontButtonTheme = {0x7f010005};
		public static final int[] FontRadioButton = {0x7f010000};
		public static final int[] FontRadioButtonTheme = {0x7f010006};
		public static final int[] FontTextView = {0x7f010000};
		public static final int[] FontTextViewTheme = {0x7f010007};
		public static final int[] FontToggleButton = {0x7f010000};
		public static final int[] FontToggleButtonTheme = {0x7f010008, 0x7f010009, 0x7f01000a};
		public static final int[] MapAttrs = {0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018};
		public static final int[] Ui_Styleable_Widget = {0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020};
		public static final int[] Ui_Styleable_Widget_GridView = {0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020};
		public static final int[] Ui_Styleable_Widget_HorizontalScrollView = {0x7f01001b, 0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020};
		public static final int[] Ui_Styleable_Widget_ListView = {0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020, 0x7f010021};
		public static final int[] Ui_Styleable_Widget_MotionImageView = {0x7f010022, 0x7f010023};
		public static final int[] Ui_Styleable_Widget_ProgressBar = {0x010101a5};
		public static final int[] Ui_Styleable_Widget_PullToRefreshView = {0x0101013b, 0x0101013c, 0x7f010024, 0x7f010025,
				0x7f010026, 0x7f010027, 0x7f010028};
		public static final int[] Ui_Styleable_Widget_ScrollView = {0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020};
		public static final int[] Ui_Styleable_Widget_ViewPager = {0x010100b3, 0x010100d4, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
				0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031};
		public static final int[] Ui_Styleable_Widgets = {0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036};
		public static final int[] WalletFragmentOptions = {0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a};
		public static final int[] WalletFragmentStyle = {0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
				0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045};

	}

	/**
	 * Class that gathers all the resources for the
	 * application's xml files.
	 */
	public final static class xml {

		public static final int analytics = 0x7f060000;
		public static final int authenticator = 0x7f060001;
		public static final int syncadapter = 0x7f060002;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's drawables.
	 */
	public final static class drawable {

		public static final int action_bar_background = 0x7f020000;
		public static final int apptheme_edit_text_holo_light = 0x7f020001;
		public static final int apptheme_textfield_activated_holo_light = 0x7f020002;
		public static final int apptheme_textfield_default_holo_light = 0x7f020003;
		public static final int apptheme_textfield_disabled_focused_holo_light = 0x7f020004;
		public static final int apptheme_textfield_disabled_holo_light = 0x7f020005;
		public static final int apptheme_textfield_focused_holo_light = 0x7f020006;
		public static final int balloon_efficiency_co2 = 0x7f020007;
		public static final int balloon_efficiency_fuel = 0x7f020008;
		public static final int bg_navigation_bar = 0x7f020009;
		public static final int bg_tracking = 0x7f02000a;
		public static final int bg_window = 0x7f02000b;
		public static final int btn_get_started = 0x7f02000c;
		public static final int btn_rounded_white = 0x7f02000d;
		public static final int button = 0x7f02000e;
		public static final int button_social = 0x7f02000f;
		public static final int common_signin_btn_icon_dark = 0x7f020010;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f020011;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020012;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020013;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020014;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020015;
		public static final int common_signin_btn_icon_focus_light = 0x7f020016;
		public static final int common_signin_btn_icon_light = 0x7f020017;
		public static final int common_signin_btn_icon_normal_dark = 0x7f020018;
		public static final int common_signin_btn_icon_normal_light = 0x7f020019;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f02001a;
		public static final int common_signin_btn_icon_pressed_light = 0x7f02001b;
		public static final int common_signin_btn_text_dark = 0x7f02001c;
		public static final int common_signin_btn_text_disabled_dark = 0x7f02001d;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001e;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001f;
		public static final int common_signin_btn_text_disabled_light = 0x7f020020;
		public static final int common_signin_btn_text_focus_dark = 0x7f020021;
		public static final int common_signin_btn_text_focus_light = 0x7f020022;
		public static final int common_signin_btn_text_light = 0x7f020023;
		public static final int common_signin_btn_text_normal_dark = 0x7f020024;
		public static final int common_signin_btn_text_normal_light = 0x7f020025;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020026;
		public static final int common_signin_btn_text_pressed_light = 0x7f020027;
		public static final int dialog_bg = 0x7f020028;
		public static final int ic_action_action_help = 0x7f020029;
		public static final int ic_action_content_discard = 0x7f02002a;
		public static final int ic_action_image_control_point = 0x7f02002b;
		public static final int ic_action_navigation_expand_more = 0x7f02002c;
		public static final int ic_action_result_info = 0x7f02002d;
		public static final int ic_arrow_small_white = 0x7f02002e;
		public static final int ic_launcher = 0x7f02002f;
		public static final int ic_menu_overflow = 0x7f020030;
		public static final int ic_navigation_drawer = 0x7f020031;
		public static final int ic_plusone_medium_off_client = 0x7f020032;
		public static final int ic_plusone_small_off_client = 0x7f020033;
		public static final int ic_plusone_standard_off_client = 0x7f020034;
		public static final int ic_plusone_tall_off_client = 0x7f020035;
		public static final int ic_start_journey_button = 0x7f020036;
		public static final int img_voucher = 0x7f020037;
		public static final int logo_fuel = 0x7f020038;
		public static final int powered_by_google_dark = 0x7f020039;
		public static final int powered_by_google_light = 0x7f02003a;
		public static final int selector_item_navigation = 0x7f02003b;
		public static final int spinner = 0x7f02003c;
		public static final int tips_text_view_label = 0x7f02003d;
		public static final int tracking_indicatorpng = 0x7f02003e;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's dimensions.
	 */
	public final static class dimen {

		public static final int Content_spacing = 0x7f090000;
		public static final int Journey_Add_EditText_Margin_Left = 0x7f090001;
		public static final int Journey_Add_EditText_Margin_Top = 0x7f090002;
		public static final int Journey_Add_EditText_TextSize = 0x7f090003;
		public static final int Journey_Add_EditText_Width = 0x7f090004;
		public static final int Journey_Add_Title_TextView_Margin_Left = 0x7f090005;
		public static final int Journey_Add_Title_TextView_Margin_Top = 0x7f090006;
		public static final int Journey_Add_Title_TextView_TextSize = 0x7f090007;
		public static final int Journey_Start_TextView_Margin_Top = 0x7f090008;
		public static final int Journey_Tracking_Title_TextView_Margin_Top = 0x7f090009;
		public static final int Journey_Tracking_View_Margin_Top = 0x7f09000a;
		public static final int Navigation_Fragment_Width = 0x7f09000b;
		public static final int Navigation_Widget_TextView_Feature_Name = 0x7f09000c;
		public static final int Navigation_Widget_TextView_Feature_Padding_Bottom = 0x7f09000d;
		public static final int Navigation_Widget_TextView_Feature_Padding_Left = 0x7f09000e;
		public static final int Navigation_Widget_TextView_Feature_Padding_Top = 0x7f09000f;
		public static final int Prize_Widget_Button_Height = 0x7f090010;
		public static final int Prize_Widget_FrameLayout_Height = 0x7f090011;
		public static final int Prize_Widget_Social_Button_Height = 0x7f090012;
		public static final int Prize_Widget_Social_Button_Margin_Bottom = 0x7f090013;
		public static final int Prize_Widget_Social_Button_Width = 0x7f090014;
		public static final int Prize_Widget_Social_Margin_Bottom = 0x7f090015;
		public static final int Prize_Widget_TextView_Info_Change_Margin_Bottom = 0x7f090016;
		public static final int Prize_Widget_TextView_Info_Margin_Left = 0x7f090017;
		public static final int Prize_Widget_TextView_Info_Margin_Right = 0x7f090018;
		public static final int Prize_Widget_TextView_Info_Share_Margin_Bottom = 0x7f090019;
		public static final int Prize_Widget_TextView_Label_Top_Margin = 0x7f09001a;
		public static final int Prize_Widget_TextView_Text_Bottom_Margin = 0x7f09001b;
		public static final int Prize_Widget_TextView_Text_Sides_Margin = 0x7f09001c;
		public static final int Prize_Widget_TextView_Text_Top_Margin = 0x7f09001d;
		public static final int Prize_Widget_TextView_Title_Top_Margin = 0x7f09001e;
		public static final int Prize_Widget_TextView_Voucher_Left_Margin = 0x7f09001f;
		public static final int Prize_Widget_TextView_Voucher_Top_Margin = 0x7f090020;
		public static final int Results_Widget_StatusBar_ResultsView_baseCircleThickness = 0x7f090021;
		public static final int Results_Widget_StatusBar_ResultsView_horizontalOverflow = 0x7f090022;
		public static final int Results_Widget_StatusBar_ResultsView_progressThickness = 0x7f090023;
		public static final int Results_Widget_StatusBar_ResultsView_radius = 0x7f090024;
		public static final int Results_Widget_StatusBar_ResultsView_textPadding = 0x7f090025;
		public static final int Results_Widget_StatusBar_ResultsView_textSize = 0x7f090026;
		public static final int Tips_Widget_TextView_Date_Left_Margin = 0x7f090027;
		public static final int Tips_Widget_TextView_Date_Text_Size = 0x7f090028;
		public static final int Tips_Widget_TextView_Done = 0x7f090029;
		public static final int Tips_Widget_TextView_Height = 0x7f090032;
		public static final int Tips_Widget_TextView_Left_Margin = 0x7f09002a;
		public static final int Tips_Widget_TextView_Stats_Text_Size = 0x7f09002b;
		public static final int Tips_Widget_TextView_Text_Size = 0x7f09002c;
		public static final int Tips_Widget_TextView_Top_Margin_Average_Driver = 0x7f09002d;
		public static final int Tips_Widget_TextView_Top_Margin_Average_Speed = 0x7f09002e;
		public static final int Tips_Widget_TextView_Top_Margin_Date = 0x7f09002f;
		public static final int Tips_Widget_TextView_Top_Margin_Emissions = 0x7f090030;
		public static final int Tips_Widget_TextView_Top_Margin_You = 0x7f090031;
		public static final int Vehicle_Check_Container_Label_Text_Size = 0x7f090033;
		public static final int Vehicle_Check_Container_Margin_Bottom = 0x7f090034;
		public static final int Vehicle_Check_Container_Margin_Top = 0x7f090035;
		public static final int Vehicle_Check_Layout_Margin_Left = 0x7f090036;
		public static final int Vehicle_Check_Layout_Margin_Right = 0x7f090037;
		public static final int Vehicle_Check_Title_Margin_Bottom = 0x7f090038;
		public static final int Vehicle_Check_Title_Margin_Top = 0x7f090039;
		public static final int Vehicle_Check_Title_Text_Size = 0x7f09003a;
		public static final int Vehicle_Check_Widget_Margin_Left = 0x7f09003b;
		public static final int Vehicle_Widget_Item_Margin_Left = 0x7f09003c;
		public static final int Vehicle_Widget_Label_Margin_Bottom = 0x7f09003d;
		public static final int Vehicle_Widget_Label_Margin_Left = 0x7f09003e;
		public static final int Vehicle_Widget_Margin_Left = 0x7f09003f;
		public static final int Vehicle_Widget_Margin_Top = 0x7f090040;
		public static final int Vehicle_Widget_Spinner_DropDown_Width = 0x7f090041;
		public static final int Vehicle_Widget_Spinner_Item_Padding = 0x7f090042;
		public static final int Vehicle_Widget_Spinner_Item_Size = 0x7f090043;
		public static final int Vehicle_Widget_Spinner_Item_Width = 0x7f090044;
		public static final int Vehicle_Widget_TextView_Atribute_Margin_Top = 0x7f090045;
		public static final int Vehicle_Widget_TextView_Atributes_Margin_Top = 0x7f090046;
		public static final int Vehicle_Widget_TextView_Height_Atributes = 0x7f090047;
		public static final int Vehicle_Widget_TextView_Height_Label = 0x7f090048;
		public static final int Vehicle_Widget_TextView_Label_Margin_Top = 0x7f090049;
		public static final int Vehicle_Widget_TextView_Margin_Top = 0x7f09004a;
		public static final int Window_NavigationBar_height = 0x7f09004b;
		public static final int Window_StatusBar_height = 0x7f09004c;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's colors.
	 */
	public final static class color {

		public static final int Background = 0x7f070000;
		public static final int Black = 0x7f070001;
		public static final int Blue = 0x7f070002;
		public static final int Blue_Dark = 0x7f070003;
		public static final int Green = 0x7f070004;
		public static final int Green_Dark = 0x7f070005;
		public static final int Navigation_Drawer_Item_Line_Background = 0x7f070006;
		public static final int Prize_Button_Blue = 0x7f070007;
		public static final int Prize_Line_Background = 0x7f070008;
		public static final int Results_Widget_StatusBar_ResultsView_baseColor = 0x7f070009;
		public static final int Results_Widget_StatusBar_ResultsView_co2AverageProgressColor = 0x7f07000a;
		public static final int Results_Widget_StatusBar_ResultsView_co2UserProgressColor = 0x7f07000b;
		public static final int Results_Widget_StatusBar_ResultsView_fuelAverageProgressColor = 0x7f07000c;
		public static final int Results_Widget_StatusBar_ResultsView_fuelUserProgressColor = 0x7f07000d;
		public static final int Tips_Done = 0x7f07000e;
		public static final int Tips_Positive_Emissions = 0x7f07000f;
		public static final int Tips_TextView_Title = 0x7f070010;
		public static final int Tips_Widget_Line_Bottom = 0x7f070011;
		public static final int Vehicle_Add_Atribute_Label = 0x7f070012;
		public static final int Vehicle_Add_Button_Color = 0x7f070013;
		public static final int Vehicle_Add_EditText_Line = 0x7f070014;
		public static final int Vehicle_Add_Label = 0x7f070015;
		public static final int Vehicle_Add_Title = 0x7f070016;
		public static final int Vehicle_Check_Details_Atributes_Line = 0x7f070017;
		public static final int Vehicle_Spinner_Background = 0x7f070018;
		public static final int Vehicle_Spinner_DropDown_Background = 0x7f070019;
		public static final int apptheme_color = 0x7f07001a;
		public static final int common_action_bar_splitter = 0x7f07001b;
		public static final int common_signin_btn_dark_text_default = 0x7f07001c;
		public static final int common_signin_btn_dark_text_disabled = 0x7f07001d;
		public static final int common_signin_btn_dark_text_focused = 0x7f07001e;
		public static final int common_signin_btn_dark_text_pressed = 0x7f07001f;
		public static final int common_signin_btn_default_background = 0x7f070020;
		public static final int common_signin_btn_light_text_default = 0x7f070021;
		public static final int common_signin_btn_light_text_disabled = 0x7f070022;
		public static final int common_signin_btn_light_text_focused = 0x7f070023;
		public static final int common_signin_btn_light_text_pressed = 0x7f070024;
		public static final int common_signin_btn_text_dark = 0x7f070037;
		public static final int common_signin_btn_text_light = 0x7f070038;
		public static final int navigation_drawer_background = 0x7f070025;
		public static final int navigation_drawer_background_selected = 0x7f070026;
		public static final int navigation_drawer_text_color = 0x7f070027;
		public static final int red = 0x7f070028;
		public static final int voucher_purple = 0x7f070029;
		public static final int wallet_bright_foreground_disabled_holo_light = 0x7f07002a;
		public static final int wallet_bright_foreground_holo_dark = 0x7f07002b;
		public static final int wallet_bright_foreground_holo_light = 0x7f07002c;
		public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f07002d;
		public static final int wallet_dim_foreground_holo_dark = 0x7f07002e;
		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f07002f;
		public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f070030;
		public static final int wallet_highlighted_text_holo_dark = 0x7f070031;
		public static final int wallet_highlighted_text_holo_light = 0x7f070032;
		public static final int wallet_hint_foreground_holo_dark = 0x7f070033;
		public static final int wallet_hint_foreground_holo_light = 0x7f070034;
		public static final int wallet_holo_blue_light = 0x7f070035;
		public static final int wallet_link_text_light = 0x7f070036;
		public static final int wallet_primary_text_holo_light = 0x7f070039;
		public static final int wallet_secondary_text_holo_dark = 0x7f07003a;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's strings.
	 */
	public final static class string {

		public static final int Lorem_Ipsum = 0x7f0b0000;
		public static final int Lorem_Ipsum2 = 0x7f0b0001;
		public static final int Prize_Accept = 0x7f0b0002;
		public static final int Prize_Back = 0x7f0b0003;
		public static final int Prize_Label = 0x7f0b0004;
		public static final int Prize_Title = 0x7f0b0005;
		public static final int Services_AppBundle = 0x7f0b0006;
		public static final int Services_Url_Competition = 0x7f0b0007;
		public static final int Services_Url_Register = 0x7f0b0008;
		public static final int Services_Url_Registration = 0x7f0b0009;
		public static final int Services_Url_ResultBands = 0x7f0b000a;
		public static final int Services_Url_Tips = 0x7f0b000b;
		public static final int Services_Url_Views = 0x7f0b000c;
		public static final int Services_Url_VrmLookup = 0x7f0b000d;
		public static final int Vehicle_Add_Engine = 0x7f0b000e;
		public static final int Vehicle_Add_Euro = 0x7f0b000f;
		public static final int Vehicle_Add_Fuel = 0x7f0b0010;
		public static final int Vehicle_Add_Incorrect = 0x7f0b0011;
		public static final int Vehicle_Add_Make = 0x7f0b0012;
		public static final int Vehicle_Add_Manual_Select = 0x7f0b0013;
		public static final int Vehicle_Add_Model = 0x7f0b0014;
		public static final int Vehicle_Add_Not_Found = 0x7f0b0015;
		public static final int Vehicle_Add_Year = 0x7f0b0016;
		public static final int Vehicle_Check_Correct = 0x7f0b0017;
		public static final int Vehicle_Check_Incorrect = 0x7f0b0018;
		public static final int Vehicle_Check_Title = 0x7f0b0019;
		public static final int all_done_text = 0x7f0b001a;
		public static final int all_done_title = 0x7f0b001b;
		public static final int app_journey_default_name = 0x7f0b001c;
		public static final int app_name = 0x7f0b001d;
		public static final int cancel = 0x7f0b001e;
		public static final int car_engine_1400 = 0x7f0b001f;
		public static final int car_engine_2000 = 0x7f0b0020;
		public static final int car_engine_9999 = 0x7f0b0021;
		public static final int car_engine_unknown = 0x7f0b0022;
		public static final int car_euro_1 = 0x7f0b0023;
		public static final int car_euro_2 = 0x7f0b0024;
		public static final int car_euro_3 = 0x7f0b0025;
		public static final int car_euro_4 = 0x7f0b0026;
		public static final int car_euro_5 = 0x7f0b0027;
		public static final int car_euro_6 = 0x7f0b0028;
		public static final int car_fuel_diesel = 0x7f0b0029;
		public static final int car_fuel_lpg = 0x7f0b002a;
		public static final int car_fuel_petrol = 0x7f0b002b;
		public static final int car_pre_euro = 0x7f0b002c;
		public static final int car_registration_begin_journey_note = 0x7f0b002d;
		public static final int car_registration_begin_journey_title = 0x7f0b002e;
		public static final int car_registration_dialog_message_incorrect_number = 0x7f0b002f;
		public static final int car_registration_dialog_title_incorrect_number = 0x7f0b0030;
		public static final int car_registration_error = 0x7f0b0031;
		public static final int car_registration_note = 0x7f0b0032;
		public static final int car_registration_server_error = 0x7f0b0033;
		public static final int car_registration_title = 0x7f0b0034;
		public static final int common_google_play_services_enable_button = 0x7f0b0035;
		public static final int common_google_play_services_enable_text = 0x7f0b0036;
		public static final int common_google_play_services_enable_title = 0x7f0b0037;
		public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0b0038;
		public static final int common_google_play_services_install_button = 0x7f0b0039;
		public static final int common_google_play_services_install_text_phone = 0x7f0b003a;
		public static final int common_google_play_services_install_text_tablet = 0x7f0b003b;
		public static final int common_google_play_services_install_title = 0x7f0b003c;
		public static final int common_google_play_services_invalid_account_text = 0x7f0b003d;
		public static final int common_google_play_services_invalid_account_title = 0x7f0b003e;
		public static final int common_google_play_services_needs_enabling_title = 0x7f0b003f;
		public static final int common_google_play_services_network_error_text = 0x7f0b0040;
		public static final int common_google_play_services_network_error_title = 0x7f0b0041;
		public static final int common_google_play_services_notification_needs_installation_title = 0x7f0b0042;
		public static final int common_google_play_services_notification_needs_update_title = 0x7f0b0043;
		public static final int common_google_play_services_notification_ticker = 0x7f0b0044;
		public static final int common_google_play_services_unknown_issue = 0x7f0b0045;
		public static final int common_google_play_services_unsupported_date_text = 0x7f0b0046;
		public static final int common_google_play_services_unsupported_text = 0x7f0b0047;
		public static final int common_google_play_services_unsupported_title = 0x7f0b0048;
		public static final int common_google_play_services_update_button = 0x7f0b0049;
		public static final int common_google_play_services_update_text = 0x7f0b004a;
		public static final int common_google_play_services_update_title = 0x7f0b004b;
		public static final int common_signin_button_text = 0x7f0b004c;
		public static final int common_signin_button_text_long = 0x7f0b004d;
		public static final int config_screen_BeginJourneyFragment = 0x7f0b004e;
		public static final int config_screen_CO2ResultsFragment = 0x7f0b004f;
		public static final int config_screen_CarRegistrationFragment = 0x7f0b0050;
		public static final int config_screen_ConfirmCarFragment = 0x7f0b0051;
		public static final int config_screen_EfficiencyTipsListFragment = 0x7f0b0052;
		public static final int config_screen_EnterCarFragment = 0x7f0b0053;
		public static final int config_screen_FuelResultsFragment = 0x7f0b0054;
		public static final int config_screen_HowItWorksFragment = 0x7f0b0055;
		public static final int config_screen_JourneyResultsFragment = 0x7f0b0056;
		public static final int config_screen_JourneyTrackingFragment = 0x7f0b0057;
		public static final int config_screen_JourneysListFragment = 0x7f0b0058;
		public static final int config_screen_LandingActivity = 0x7f0b0059;
		public static final int config_screen_NewJourneyFragment = 0x7f0b005a;
		public static final int config_screen_PrizeFragment = 0x7f0b005b;
		public static final int config_screen_PrizeRegistrationFragment = 0x7f0b005c;
		public static final int config_screen_PrizeTermsFragment = 0x7f0b005d;
		public static final int config_screen_StartJourneyFragment = 0x7f0b005e;
		public static final int dialog_button_negative = 0x7f0b005f;
		public static final int dialog_button_positive = 0x7f0b0060;
		public static final int dialog_button_positive_delete = 0x7f0b0061;
		public static final int dialog_message_loading = 0x7f0b0062;
		public static final int edit_journey_name = 0x7f0b0063;
		public static final int empty_string = 0x7f0b0064;
		public static final int enter_car_button_save = 0x7f0b0065;
		public static final int error_dialog_message_invalid_email = 0x7f0b0066;
		public static final int error_dialog_message_invalid_name = 0x7f0b0067;
		public static final int error_dialog_message_registration = 0x7f0b0068;
		public static final int error_dialog_message_server = 0x7f0b0069;
		public static final int error_dialog_title = 0x7f0b006a;
		public static final int gps_found_message = 0x7f0b006b;
		public static final int gps_found_title = 0x7f0b006c;
		public static final int gps_locked = 0x7f0b006d;
		public static final int gps_lost_title = 0x7f0b006e;
		public static final int journey_name = 0x7f0b006f;
		public static final int journeys_dialog_message_delete = 0x7f0b0070;
		public static final int journeys_dialog_title_delete = 0x7f0b0071;
		public static final int journeys_empty = 0x7f0b0072;
		public static final int journeys_format_duration = 0x7f0b0073;
		public static final int journeys_format_miles = 0x7f0b0074;
		public static final int landing_dialog_button_positive_gps = 0x7f0b0075;
		public static final int landing_dialog_message_gps = 0x7f0b0076;
		public static final int landing_dialog_title_gps = 0x7f0b0077;
		public static final int navigation_label_all_journeys = 0x7f0b0078;
		public static final int navigation_label_change_car = 0x7f0b0079;
		public static final int navigation_label_home = 0x7f0b007a;
		public static final int navigation_label_how_it_works = 0x7f0b007b;
		public static final int navigation_label_new_journey = 0x7f0b007c;
		public static final int navigation_label_price = 0x7f0b007d;
		public static final int navigation_label_rate_app = 0x7f0b007e;
		public static final int navigation_label_tips = 0x7f0b007f;
		public static final int ok = 0x7f0b0080;
		public static final int pause = 0x7f0b0081;
		public static final int prize_info_default = 0x7f0b0082;
		public static final int prize_share_facebook = 0x7f0b0083;
		public static final int prize_share_twitter = 0x7f0b0084;
		public static final int prize_title_default = 0x7f0b0085;
		public static final int prize_toast_share_no_facebook = 0x7f0b0086;
		public static final int prize_toast_share_no_twitter = 0x7f0b0087;
		public static final int receive_updates = 0x7f0b0088;
		public static final int results_balloon_co2_format = 0x7f0b0089;
		public static final int results_balloon_fuel_format = 0x7f0b008a;
		public static final int results_button_efficiency_tips = 0x7f0b008b;
		public static final int results_detail_button_done = 0x7f0b008c;
		public static final int results_detail_format_average_speed = 0x7f0b008d;
		public static final int results_detail_format_co2 = 0x7f0b008e;
		public static final int results_detail_format_co2_less_result = 0x7f0b008f;
		public static final int results_detail_format_co2_more_result = 0x7f0b0090;
		public static final int results_detail_format_co2_same_result = 0x7f0b0091;
		public static final int results_detail_format_date = 0x7f0b0092;
		public static final int results_detail_format_duration = 0x7f0b0093;
		public static final int results_detail_format_fuel = 0x7f0b0094;
		public static final int results_detail_format_miles = 0x7f0b0095;
		public static final int results_detail_format_mpg_less_result = 0x7f0b0096;
		public static final int results_detail_format_mpg_more_result = 0x7f0b0097;
		public static final int results_detail_format_mpg_same_result = 0x7f0b0098;
		public static final int results_detail_label_average_driver = 0x7f0b0099;
		public static final int results_detail_label_average_speed = 0x7f0b009a;
		public static final int results_detail_label_date = 0x7f0b009b;
		public static final int results_detail_label_duration = 0x7f0b009c;
		public static final int results_detail_label_miles = 0x7f0b009d;
		public static final int results_detail_label_savings_co2 = 0x7f0b009e;
		public static final int results_detail_label_savings_fuel = 0x7f0b009f;
		public static final int results_detail_label_you = 0x7f0b00a0;
		public static final int results_detail_savings_co2 = 0x7f0b00a1;
		public static final int results_detail_savings_fuel = 0x7f0b00a2;
		public static final int results_detail_title_co2 = 0x7f0b00a3;
		public static final int results_detail_title_fuel = 0x7f0b00a4;
		public static final int results_status_bar_label_average = 0x7f0b00a5;
		public static final int results_status_bar_label_you = 0x7f0b00a6;
		public static final int results_status_bar_note_efficient = 0x7f0b00a7;
		public static final int results_status_bar_title = 0x7f0b00a8;
		public static final int results_title = 0x7f0b00a9;
		public static final int resume = 0x7f0b00aa;
		public static final int share_facebook = 0x7f0b00ab;
		public static final int share_twitter = 0x7f0b00ac;
		public static final int sharing_content = 0x7f0b00ad;
		public static final int stop = 0x7f0b00ae;
		public static final int thanks_share = 0x7f0b00af;
		public static final int tracking = 0x7f0b00b0;
		public static final int tracking_paused = 0x7f0b00b1;
		public static final int vehicle_add_no_year = 0x7f0b00b2;
		public static final int vehicle_incorrect_fuel = 0x7f0b00b3;
		public static final int voucher_change_text = 0x7f0b00b4;
		public static final int voucher_enter_price = 0x7f0b00b5;
		public static final int voucher_share_begin = 0x7f0b00b6;
		public static final int voucher_share_text = 0x7f0b00b7;
		public static final int voucher_win = 0x7f0b00b8;
		public static final int wallet_buy_button_place_holder = 0x7f0b00b9;
		public static final int your_email = 0x7f0b00ba;
		public static final int your_name = 0x7f0b00bb;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's integers.
	 */
	public final static class integer {

		public static final int fragment_config_anim_alpha_in_back_duration = 0x7f0a0000;
		public static final int fragment_config_anim_alpha_in_duration = 0x7f0a0001;
		public static final int fragment_config_anim_alpha_out_back_duration = 0x7f0a0002;
		public static final int fragment_config_anim_alpha_out_duration = 0x7f0a0003;
		public static final int fragment_config_anim_flip_horizontal_in_back_delay = 0x7f0a0004;
		public static final int fragment_config_anim_flip_horizontal_in_back_duration = 0x7f0a0005;
		public static final int fragment_config_anim_flip_horizontal_in_delay = 0x7f0a0006;
		public static final int fragment_config_anim_flip_horizontal_in_duration = 0x7f0a0007;
		public static final int fragment_config_anim_flip_horizontal_out_back_delay = 0x7f0a0008;
		public static final int fragment_config_anim_flip_horizontal_out_back_duration = 0x7f0a0009;
		public static final int fragment_config_anim_flip_horizontal_out_delay = 0x7f0a000a;
		public static final int fragment_config_anim_flip_horizontal_out_duration = 0x7f0a000b;
		public static final int fragment_config_anim_flip_vertical_in_back_delay = 0x7f0a000c;
		public static final int fragment_config_anim_flip_vertical_in_back_duration = 0x7f0a000d;
		public static final int fragment_config_anim_flip_vertical_in_delay = 0x7f0a000e;
		public static final int fragment_config_anim_flip_vertical_in_duration = 0x7f0a000f;
		public static final int fragment_config_anim_flip_vertical_out_back_delay = 0x7f0a0010;
		public static final int fragment_config_anim_flip_vertical_out_back_duration = 0x7f0a0011;
		public static final int fragment_config_anim_flip_vertical_out_delay = 0x7f0a0012;
		public static final int fragment_config_anim_flip_vertical_out_duration = 0x7f0a0013;
		public static final int fragment_config_anim_horizontal_in_back_duration = 0x7f0a0014;
		public static final int fragment_config_anim_horizontal_in_duration = 0x7f0a0015;
		public static final int fragment_config_anim_horizontal_out_back_duration = 0x7f0a0016;
		public static final int fragment_config_anim_horizontal_out_duration = 0x7f0a0017;
		public static final int fragment_config_anim_scale_alpha_in_back_duration = 0x7f0a0018;
		public static final int fragment_config_anim_scale_alpha_in_duration = 0x7f0a0019;
		public static final int fragment_config_anim_scale_alpha_out_back_duration = 0x7f0a001a;
		public static final int fragment_config_anim_scale_alpha_out_duration = 0x7f0a001b;
		public static final int fragment_config_anim_scale_in_back_delay = 0x7f0a001c;
		public static final int fragment_config_anim_scale_in_back_duration = 0x7f0a001d;
		public static final int fragment_config_anim_scale_in_delay = 0x7f0a001e;
		public static final int fragment_config_anim_scale_in_duration = 0x7f0a001f;
		public static final int fragment_config_anim_scale_out_back_duration = 0x7f0a0020;
		public static final int fragment_config_anim_scale_out_duration = 0x7f0a0021;
		public static final int fragment_config_anim_slide_horizontal_in_back_duration = 0x7f0a0022;
		public static final int fragment_config_anim_slide_horizontal_in_duration = 0x7f0a0023;
		public static final int fragment_config_anim_slide_horizontal_out_back_duration = 0x7f0a0024;
		public static final int fragment_config_anim_slide_horizontal_out_duration = 0x7f0a0025;
		public static final int fragment_config_anim_slide_vertical_in_back_duration = 0x7f0a0026;
		public static final int fragment_config_anim_slide_vertical_in_duration = 0x7f0a0027;
		public static final int fragment_config_anim_slide_vertical_out_back_duration = 0x7f0a0028;
		public static final int fragment_config_anim_slide_vertical_out_duration = 0x7f0a0029;
		public static final int fragment_config_anim_vertical_in_back_duration = 0x7f0a002a;
		public static final int fragment_config_anim_vertical_in_duration = 0x7f0a002b;
		public static final int fragment_config_anim_vertical_out_back_duration = 0x7f0a002c;
		public static final int fragment_config_anim_vertical_out_duration = 0x7f0a002d;
		public static final int google_play_services_version = 0x7f0a002e;
		public static final int ui_config_anim_window_fade_in_back_duration = 0x7f0a002f;
		public static final int ui_config_anim_window_fade_in_duration = 0x7f0a0030;
		public static final int ui_config_anim_window_fade_out_back_duration = 0x7f0a0031;
		public static final int ui_config_anim_window_fade_out_duration = 0x7f0a0032;
		public static final int ui_config_anim_window_in_back_duration = 0x7f0a0033;
		public static final int ui_config_anim_window_in_duration = 0x7f0a0034;
		public static final int ui_config_anim_window_out_back_duration = 0x7f0a0035;
		public static final int ui_config_anim_window_out_duration = 0x7f0a0036;
		public static final int ui_config_anim_window_scale_in_back_delay = 0x7f0a0037;
		public static final int ui_config_anim_window_scale_in_back_duration = 0x7f0a0038;
		public static final int ui_config_anim_window_scale_in_delay = 0x7f0a0039;
		public static final int ui_config_anim_window_scale_in_duration = 0x7f0a003a;
		public static final int ui_config_anim_window_scale_out_back_duration = 0x7f0a003b;
		public static final int ui_config_anim_window_scale_out_duration = 0x7f0a003c;
		public static final int ui_config_anim_window_slide_in_back_duration = 0x7f0a003d;
		public static final int ui_config_anim_window_slide_in_duration = 0x7f0a003e;
		public static final int ui_config_anim_window_slide_out_back_duration = 0x7f0a003f;
		public static final int ui_config_anim_window_slide_out_duration = 0x7f0a0040;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's animators.
	 */
	public final static class animator {

		public static final int fragment_fade_in = 0x7f050000;
		public static final int fragment_fade_in_back = 0x7f050001;
		public static final int fragment_fade_out = 0x7f050002;
		public static final int fragment_fade_out_back = 0x7f050003;
		public static final int fragment_flip_in_bottom = 0x7f050004;
		public static final int fragment_flip_in_bottom_back = 0x7f050005;
		public static final int fragment_flip_in_left = 0x7f050006;
		public static final int fragment_flip_in_left_back = 0x7f050007;
		public static final int fragment_flip_in_right = 0x7f050008;
		public static final int fragment_flip_in_right_back = 0x7f050009;
		public static final int fragment_flip_in_top = 0x7f05000a;
		public static final int fragment_flip_in_top_back = 0x7f05000b;
		public static final int fragment_flip_out_bottom = 0x7f05000c;
		public static final int fragment_flip_out_bottom_back = 0x7f05000d;
		public static final int fragment_flip_out_left = 0x7f05000e;
		public static final int fragment_flip_out_left_back = 0x7f05000f;
		public static final int fragment_flip_out_right = 0x7f050010;
		public static final int fragment_flip_out_right_back = 0x7f050011;
		public static final int fragment_flip_out_top = 0x7f050012;
		public static final int fragment_flip_out_top_back = 0x7f050013;
		public static final int fragment_scale_in = 0x7f050014;
		public static final int fragment_scale_in_back = 0x7f050015;
		public static final int fragment_scale_out = 0x7f050016;
		public static final int fragment_scale_out_back = 0x7f050017;
		public static final int fragment_slide_in_bottom = 0x7f050018;
		public static final int fragment_slide_in_bottom_back = 0x7f050019;
		public static final int fragment_slide_in_left = 0x7f05001a;
		public static final int fragment_slide_in_left_back = 0x7f05001b;
		public static final int fragment_slide_in_right = 0x7f05001c;
		public static final int fragment_slide_in_right_back = 0x7f05001d;
		public static final int fragment_slide_in_top = 0x7f05001e;
		public static final int fragment_slide_in_top_back = 0x7f05001f;
		public static final int fragment_slide_out_bottom = 0x7f050020;
		public static final int fragment_slide_out_bottom_back = 0x7f050021;
		public static final int fragment_slide_out_left = 0x7f050022;
		public static final int fragment_slide_out_left_back = 0x7f050023;
		public static final int fragment_slide_out_right = 0x7f050024;
		public static final int fragment_slide_out_right_back = 0x7f050025;
		public static final int fragment_slide_out_top = 0x7f050026;
		public static final int fragment_slide_out_top_back = 0x7f050027;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's animations.
	 */
	public final static class anim {

		public static final int ui_window_fade_in = 0x7f040000;
		public static final int ui_window_fade_in_back = 0x7f040001;
		public static final int ui_window_fade_out = 0x7f040002;
		public static final int ui_window_fade_out_back = 0x7f040003;
		public static final int ui_window_hold = 0x7f040004;
		public static final int ui_window_scale_in = 0x7f040005;
		public static final int ui_window_scale_in_back = 0x7f040006;
		public static final int ui_window_scale_out = 0x7f040007;
		public static final int ui_window_scale_out_back = 0x7f040008;
		public static final int ui_window_slide_in_bottom = 0x7f040009;
		public static final int ui_window_slide_in_bottom_back = 0x7f04000a;
		public static final int ui_window_slide_in_left = 0x7f04000b;
		public static final int ui_window_slide_in_left_back = 0x7f04000c;
		public static final int ui_window_slide_in_right = 0x7f04000d;
		public static final int ui_window_slide_in_right_back = 0x7f04000e;
		public static final int ui_window_slide_in_top = 0x7f04000f;
		public static final int ui_window_slide_in_top_back = 0x7f040010;
		public static final int ui_window_slide_out_bottom = 0x7f040011;
		public static final int ui_window_slide_out_bottom_back = 0x7f040012;
		public static final int ui_window_slide_out_left = 0x7f040013;
		public static final int ui_window_slide_out_left_back = 0x7f040014;
		public static final int ui_window_slide_out_right = 0x7f040015;
		public static final int ui_window_slide_out_right_back = 0x7f040016;
		public static final int ui_window_slide_out_top = 0x7f040017;
		public static final int ui_window_slide_out_top_back = 0x7f040018;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's ids.
	 */
	public final static class id {

		public static final int Navigation_Widget_TextView_Id = 0x7f080065;
		public static final int begin_journey_fragment = 0x7f08001a;
		public static final int book_now = 0x7f080014;
		public static final int buyButton = 0x7f08000e;
		public static final int buy_now = 0x7f080013;
		public static final int buy_with_google = 0x7f080012;
		public static final int classic = 0x7f080015;
		public static final int confirm_edit_text_email = 0x7f080059;
		public static final int confirm_edit_text_name = 0x7f080058;
		public static final int confirm_text_view_done = 0x7f08005a;
		public static final int container = 0x7f080018;
		public static final int detail_button_accept = 0x7f080032;
		public static final int detail_button_deceline = 0x7f080031;
		public static final int dialog_simple_button_negative = 0x7f080026;
		public static final int dialog_simple_button_positive = 0x7f080028;
		public static final int dialog_simple_divider_buttons_vertical = 0x7f080027;
		public static final int dialog_simple_divider_title = 0x7f080025;
		public static final int dialog_simple_text_view_message = 0x7f080023;
		public static final int dialog_simple_text_view_title = 0x7f080024;
		public static final int efficiency_tip_header_item_list_image_view = 0x7f08002a;
		public static final int efficiency_tip_header_item_list_text_view = 0x7f080029;
		public static final int end = 0x7f080006;
		public static final int fragment_begin_journey_image_button_begin = 0x7f08002c;
		public static final int fragment_begin_journey_image_button_help = 0x7f08002b;
		public static final int fragment_car_registration_button_cancel = 0x7f080038;
		public static final int fragment_car_registration_button_ok = 0x7f080039;
		public static final int fragment_car_registration_edit_text = 0x7f080037;
		public static final int fragment_efficiency_tips_button_start_journey = 0x7f08003d;
		public static final int fragment_efficiency_tips_expandable_list_view = 0x7f08003c;
		public static final int fragment_enter_car_button_save = 0x7f080036;
		public static final int fragment_journey_results_button_enter_price = 0x7f080046;
		public static final int fragment_journey_results_button_tips = 0x7f080042;
		public static final int fragment_journey_results_image_view_prize_cover = 0x7f080044;
		public static final int fragment_journey_results_layout_prize = 0x7f080043;
		public static final int fragment_journey_results_text_view_prize_title = 0x7f080045;
		public static final int fragment_journey_start_image_button = 0x7f080047;
		public static final int fragment_journey_start_text_view = 0x7f080048;
		public static final int fragment_journey_start_text_view_arrow = 0x7f080049;
		public static final int fragment_journeys_button_new_journey = 0x7f080050;
		public static final int fragment_results_detail_layout_content = 0x7f08005b;
		public static final int fragment_results_detail_text_view_potential_savings_text = 0x7f08005e;
		public static final int fragment_results_detail_text_view_potential_savings_title = 0x7f08005d;
		public static final int fragment_results_detail_text_view_title = 0x7f08005c;
		public static final int grayscale = 0x7f080016;
		public static final int holo_dark = 0x7f080009;
		public static final int holo_light = 0x7f08000a;
		public static final int home_drawer_layout = 0x7f08001b;
		public static final int home_drawer_list = 0x7f08001c;
		public static final int how_it_works_fragment = 0x7f08001d;
		public static final int hybrid = 0x7f080004;
		public static final int item_list_journey_image_button_delete = 0x7f080064;
		public static final int item_list_journey_text_view_date = 0x7f080061;
		public static final int item_list_journey_text_view_distance = 0x7f080063;
		public static final int item_list_journey_text_view_duration = 0x7f080062;
		public static final int item_list_journey_text_view_name = 0x7f080060;
		public static final int journey_add_button_cancel = 0x7f08003f;
		public static final int journey_add_button_ok = 0x7f080040;
		public static final int journey_add_edit_text = 0x7f08003e;
		public static final int journey_results_fragment = 0x7f08001f;
		public static final int match_parent = 0x7f080010;
		public static final int menu_item_edit_journey_name = 0x7f080078;
		public static final int monochrome = 0x7f080017;
		public static final int none = 0x7f080000;
		public static final int normal = 0x7f080001;
		public static final int price_terms_fragment = 0x7f080020;
		public static final int prize_button_accept = 0x7f080057;
		public static final int prize_button_back = 0x7f080056;
		public static final int prize_page_image = 0x7f080051;
		public static final int prize_page_share_facebook = 0x7f080054;
		public static final int prize_page_share_twitter = 0x7f080055;
		public static final int prize_page_title = 0x7f080052;
		public static final int prize_page_win = 0x7f080053;
		public static final int production = 0x7f08000b;
		public static final int rename_journey_fragment = 0x7f08001e;
		public static final int results_detail_view_layout_user_result = 0x7f08006c;
		public static final int results_detail_view_text_view_average_driver_result = 0x7f08006b;
		public static final int results_detail_view_text_view_average_speed = 0x7f08006a;
		public static final int results_detail_view_text_view_date = 0x7f080067;
		public static final int results_detail_view_text_view_duration = 0x7f080068;
		public static final int results_detail_view_text_view_miles = 0x7f080069;
		public static final int results_detail_view_text_view_result = 0x7f08006e;
		public static final int results_detail_view_text_view_savings_detail = 0x7f080070;
		public static final int results_detail_view_text_view_savings_title = 0x7f08006f;
		public static final int results_detail_view_text_view_title = 0x7f080066;
		public static final int results_detail_view_text_view_user_result = 0x7f08006d;
		public static final int results_view = 0x7f080041;
		public static final int results_view_co2_info = 0x7f080076;
		public static final int results_view_fuel_info = 0x7f080071;
		public static final int results_view_status_bar = 0x7f080075;
		public static final int results_view_text_view_co2 = 0x7f080077;
		public static final int results_view_text_view_fuel = 0x7f080072;
		public static final int results_view_text_view_note = 0x7f080074;
		public static final int results_view_text_view_title = 0x7f080073;
		public static final int sandbox = 0x7f08000c;
		public static final int satellite = 0x7f080002;
		public static final int selectionDetails = 0x7f08000f;
		public static final int single = 0x7f080007;
		public static final int split = 0x7f080008;
		public static final int start = 0x7f080005;
		public static final int strict_sandbox = 0x7f08000d;
		public static final int terrain = 0x7f080003;
		public static final int text_view_item_selected = 0x7f080022;
		public static final int tips_text_view_done = 0x7f08005f;
		public static final int tracker_button_pause = 0x7f08004f;
		public static final int tracker_button_stop = 0x7f08004e;
		public static final int tracker_text_view = 0x7f08004a;
		public static final int tracker_text_view_gps_status = 0x7f08004d;
		public static final int tracker_text_view_journey = 0x7f08004b;
		public static final int tracking_progress_bar = 0x7f08004c;
		public static final int ui_tag_transition = 0x7f080019;
		public static final int vegicle_spinner_engine = 0x7f080034;
		public static final int vegicle_spinner_fuel_size = 0x7f080035;
		public static final int vegicle_spinner_year = 0x7f080033;
		public static final int vehicle_detail_engine = 0x7f08002f;
		public static final int vehicle_detail_euro = 0x7f08002e;
		public static final int vehicle_detail_fuel = 0x7f080030;
		public static final int vehicle_detail_make = 0x7f08003a;
		public static final int vehicle_detail_model = 0x7f08003b;
		public static final int vehicle_detail_year = 0x7f08002d;
		public static final int vehicle_name = 0x7f080021;
		public static final int wrap_content = 0x7f080011;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's layouts.
	 */
	public final static class layout {

		public static final int activity_begin_journey = 0x7f030000;
		public static final int activity_car_registration = 0x7f030001;
		public static final int activity_home = 0x7f030002;
		public static final int activity_how_it_works = 0x7f030003;
		public static final int activity_journey = 0x7f030004;
		public static final int activity_journey_rename = 0x7f030005;
		public static final int activity_journey_results = 0x7f030006;
		public static final int activity_landing = 0x7f030007;
		public static final int activity_prize = 0x7f030008;
		public static final int activity_prize_terms = 0x7f030009;
		public static final int activity_results_detail = 0x7f03000a;
		public static final int adapter_vehicle_drop_down_item = 0x7f03000b;
		public static final int adapter_vehicle_item = 0x7f03000c;
		public static final int dialog_loading = 0x7f03000d;
		public static final int dialog_simple = 0x7f03000e;
		public static final int efficieny_tip_header_list_item = 0x7f03000f;
		public static final int fragment_begin_journey = 0x7f030010;
		public static final int fragment_car_confirm = 0x7f030011;
		public static final int fragment_car_enter = 0x7f030012;
		public static final int fragment_car_registration = 0x7f030013;
		public static final int fragment_confirm = 0x7f030014;
		public static final int fragment_efficiency_tips = 0x7f030015;
		public static final int fragment_journey_new = 0x7f030016;
		public static final int fragment_journey_results = 0x7f030017;
		public static final int fragment_journey_start = 0x7f030018;
		public static final int fragment_journey_tracking = 0x7f030019;
		public static final int fragment_journeys = 0x7f03001a;
		public static final int fragment_prize = 0x7f03001b;
		public static final int fragment_prize_registration = 0x7f03001c;
		public static final int fragment_prize_terms = 0x7f03001d;
		public static final int fragment_results_detail = 0x7f03001e;
		public static final int item_drop_down = 0x7f03001f;
		public static final int item_list_efficiency_tip = 0x7f030020;
		public static final int item_list_journey = 0x7f030021;
		public static final int navigation_bar_spacer = 0x7f030022;
		public static final int navigation_drawer_item = 0x7f030023;
		public static final int results_detail_view = 0x7f030024;
		public static final int results_view = 0x7f030025;
		public static final int view_spinner_car_details = 0x7f030026;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's menus.
	 */
	public final static class menu {

		public static final int menu_journey_results = 0x7f0d0000;

	}

	/**
	 * Class that gathers all the resources for the
	 * application's styles.
	 */
	public final static class style {

		public static final int ActionBarTheme = 0x7f0c0000;
		public static final int CarRegistration_Theme = 0x7f0c0001;
		public static final int CarRegistration_Widget_TextView_Note = 0x7f0c0002;
		public static final int CarRegistration_Widget_TextView_Title = 0x7f0c0003;
		public static final int Home_Navigation_Drawer_Item = 0x7f0c0004;
		public static final int Journey_Theme = 0x7f0c0005;
		public static final int Journey_Theme_Results = 0x7f0c0006;
		public static final int Layout_Content = 0x7f0c0007;
		public static final int Layout_Content_NoActionBar = 0x7f0c0008;
		public static final int Layout_Content_NoActionBar_TranslucentNavigation = 0x7f0c0009;
		public static final int Layout_Content_TranslucentNavigation = 0x7f0c000a;
		public static final int Layout_NavigationBarSpacer = 0x7f0c000b;
		public static final int Prize_TermsAndConditions_Theme = 0x7f0c000c;
		public static final int ResultsDetail_Theme = 0x7f0c000e;
		public static final int Results_Widget_TextView_StatusView_Balloon = 0x7f0c000d;
		public static final int Theme = 0x7f0c000f;
		public static final int Theme_Dialog = 0x7f0c0010;
		public static final int Theme_IAPTheme = 0x7f0c0011;
		public static final int Theme_NoActionBar = 0x7f0c0012;
		public static final int Theme_NoActionBar_TranslucentNavigation = 0x7f0c0013;
		public static final int Theme_TranslucentNavigation = 0x7f0c0014;
		public static final int Ui_Widget_MotionImageView = 0x7f0c0015;
		public static final int Ui_Widget_PullToRefreshView = 0x7f0c0016;
		public static final int Ui_Widget_ViewPager = 0x7f0c0017;
		public static final int Vehicle_Detail_LinearLayout = 0x7f0c0018;
		public static final int Vehicle_Detail_TextView = 0x7f0c0019;
		public static final int Vehicle_Detail_TextView_Label = 0x7f0c001a;
		public static final int Vehicle_Detail_TextView_Value = 0x7f0c001b;
		public static final int Vehicle_Detail_View_Line = 0x7f0c001c;
		public static final int Vehicle_Spinner_Container = 0x7f0c001d;
		public static final int Vehicle_Spinner_Style = 0x7f0c001e;
		public static final int Vehicle_TextView_Spinner_Label = 0x7f0c001f;
		public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0c0020;
		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0c0021;
		public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0c0022;
		public static final int WalletFragmentDefaultStyle = 0x7f0c0023;
		public static final int Widget_ActionButton_Overflow = 0x7f0c0024;
		public static final int Widget_Button = 0x7f0c0025;
		public static final int Widget_Button_Dialog = 0x7f0c0026;
		public static final int Widget_Divider_Buttons = 0x7f0c0027;
		public static final int Widget_Divider_Buttons_Vertical = 0x7f0c0028;
		public static final int Widget_ExpandableListView = 0x7f0c0029;
		public static final int Widget_ImageButton = 0x7f0c002a;
		public static final int Widget_ListView = 0x7f0c002b;
		public static final int Widget_ListView_DropDown = 0x7f0c002c;
		public static final int Widget_PopupMenu = 0x7f0c002d;
		public static final int Widget_Spinner = 0x7f0c002e;
		public static final int Widget_TextView = 0x7f0c002f;
		public static final int Widget_TextView_Dialog_Message = 0x7f0c0030;
		public static final int Widget_TextView_Dialog_Title = 0x7f0c0031;
		public static final int Widget_TextView_White = 0x7f0c0032;

	}
}
