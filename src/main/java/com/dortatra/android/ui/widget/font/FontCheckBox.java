/*
 * Check box whose label typeface comes from a FontApplier bound to this view. Built from XML, it
 * applies any text appearance font and then the view's own font attributes; afterwards every
 * setFont overload and setTextAppearance reach the same applier.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.CheckBoxWidget;

public class FontCheckBox extends CheckBoxWidget implements FontApplier.FontWidget {

    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontCheckBox(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                // Looks up the text appearance in the XML attributes and, failing that, in the
                // style given by defStyle; defStyleRes is 0, so no fixed style resource is
                // consulted.
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
                    int appearanceId = appearanceArray.getResourceId(0, -1);
                    if (appearanceId != -1) {
                        setFont( appearanceId );
                    }

                    // Recycling happens only when the array was obtained and after its single
                    // value is read.
                    appearanceArray.recycle();
                }
            }

            FONT_APPLIER.applyFont(attrs, defStyle);
        }
    }

    public FontCheckBox( @NonNull Context context ) {
        // A check box built in code passes null attrs, so no font is applied here; call setFont
        // afterwards.
        this( context, null );
    }

    public FontCheckBox( @NonNull Context context,@Nullable
            AttributeSet attrs ) {
        this( context, attrs, android.R.attr.checkboxStyle );
    }

    @Override
    public void setFont( int attributeValue ) {
        FONT_APPLIER.applyFont( attributeValue );
    }

    @Override
    public void setFont( @NonNull String assetFontPath ) {
        // Supplies Typeface.NORMAL as the style, so the applier always receives an explicit style
        // for the asset path.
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
