package sk.net;

public final class R {
    public static final class attr {
        public static final int fontButtonStyle = 0x7f010005;
        public static final int fontRadioButtonStyle = 0x7f010006;
        public static final int fontTextViewStyle = 0x7f010007;
        public static final int fontToggleButtonStyle = 0x7f010008;
        public static final int fontEditTextStyle = 0x7f010009;
        public static final int fontCheckBoxStyle = 0x7f01000a;
    }

    public static final class styleable {
        public static final int[] FontButton = { 0x7f010000 };
        public static final int[] FontRadioButton = { 0x7f010000 };
        public static final int[] FontTextView = { 0x7f010000 };
        public static final int[] FontToggleButton = { 0x7f010000 };
    }
}
