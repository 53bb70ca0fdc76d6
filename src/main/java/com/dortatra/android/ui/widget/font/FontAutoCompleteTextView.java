/*
 * Auto-complete text field whose typeface is set through a FontApplier bound to this view. During
 * inflation it takes a font from the text appearance and then from the view's own attributes, and
 * every setFont overload and setTextAppearance go through the same applier.
 */
package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dortatra.android.ui.widget.AutoCompleteTextViewWidget;

public class FontAutoCompleteTextView extends AutoCompleteTextViewWidget implements FontApplier.FontWidget {

    private final FontApplier FONT_APPLIER = new FontApplier(this);

    public FontAutoCompleteTextView( @NonNull Context context, @Nullable AttributeSet attrs, int
            defStyle ) {
        super( context, attrs, defStyle );

        // Apply the font from the text appearance first, then the one from the view's own attributes.
        if (!isInEditMode() && attrs != null) {
            Resources.Theme theme = context.getTheme();
            if ( theme != null ) {
                // Resolves android:textAppearance from the XML attributes, falling back to the
                // style named by defStyle; getResourceId yields -1 when neither sets it, and then
                // no appearance font is applied.
                TypedArray appearanceArray = theme.obtainStyledAttributes(attrs, new int[] {
                        android.R.attr.textAppearance }, defStyle, 0 );
                if ( appearanceArray != null ) {
                    int appearanceId = appearanceArray.getResourceId(0, -1);
                    if (appearanceId != -1) {
                        setFont( appearanceId );
                    }

                    // Recycled only after the id is read, because a recycled TypedArray must not
                    // be read again.
                    appearanceArray.recycle();
                }
            }

            FONT_APPLIER.applyFont(attrs, defStyle);
        }
    }

    public FontAutoCompleteTextView(@NonNull Context context ) {
        // attrs is null here, so the constructor body skips every font step and the view keeps its
        // default typeface until setFont or setTextAppearance is called.
        this( context, null );
    }

    public FontAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet
            attrs ) {
        this( context, attrs, android.R.attr.autoCompleteTextViewStyle );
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
