package com.dortatra.android.ui.widget.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortatra.android.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies asset fonts to a text view. The font path comes from the {@code uiFontPath} attribute of
 * the view or of a text appearance; a styled variant ("Name-Bold.ttf") is used when the assets
 * hold one, else the plain file is styled by the platform.
 */
public class FontApplier {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private final TextView mView;

    public FontApplier(@NonNull TextView view) {
        mView = view;
    }

    /**
     * Applies the font that the view's attributes or default style name.
     */
    public void applyFont(@Nullable AttributeSet attrs, int defStyle) {
        if (mView.isInEditMode()) return;
        final Context context = mView.getContext();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ui_Styleable_Widget, defStyle, 0);
        final String path = a.getString(R.styleable.Ui_Styleable_Widget_uiFontPath);
        a.recycle();
        if (path != null) {
            applyFont(path, attrs != null ? TypefaceStyle.obtainTextStyle(context, attrs) : Typeface.NORMAL);
        }
    }

    /**
     * Applies the font that a text appearance style names.
     */
    public void applyFont(int textAppearance) {
        if (mView.isInEditMode()) return;
        final Context context = mView.getContext();
        final TypedArray a = context.obtainStyledAttributes(textAppearance, R.styleable.Ui_Styleable_Widget);
        final String path = a.getString(R.styleable.Ui_Styleable_Widget_uiFontPath);
        a.recycle();
        if (path != null) {
            applyFont(path, TypefaceStyle.obtainTextStyle(context, textAppearance));
        }
    }

    public void applyFont(@NonNull String assetFontPath, @TypefaceStyle.TextStyle int textStyle) {
        if (mView.isInEditMode()) return;
        final Typeface styled = obtainTypeface(TypefaceStyle.resolve(textStyle).correctFontPath(assetFontPath));
        if (styled != null) {
            mView.setTypeface(styled);
        } else {
            mView.setTypeface(obtainTypeface(assetFontPath), textStyle);
        }
    }

    /**
     * Applies {@code font}; null goes back to the default typeface.
     */
    public void applyFont(@Nullable Font font) {
        if (font != null) {
            applyFont(font.assetPath, font.style);
        } else if (!mView.isInEditMode()) {
            mView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Nullable
    private Typeface obtainTypeface(String path) {
        synchronized (TYPEFACES) {
            if (!TYPEFACES.containsKey(path)) {
                Typeface typeface;
                try {
                    typeface = Typeface.createFromAsset(mView.getContext().getAssets(), path);
                } catch (RuntimeException e) {
                    typeface = null;
                }
                TYPEFACES.put(path, typeface);
            }
            return TYPEFACES.get(path);
        }
    }

    /**
     * A text view whose font can be set in these forms.
     */
    public interface FontWidget {
        void setFont(int textAppearance);

        void setFont(@NonNull String assetFontPath);

        void setFont(@NonNull String assetFontPath, int textStyle);

        void setFont(@Nullable Font font);
    }
}
