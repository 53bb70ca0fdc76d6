/*
 * The constructor chain ends in the three-argument form, which reads any text appearance id and
 * hands it, then the XML attributes with defStyle, to one FontApplier bound to the view. Every
 * setFont overload, and setTextAppearance after the superclass has run, routes to that applier, so
 * all font changes take the same path.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.TextViewWidget;

/**
 * Text view that applies a custom font, taken from its text appearance and its own attributes.
 */
public class FontTextView extends TextViewWidget implements FontApplier.FontWidget {

    /**
     * Field initializers run after super(...) returns, so the applier exists before the
     * constructor body calls setFont.
     */
    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontTextView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
                    int appearanceId = appearanceArray.getResourceId(0, -1);
                    // Skipped when getResourceId returns the -1 default, meaning neither the
                    // attributes nor the defStyle style name a text appearance.
                    if (appearanceId != -1) {
                        setFont( appearanceId );
                    }

                    // Recycled after the id is read; the array must not be used once recycled.
                    appearanceArray.recycle();
                }
            }

            FONT_APPLIER.applyFont(attrs, defStyle);
        }
    }

    public FontTextView(@NonNull Context context ) {
        // attrs is null, so the font steps in the main constructor are skipped and the default
        // typeface stays.
        this( context, null );
    }

    public FontTextView(@NonNull Context context, @Nullable AttributeSet
            attrs ) {
        this( context, attrs, android.R.attr.textViewStyle );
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
        setFont( resid );
    }
}
