package com.dortatra.android.ui.widget.font;

import android.support.annotation.NonNull;

/**
 * A font asset and the text style to show it in.
 */
public class Font {

    /** Path of the font file under the assets, e.g. "fonts/Name.ttf". */
    @NonNull
    public final String assetPath;
    /** Typeface style constant; see {@link TypefaceStyle}. */
    @TypefaceStyle.TextStyle
    public final int style;

    public Font(@NonNull String assetPath, @TypefaceStyle.TextStyle int style) {
        this.assetPath = assetPath;
        this.style = style;
    }
}
