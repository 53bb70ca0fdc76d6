package com.dortatra.android.ui.graphics;

import android.util.Log;

import com.dortatra.android.ui.UiConfig;

import java.util.Random;

/**
 * Static helpers that work on packed int colors. From outside this package, these factories are
 * the only way to get a GraphicColor, because its constructors are package-private.
 */
public final class Colors {
	private static final String TAG = "Colors";
	private static final boolean LOG_ENABLED = UiConfig.LIBRARY_LOG_ENABLED;

	private Colors() {} // Prevents this utility from being instantiated.

	public static GraphicColor graphicColor(String colorString) {
		return new GraphicColor(GraphicColor.parseColor(colorString));
	}

	public static GraphicColor graphicColor(int color) {
		return new GraphicColor(color);
	}

	public static GraphicColor graphicColor(int alpha, int red, int green, int blue) {
		// Only this factory range-checks components. It returns null instead of throwing, so
		// callers must check for null.
		if (red < 0 || green < 0 || blue < 0 || alpha < 0 ||
				red > 255 || green > 255 || blue > 255 || alpha > 255) {
			Log.e(TAG, "Some of color components is out of the range [0, 255]!");
			return null;
		}

		return new GraphicColor(alpha, red, green, blue);
	}

	/**
	 * Blends two colors together by an equal interpolation of their components.
	 *
	 * @param front A foreground color.
	 * @param back A background color.
	 * @return A blended color value.
	 */
	public static int blend(final int front, final int back) {
		return blend(front, back, 0.5f);
	}

	/**
	 * Blends two colors together by a linear interpolation of their components.
	 *
	 * @param front A foreground color.
	 * @param back A background color.
	 * @param ratio A blend ratio. A {@code 0.0} value is equivalent
	 *              to a background color and {@code 1.0} - to a foreground color.
	 * @return A blended color value or a {@code TRANSPARENT (0x00000000)}
	 * 			if the blend ratio is out of the range.
	 */
	public static int blend(final int front, final int back, final float ratio) {
		// An out-of-range ratio gives 0, which is fully transparent, not either of the input
		// colors.
		if (ratio < 0.0 || ratio > 1.0) {
			if (LOG_ENABLED) {
				Log.v(TAG, "Blend ratio(" + ratio + ") is out of the range [0.0, 1.0].");
			}
			return 0;
		}

		final float bgRatio = (1.0f - ratio);

		// The int cast truncates rather than rounds: red 255 over 0 at ratio 0.5 is 127.5, stored
		// as 127.
		final int red = (int) (Color.red(front) * ratio + Color.red(back) * bgRatio);
		final int green = (int) (Color.green(front) * ratio + Color.green(back) * bgRatio);
		final int blue = (int) (Color.blue(front) * ratio + Color.blue(back) * bgRatio);
		final int alpha = (int) (Color.alpha(front) * ratio + Color.alpha(back) * bgRatio);

		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Returns a color associated with the {@code alphaRatio}.
	 *
	 * @param color A src color.
	 * @param alphaRatio An alpha ratio between {@code 0.0} and {@code 1.0}.
	 * @return A color associated with the {@code alphaRatio} if
	 * 		ratio is between {@code 0.0} and {@code 1.0} <br>or
	 * 		a {@code color} if ratio is out of the range.
	 *
	 * @see GraphicColor#toAlpha(float)
	 */
	public static int toAlpha(int color, final float alphaRatio) {
		if (alphaRatio < 0.0 || alphaRatio > 1.0) {
			Log.v(TAG, "Alpha ratio(" + alphaRatio + ") is out of the range [0.0, 1.0].");
		}
		else {
			// The int cast selects the int overload below: a ratio of 0.5 maps to 127 and 1.0 maps
			// to 255.
			color = toAlpha(color, (int) (alphaRatio * 0xFF));
		}

		return color;
	}

	/**
	 * Returns a color associated with the {@code alpha}.
	 *
	 * @param color A src color.
	 * @param alpha An alpha value between {@code 0} and {@code 255}.
	 * @return A color associated with the {@code alpha} or
	 * 		a {@code color} if the alpha value is out of the range [0, 255].
	 *
	 * @see GraphicColor#toAlpha(int)
	 */
	public static int toAlpha(int color, final int alpha) {
		// An out-of-range alpha leaves the color unchanged rather than failing.
		if (alpha < 0x00 || alpha > 0xFF) {
			Log.v(TAG, "Alpha value(" + alpha + ") is out of the range [0, 255].");
		}
		else {
			color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
		}

		return color;
	}

	/**
	 * Returns random color.
	 *
	 * @param withAlpha {@code true} to randomize also the alpha component,
	 * 		{@code false} to keep the color opaque.
	 * @return A random color value.
	 */
	public static int randomColor(final boolean withAlpha) {
		Random rand = new Random();

		// nextInt(0x100) yields 0 to 255 inclusive, so no component can fall out of range.
		final int red = rand.nextInt(0x100);
		final int green = rand.nextInt(0x100);
		final int blue = rand.nextInt(0x100);
		final int alpha = (withAlpha) ? rand.nextInt(0x100) : 0xFF;

		return Color.argb(alpha, red, green, blue);
	}

}
