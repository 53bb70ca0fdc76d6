/*
 * Button whose typeface is set through a FontApplier bound to this view. Inflation applies any
 * font from the text appearance and then from the view's own attributes, and each later setFont
 * call or setTextAppearance goes through the same applier.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.ButtonWidget;

public class FontButton extends ButtonWidget implements FontApplier.FontWidget {

    /**
     * Field initializers run after super(...) returns, so the applier is ready when the
     * constructor body calls setFont.
     */
    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontButton(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
                    // -1 is the default returned when android:textAppearance is unset in both the
                    // XML attributes and the defStyle style, which skips the appearance font.
                    int appearanceId = appearanceArray.getResourceId(0, -1);
                    if (appearanceId != -1) {
                        setFont( appearanceId );
                    }

                    appearanceArray.recycle();
                }
            }

            FONT_APPLIER.applyFont(attrs, defStyle);
        }
    }

    public FontButton(@NonNull Context context ) {
        this( context, null );
    }

    public FontButton(@NonNull Context context, @Nullable AttributeSet
            attrs ) {
        this( context, attrs, android.R.attr.buttonStyle );
    }

    @Override
    public void setFont( int attributeValue ) {
        FONT_APPLIER.applyFont( attributeValue );
    }

    @Override
    public void setFont( @NonNull String assetFontPath ) {
        setFont( assetFontPath, Typeface.NORMAL );
    }

    @Override
    public void setFont( @NonNull String assetFontPath, int textStyle ) {
        FONT_APPLIER.applyFont( assetFontPath, textStyle );
    }

    @Override
    public void setFont( @Nullable Font font ) {
        FONT_APPLIER.applyFont( font );
    }

    @Override
    public void setTextAppearance( @NonNull Context context, int resid ) {
        // The superclass applies the appearance's text attributes first; setFont then reads the
        // same resource id for its font.
        super.setTextAppearance( context, resid );
        setFont( resid );
    }
}
