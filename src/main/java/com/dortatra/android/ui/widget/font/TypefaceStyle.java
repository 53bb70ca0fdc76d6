/*
 * Maps Android's Typeface style constants to filename tags so a font asset path can be turned into
 * its bold, italic or bold-italic variant. The static helpers read android:textStyle as an int,
 * resolve turns it into a constant, and correctFontPath appends that constant's tag.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum TypefaceStyle {
    NORMAL(    Typeface.NORMAL, "-Normal" ),
    BOLD(      Typeface.BOLD, "-Bold" ),
    ITALIC(    Typeface.ITALIC, "-Italic" ),
    BOLD_ITALIC( Typeface.BOLD | Typeface.ITALIC, "-Bold-Italic" )
    ;

    public final int systemConstant;
    public final String styleTag;

    @IntDef(value = { Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC }, flag = true)
    @Retention(value = RetentionPolicy.SOURCE)
    public
    @interface TextStyle {
    }

    private static final StringBuilder BUILDER = new StringBuilder();
    /**
     * Shared across calls and reset to each path before matching; matches() needs the whole
     * string, so "Font-Bold.ttf" and "Font-Bold-Italic.ttf" match but "Font.ttf" does not.
     */
    private static final Matcher ALL_STYLE_TAGS_MATCHER = Pattern.compile( "(.*)(-Normal|-Bold|-Italic)\\" +
            ".ttf" ).matcher( "" );

    TypefaceStyle( @TextStyle int systemConstant, String styleTag ) {
        this.systemConstant = systemConstant;
        this.styleTag = styleTag;
    }

    @NonNull
    public static TypefaceStyle resolve( @TextStyle int systemConstant ) {
        for (TypefaceStyle style : values()) {
            if ( style.systemConstant == systemConstant ) {
                return style;
            }
        }

        // Any value without a constant, such as 4, falls back to NORMAL.
        return NORMAL;
    }

    public static int obtainTextStyle(@NonNull Context context, @NonNull AttributeSet attrs) {
        return processTypedArray( context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textStyle }) );
    }

    public static int obtainTextStyle(@NonNull Context context, int resId) {
        return processTypedArray( context.obtainStyledAttributes(resId, new int[]{
                android.R.attr.textStyle }) );
    }

    private static int processTypedArray(TypedArray typedArray) {
        // 0 equals Typeface.NORMAL, returned when the attribute is unset or no array is obtained.
        int textStyle = 0;
        if ( typedArray != null ) {
            textStyle = typedArray.getInt( 0, textStyle );
            typedArray.recycle();
        }

        return textStyle;
    }

    public String correctFontPath( @NonNull String fontPath ) {
        // Example: BOLD.correctFontPath("fonts/Roboto.ttf") gives "fonts/Roboto-Bold.ttf"; for
        // NORMAL, or a path already ending in a style tag, the path is returned unchanged.
        return this != NORMAL && !ALL_STYLE_TAGS_MATCHER.reset( fontPath
                ).matches() ? appendFontStyleTag( fontPath ) : fontPath;
    }

    private String appendFontStyleTag( String fontPath ) {
        // Clears the shared builder so text from the previous call is not kept; replace removes
        // every ".ttf" before the tag and extension are appended.
        BUILDER.setLength( 0 );
        return BUILDER.append( fontPath.replace( ".ttf", "" ) ).append( styleTag
        ).append( ".ttf" ).toString();
    }
}
