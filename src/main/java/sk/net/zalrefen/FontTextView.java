package sk.net.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import sk.net.R;

/**
 * A text view able to use custom fonts. Customization is done via the style attribute "fontTextViewStyle" or via the font attribute
 * in the XML file.
 * 
 */
public class FontTextView extends TextView {
  /**
   * A static hashmap containing typefaces. Typefaces are used accross the whole application, not only in this instance.
   */
  private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

  /**
   * Any value other than LEFT_RIGHT makes onMeasure and onDraw use the rotated path.
   */
  public static enum Direction {
    LEFT_RIGHT, TOP_BOTTOM
  }

  private Direction mDirection = Direction.LEFT_RIGHT;

  /**
   * Create a custom Textview for the application.
   * 
   * @param context
   *          The context of the application.
   */
  public FontTextView(Context context) {
    super(context);
  }

  /**
   * Create a custom TextView for the application
   * 
   * @param context
   *          The context of the application
   * @param attrs
   *          The attribute set of the XML Layout file
   * @param defStyle
   *          The default style to apply to this widget.
   */
  public FontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Get the custom font from the attributes.
    final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, android.R.style.Widget_TextView);

    // Index 0 is the first FontTextView attribute. Null there keeps the inherited typeface.
    final String customFont = array.getString(0);

    if (customFont != null) {
      initFont(customFont);
    }

    // Must come after the last read from the array.
    array.recycle();
  }

  /**
   * Style the element without a default style
   * 
   * @param context
   *          The context of the application.
   * @param attrs
   *          The attribute set of the XML Layout file
   */
  public FontTextView(Context context, AttributeSet attrs) {
    // Lets a theme supply defaults through fontTextViewStyle.
    this(context, attrs, R.attr.fontTextViewStyle);
  }

  /**
   * Load the font from the assets
   * 
   * @param fontName
   *          The filename of the font not including the path which is assumed to be in assets/fonts/. Example: "arial.ttf"
   */
  public void initFont(final String fontName) {
    // The layout editor skips asset loading, so the default typeface shows there.
    if (!this.isInEditMode()) {
      // Font was not found. Create a new font.
      if (!typefaces.containsKey(fontName))
        typefaces.put(fontName, Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + fontName));

      // Set the font.
      setTypeface(typefaces.get(fontName));
    }
  }

  /**
   * Set the font to use on this element
   * 
   * @param fontName
   *          The filename of the font not including the path which is assumed to be in assets/fonts/. Example: "arial.ttf"
   */
  public void setFont(final String fontName) {
    // Unlike initFont, this has no edit-mode check. The static cache reads each name from assets
    // once for every FontTextView instance.
    if (!typefaces.containsKey(fontName))
      typefaces.put(fontName, Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + fontName));

    // Set the font.
    setTypeface(typefaces.get(fontName));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (mDirection != Direction.LEFT_RIGHT) {
      // Swap width/height
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      // Measured with exchanged specs, the result is swapped back so the box fits the rotated
      // text.
      setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    } else
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (mDirection != Direction.LEFT_RIGHT) {
      // Draw vertical text

      final TextPaint textPaint = getPaint();
      textPaint.setColor(getCurrentTextColor());
      textPaint.setTypeface(getTypeface());
      textPaint.drawableState = getDrawableState();

      canvas.save();
      // Translating by the width before rotating 90 degrees clockwise keeps the text inside the
      // view. The padding offset follows in the rotated frame.
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
      canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

      // super.onDraw is skipped here, so compound drawables are not drawn by this branch.
      getLayout().draw(canvas);

      canvas.restore();
    } else
      super.onDraw(canvas);
  }

  @Override
  public void setTextColor(final int color) {
    // Only forwards to the superclass.
    super.setTextColor(color);
  }
}
