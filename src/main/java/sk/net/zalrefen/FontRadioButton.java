package sk.net.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

import sk.net.R;

/**
 * A RadioButton with a custom typeface. It reads its font from the FontRadioButton styleable, and
 * the files live in assets/fonts/.
 */
public class FontRadioButton extends RadioButton {

	/**
	 * A static hashmap containing typefaces. Typefaces are used accross the
	 * whole application, not only in this instance.
	 */
	private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	public static enum Direction {
		LEFT_RIGHT, TOP_BOTTOM
	}

	/**
	 * Any value other than LEFT_RIGHT makes measuring and drawing use the rotated path.
	 */
	private Direction mDirection = Direction.LEFT_RIGHT;

	/**
	 * Create a custom Textview for the application.
	 * 
	 * @param context
	 *            The context of the application.
	 */
	public FontRadioButton(Context context) {
		super(context);
	}

	/**
	 * Create a custom TextView for the application
	 * 
	 * @param context
	 *            The context of the application
	 * @param attrs
	 *            The attribute set of the XML Layout file
	 * @param defStyle
	 *            The default style to apply to this widget.
	 */
	public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Get the custom font from the attributes.
		final TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.FontRadioButton, defStyle,
				android.R.style.Widget_CompoundButton_RadioButton);

		// Null when the font attribute is unset, keeping the inherited typeface.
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
	 *            The context of the application.
	 * @param attrs
	 *            The attribute set of the XML Layout file
	 */
	public FontRadioButton(Context context, AttributeSet attrs) {
		// Lets a theme supply defaults through fontRadioButtonStyle.
		this(context, attrs, R.attr.fontRadioButtonStyle);
	}

	/**
	 * Load the font from the assets
	 * 
	 * @param fontName
	 *            The filename of the font without the ".otf" extension and
	 *            not including the path which is assumed to be in
	 *            assets/fonts/. Example: "arial"
	 */
	public void initFont(final String fontName) {
		// Appends ".otf". The cache key is the bare name.
		if (!this.isInEditMode()) {
			// Font was not found. Create a new font.
			if (!typefaces.containsKey(fontName))
				typefaces.put(fontName, Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + fontName + ".otf"));

			// Set the font.
			setTypeface(typefaces.get(fontName));
		}
	}

	/**
	 * Set the font to use on this element
	 * 
	 * @param fontName
	 *            The filename of the font without the ".ttf" extension and
	 *            not including the path which is assumed to be in
	 *            assets/fonts/. Example: "arial"
	 */
	public void setFont(final String fontName) {
		// Appends ".ttf". The cache key includes the extension, so it stays apart from the
		// ".otf" entries loaded by initFont.
		final String key = fontName + ".ttf";
		if (!typefaces.containsKey(key))
			typefaces.put(key, Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + key));

		// Set the font.
		setTypeface(typefaces.get(key));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mDirection != Direction.LEFT_RIGHT) {
			// Swap width/height
			super.onMeasure(heightMeasureSpec, widthMeasureSpec);
			// Swaps the measured size back after measuring with exchanged specs.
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
			// Shift by the width, then rotate 90 degrees clockwise, so the text runs top to
			// bottom.
			canvas.translate(getWidth(), 0);
			canvas.rotate(90);
			canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

			// Only the text layout is drawn here. The radio mark that super.onDraw would paint is
			// left out.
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
