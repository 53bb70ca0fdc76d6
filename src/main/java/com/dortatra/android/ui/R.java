package com.dortatra.android.ui;

public final class R {
    public static final class anim {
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

    public static final class attr {
        public static final int uiCurrentPage = 0x7f010030;
        public static final int uiFontPath = 0x7f010019;
        public static final int uiIndeterminateProgressBlockWidth = 0x7f010027;
        public static final int uiIndeterminateProgressColors = 0x7f010026;
        public static final int uiIndeterminateProgressMode = 0x7f010025;
        public static final int uiIndeterminateProgressSpeed = 0x7f010028;
        public static final int uiLoadingFooterLayout = 0x7f010021;
        public static final int uiLoadingFooterProgressBarStyle = 0x7f010036;
        public static final int uiLoadingFooterViewStyle = 0x7f010035;
        public static final int uiMinFlingVelocity = 0x7f01001a;
        public static final int uiMotionAccelerationSpeed = 0x7f010023;
        public static final int uiMotionImageViewStyle = 0x7f010033;
        public static final int uiMotionOverflowRatio = 0x7f010022;
        public static final int uiOffScreenPageLimit = 0x7f010031;
        public static final int uiPageFlingSwipingEnabled = 0x7f01002c;
        public static final int uiPageFlingSwipingSensitivity = 0x7f01002d;
        public static final int uiPageMargin = 0x7f010029;
        public static final int uiPageMarginDrawable = 0x7f01002a;
        public static final int uiPageScrollDuration = 0x7f01002e;
        public static final int uiPageScrollRelativeDurationEnabled = 0x7f01002f;
        public static final int uiPageSwipingEnabled = 0x7f01002b;
        public static final int uiProgressThickness = 0x7f010024;
        public static final int uiPullCollapseDelay = 0x7f01001f;
        public static final int uiPullCollapseDuration = 0x7f01001e;
        public static final int uiPullEnabled = 0x7f01001b;
        public static final int uiPullFraction = 0x7f01001d;
        public static final int uiPullMinVelocity = 0x7f010020;
        public static final int uiPullMode = 0x7f01001c;
        public static final int uiPullToRefreshViewStyle = 0x7f010034;
        public static final int uiViewPagerStyle = 0x7f010032;
    }

    public static final class id {
        public static final int end = 0x7f080006;
        public static final int none = 0x7f080000;
        public static final int single = 0x7f080007;
        public static final int split = 0x7f080008;
        public static final int start = 0x7f080005;
        public static final int ui_tag_transition = 0x7f080019;
    }

    public static final class integer {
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

    public static final class style {
        public static final int Ui_Widget_MotionImageView = 0x7f0c0015;
        public static final int Ui_Widget_PullToRefreshView = 0x7f0c0016;
        public static final int Ui_Widget_ViewPager = 0x7f0c0017;
    }

    public static final class styleable {
        public static final int[] Ui_Styleable_Widget = { R.attr.uiFontPath, R.attr.uiMinFlingVelocity, R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity };
        public static final int[] Ui_Styleable_Widget_GridView = { R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity };
        public static final int[] Ui_Styleable_Widget_HorizontalScrollView = { R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity };
        public static final int[] Ui_Styleable_Widget_ListView = { R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity, R.attr.uiLoadingFooterLayout };
        public static final int[] Ui_Styleable_Widget_MotionImageView = { R.attr.uiMotionOverflowRatio, R.attr.uiMotionAccelerationSpeed };
        public static final int[] Ui_Styleable_Widget_ProgressBar = { 16843173 };
        public static final int[] Ui_Styleable_Widget_PullToRefreshView = { 16843067, 16843068, R.attr.uiProgressThickness, R.attr.uiIndeterminateProgressMode, R.attr.uiIndeterminateProgressColors, R.attr.uiIndeterminateProgressBlockWidth, R.attr.uiIndeterminateProgressSpeed };
        public static final int[] Ui_Styleable_Widget_ScrollView = { R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity };
        public static final int[] Ui_Styleable_Widget_ViewPager = { 16842931, 16842964, R.attr.uiPullEnabled, R.attr.uiPullMode, R.attr.uiPullFraction, R.attr.uiPullCollapseDuration, R.attr.uiPullCollapseDelay, R.attr.uiPullMinVelocity, R.attr.uiPageMargin, R.attr.uiPageMarginDrawable, R.attr.uiPageSwipingEnabled, R.attr.uiPageFlingSwipingEnabled, R.attr.uiPageFlingSwipingSensitivity, R.attr.uiPageScrollDuration, R.attr.uiPageScrollRelativeDurationEnabled, R.attr.uiCurrentPage, R.attr.uiOffScreenPageLimit };
        public static final int Ui_Styleable_Widget_GridView_uiPullCollapseDelay = 0x00000004;
        public static final int Ui_Styleable_Widget_GridView_uiPullCollapseDuration = 0x00000003;
        public static final int Ui_Styleable_Widget_GridView_uiPullEnabled = 0x00000000;
        public static final int Ui_Styleable_Widget_GridView_uiPullFraction = 0x00000002;
        public static final int Ui_Styleable_Widget_GridView_uiPullMinVelocity = 0x00000005;
        public static final int Ui_Styleable_Widget_GridView_uiPullMode = 0x00000001;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDelay = 0x00000004;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDuration = 0x00000003;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullEnabled = 0x00000000;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullFraction = 0x00000002;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullMinVelocity = 0x00000005;
        public static final int Ui_Styleable_Widget_HorizontalScrollView_uiPullMode = 0x00000001;
        public static final int Ui_Styleable_Widget_ListView_uiLoadingFooterLayout = 0x00000006;
        public static final int Ui_Styleable_Widget_ListView_uiPullCollapseDelay = 0x00000004;
        public static final int Ui_Styleable_Widget_ListView_uiPullCollapseDuration = 0x00000003;
        public static final int Ui_Styleable_Widget_ListView_uiPullEnabled = 0x00000000;
        public static final int Ui_Styleable_Widget_ListView_uiPullFraction = 0x00000002;
        public static final int Ui_Styleable_Widget_ListView_uiPullMinVelocity = 0x00000005;
        public static final int Ui_Styleable_Widget_ListView_uiPullMode = 0x00000001;
        public static final int Ui_Styleable_Widget_MotionImageView_uiMotionAccelerationSpeed = 0x00000001;
        public static final int Ui_Styleable_Widget_MotionImageView_uiMotionOverflowRatio = 0x00000000;
        public static final int Ui_Styleable_Widget_ProgressBar_android_color = 0x00000000;
        public static final int Ui_Styleable_Widget_PullToRefreshView_android_indeterminateDrawable = 0x00000000;
        public static final int Ui_Styleable_Widget_PullToRefreshView_android_progressDrawable = 0x00000001;
        public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressBlockWidth = 0x00000005;
        public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressColors = 0x00000004;
        public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressMode = 0x00000003;
        public static final int Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressSpeed = 0x00000006;
        public static final int Ui_Styleable_Widget_PullToRefreshView_uiProgressThickness = 0x00000002;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullCollapseDelay = 0x00000004;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullCollapseDuration = 0x00000003;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullEnabled = 0x00000000;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullFraction = 0x00000002;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullMinVelocity = 0x00000005;
        public static final int Ui_Styleable_Widget_ScrollView_uiPullMode = 0x00000001;
        public static final int Ui_Styleable_Widget_ViewPager_android_layout_gravity = 0x00000000;
        public static final int Ui_Styleable_Widget_ViewPager_android_background = 0x00000001;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullEnabled = 0x00000002;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullMode = 0x00000003;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullFraction = 0x00000004;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullCollapseDuration = 0x00000005;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullCollapseDelay = 0x00000006;
        public static final int Ui_Styleable_Widget_ViewPager_uiPullMinVelocity = 0x00000007;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageMargin = 0x00000008;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageMarginDrawable = 0x00000009;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageSwipingEnabled = 0x0000000a;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageFlingSwipingEnabled = 0x0000000b;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageFlingSwipingSensitivity = 0x0000000c;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageScrollDuration = 0x0000000d;
        public static final int Ui_Styleable_Widget_ViewPager_uiPageScrollRelativeDurationEnabled = 0x0000000e;
        public static final int Ui_Styleable_Widget_ViewPager_uiCurrentPage = 0x0000000f;
        public static final int Ui_Styleable_Widget_ViewPager_uiOffScreenPageLimit = 0x00000010;
        public static final int Ui_Styleable_Widget_uiFontPath = 0x00000000;
        public static final int Ui_Styleable_Widget_uiMinFlingVelocity = 0x00000001;
        public static final int Ui_Styleable_Widget_uiPullCollapseDelay = 0x00000006;
        public static final int Ui_Styleable_Widget_uiPullCollapseDuration = 0x00000005;
        public static final int Ui_Styleable_Widget_uiPullEnabled = 0x00000002;
        public static final int Ui_Styleable_Widget_uiPullFraction = 0x00000004;
        public static final int Ui_Styleable_Widget_uiPullMinVelocity = 0x00000007;
        public static final int Ui_Styleable_Widget_uiPullMode = 0x00000003;
        public static final int Ui_Styleable_Widgets_uiLoadingFooterProgressBarStyle = 0x00000004;
        public static final int Ui_Styleable_Widgets_uiLoadingFooterViewStyle = 0x00000003;
        public static final int Ui_Styleable_Widgets_uiMotionImageViewStyle = 0x00000001;
        public static final int Ui_Styleable_Widgets_uiPullToRefreshViewStyle = 0x00000002;
        public static final int Ui_Styleable_Widgets_uiViewPagerStyle = 0x00000000;
        public static final int[] Ui_Styleable_Widgets = { R.attr.uiViewPagerStyle, R.attr.uiMotionImageViewStyle, R.attr.uiPullToRefreshViewStyle, R.attr.uiLoadingFooterViewStyle, R.attr.uiLoadingFooterProgressBarStyle };
    }
}
