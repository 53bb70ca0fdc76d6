/*
 * Radio button that sets its typeface through a FontApplier bound to this view. During inflation
 * it passes the text appearance id and then the XML attributes with defStyle to the applier;
 * setFont overloads and setTextAppearance reuse that applier afterwards.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.RadioButtonWidget;

public class FontRadioButton extends RadioButtonWidget implements FontApplier.FontWidget {

    /**
     * Assigned only after super(...) completes, so the applier is available from the start of the
     * constructor body.
     */
    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                // Resolves android:textAppearance from attrs, else from the style referenced by
                // defStyle; a result of -1 below means neither supplied one.
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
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

    public FontRadioButton(@NonNull Context context ) {
        this( context, null );
    }

    public FontRadioButton(@NonNull Context context, @Nullable
            AttributeSet attrs ) {
        // A radio button made in code has null attrs and so gets no font until setFont or
        // setTextAppearance is called.
        this( context, attrs, android.R.attr.radioButtonStyle );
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
        super.setTextAppearance( context, resid );
        // The font is applied from resid only after super has applied the rest of the text
        // appearance.
        setFont( resid );
    }
}
