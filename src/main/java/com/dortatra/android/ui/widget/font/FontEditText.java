/*
 * Editable text field that sets its typeface through a FontApplier bound to this view. Inflation
 * reads the text appearance id for a first font, then hands the raw attributes and defStyle to the
 * applier; later setFont overloads and setTextAppearance use that same applier.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.EditTextWidget;

public class FontEditText extends EditTextWidget implements FontApplier.FontWidget {

    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontEditText(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
                    // -1 means no text appearance was found in the attributes or the defStyle
                    // style; any real resource id is passed on as a font source.
                    int appearanceId = appearanceArray.getResourceId(0, -1);
                    if (appearanceId != -1) {
                        setFont( appearanceId );
                    }

                    // The TypedArray goes back to the pool here and must not be touched after this
                    // call.
                    appearanceArray.recycle();
                }
            }

            FONT_APPLIER.applyFont(attrs, defStyle);
        }
    }

    public FontEditText(@NonNull Context context ) {
        // With null attrs the font block in the main constructor is skipped, leaving the default
        // typeface.
        this( context, null );
    }

    public FontEditText(@NonNull Context context, @Nullable AttributeSet
            attrs ) {
        this( context, attrs, android.R.attr.editTextStyle );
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
        // Runs after super so the appearance's other text attributes are in place before its font
        // is applied from the same id.
        setFont( resid );
    }
}
