package sk.net.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

import sk.net.R;

/**
 * A Button whose typeface can come from the first FontButton styleable attribute. The font is
 * loaded from assets/fonts/ and cached per file name.
 */
public class FontButton extends Button {
  /**
   * A static hashmap containing typefaces. Typefaces are used accross the whole application, not only in this instance.
   */
  private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

  public static enum Direction {
    LEFT_RIGHT, TOP_BOTTOM
  }

  /**
   * Any value other than LEFT_RIGHT makes onMeasure and onDraw treat the text as rotated 90
   * degrees.
   */
  private Direction mDirection = Direction.LEFT_RIGHT;

  /**
   * Create a custom Textview for the application.
   * 
   * @param context
   *          The context of the application.
   */
  public FontButton(Context context) {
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
  public FontButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Get the custom font from the attributes.
    final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontButton, defStyle,
        android.R.style.Widget_Button);

    // Null when neither the XML nor the style sets the font; the inherited typeface then stays.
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
  public FontButton(Context context, AttributeSet attrs) {
    // Lets a theme supply defaults through fontButtonStyle.
    this(context, attrs, R.attr.fontButtonStyle);
  }

  /**
   * Load the font from the assets
   * 
   * @param fontName
   *          The filename of the font not including the path which is assumed to be in assets/fonts/. Example: "arial.ttf"
   */
  public void initFont(final String fontName) {
    // Assets aren't loaded in the layout editor, so the default typeface shows there.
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
    // Unlike initFont, this has no edit-mode check. The first call for a name reads the asset;
    // later calls from any FontButton reuse it.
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
      // Measured with swapped specs, the result is swapped back so the box fits the rotated text.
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
      // Shifting by the width and then rotating 90 degrees clockwise makes the text run top to
      // bottom inside the view. The padding offset is applied in the rotated frame.
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
      canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

      // super.onDraw is skipped in this branch, so only the text layout is drawn.
      getLayout().draw(canvas);

      canvas.restore();
    } else
      super.onDraw(canvas);
  }

  @Override
  public void setTextColor(final int color) {
    super.setTextColor(color);
  }
}
