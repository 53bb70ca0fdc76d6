package com.dortatra.android.fragment;

public final class R {
    public static final class animator {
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
}
