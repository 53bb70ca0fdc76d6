package com.dortatra.android.ui.graphics;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dortatra.android.ui.UiConfig;

/**
 * This class represents a color and supports
 * conversions to and from hexadecimal string
 * representations.
 */
public class GraphicColor extends Color {
	private static final String TAG = "GraphicColor";
	private static final boolean LOG_ENABLED = UiConfig.LIBRARY_LOG_ENABLED;
	private static final String NAME_PREFIX = "Color";

	/**
	 * The four components and the packed mColor must always agree. updateComponents is their only
	 * writer, and it runs only from the constructor or on a fresh copy, so an instance never
	 * changes after construction.
	 */
	private int mRed;
	private int mGreen;
	private int mBlue;
	private int mAlpha;
	private int mColor = 0;

	/**
	 * Components are not range-checked here. Colors.graphicColor(int, int, int, int) checks them
	 * before calling.
	 */
	GraphicColor(final int alpha, final int red, final int green, final int blue) {
		updateComponents(alpha, red, green, blue);
	}

	private GraphicColor(@NonNull GraphicColor color) {
		this(color.mAlpha, color.mRed, color.mGreen, color.mBlue);
	}

	GraphicColor(int color) {
		this(alpha(color), red(color), green(color), blue(color));
	}

	/**
	 * Returns a hex name of color.
	 *
	 * @param withAlphaComponent affects on adding, to the result, an alpha component or skipping it
	 * @return a hex name
	 */
	public final String getHexName(final boolean withAlphaComponent) {
		String hex = "";

		final String aHex = Integer.toString(mAlpha, 16);
		final String rHex = Integer.toString(mRed, 16);
		final String gHex = Integer.toString(mGreen, 16);
		final String bHex = Integer.toString(mBlue, 16);

		// Alpha
		if (withAlphaComponent) {
			// Each component is padded to two lowercase hex digits. For example, alpha 255, red
			// 10, green 0, blue 128 gives "#ff0a0080", and "#0a0080" without alpha.
			hex += (aHex.length() == 2) ? aHex : ("0" + aHex);
		}

		// Red
		hex += (rHex.length() == 2) ? rHex : ("0" + rHex);

		// Green
		hex += (gHex.length() == 2) ? gHex : ("0" + gHex);

		// Blue
		hex += (bHex.length() == 2) ? bHex : ("0" + bHex);

		hex = "#" + hex;
		return hex;
	}


	/**
	 * Returns a colorComponents component red in the sRGB color space.
	 *
	 * @return a value between 0 and 255
	 */
	public final int getRed() {
		return mRed;
	}

	/**
	 * Returns a colorComponents component green in the sRGB color space.
	 *
	 * @return a value between 0 and 255
	 */
	public final int getGreen() {
		return mGreen;
	}

	/**
	 * Returns a colorComponents component blue in the sRGB color space.
	 *
	 * @return a value between 0 and 255
	 */
	public final int getBlue() {
		return mBlue;
	}

	/**
	 * Returns a alpha component in the sRGB color space.
	 *
	 * @return a value between 0 and 255
	 */
	public final int getAlpha() {
		return mAlpha;
	}

	/**
	 * Returns an argb-color value associated with this GraphicColor class.
	 *
	 * @return color value
	 */
	public final int getColor() {
		return mColor;
	}

	/**
	 * Returns an alpha-color value associated with this GraphicColor
	 * object. If an alpha ratio is out of the range then returns
	 * itself.
	 *
	 * @param alpha an alpha ratio between {@code 0.0} and {@code 1.0}
	 * @return the alpha-color for this GraphicColor object
	 *
	 * @see Colors#toAlpha(int, float)
	 */
	public final GraphicColor toAlpha(final float alpha) {
		if (alpha < 0.0f || alpha > 1.0f) {
			Log.v(TAG, "Alpha ratio(" + alpha + ") is out of the range [0.0, 1.0].");
			// An out-of-range ratio returns this same instance, not a copy, so callers cannot
			// count on getting a new object.
			return this;
		}

		// The cast truncates: a ratio of 0.5 gives alpha 127.
		return toAlpha((int) (alpha * 255));
	}

	/**
	 * Returns an alpha-color value associated with this GraphicColor
	 * object. If an alpha component is out of the range then returns
	 * itself.
	 *
	 * @param alpha an alpha components between {@code 0} and {@code 255}
	 * @return the alpha-color for this GraphicColor object
	 *
	 * @see Colors#toAlpha(int, int)
	 */
	public final GraphicColor toAlpha(final int alpha) {
		if (alpha < 0x00 || alpha > 0xFF) {
			Log.v(TAG, "Alpha value(" + alpha + ") is out of the range [0, 255].");
			return this;
		}

		// The alpha change goes onto the copy so that this instance stays unchanged.
		GraphicColor colorAlpha = new GraphicColor(this);

		// Note: change the inner state of this color is forbidden!!!
		colorAlpha.updateComponents(alpha, mRed, mGreen, mBlue);

		return colorAlpha;
	}

	/**
	 * Returns a darker version of this color with the specified
	 * fraction.
	 *
	 * @param fraction a darker fraction between {@code 0.0} and {@code 1.0}
	 * @return a darker version of this color
	 */
	public final GraphicColor darker(final float fraction) {
		if (fraction < 0.0f || fraction > 1.0f) {
			Log.v(TAG, "Fraction value(" + fraction + ") is out of the range [0.0, 1.0].");
			return this;
		}

		GraphicColor colorDarker = new GraphicColor(this);

		// Scales each component toward 0 and keeps alpha as it is: red 200 at fraction 0.25
		// becomes 150.
		int r = (int) Math.round(colorDarker.mRed * (1.0 - fraction));
		int g = (int) Math.round(colorDarker.mGreen * (1.0 - fraction));
		int b = (int) Math.round(colorDarker.mBlue * (1.0 - fraction));

		// Clamping keeps every component within 0 to 255 before it is packed into mColor.
		if (r < 0) {
			r = 0;
		} else if (r > 255) {
			r = 255;
		}

		if (g < 0) {
			g = 0;
		} else if (g > 255) {
			g = 255;
		}

		if (b < 0) {
			b = 0;
		} else if (b > 255) {
			b = 255;
		}

		// Note: change the inner state of this color is forbidden!!!
		colorDarker.updateComponents(colorDarker.mAlpha, r, g, b);

		return colorDarker;
	}

	/**
	 * Returns a brighter version of this color with the specified
	 * fraction.
	 *
	 * @param fraction a brighter fraction between {@code 0.0} and {@code 1.0}
	 * @return a brighter version of this color
	 */
	public final GraphicColor brighter(final float fraction) {
		if (fraction < 0.0f || fraction > 1.0f) {
			Log.v(TAG, "Fraction value(" + fraction + ") is out of the range [0.0, 1.0].");
			return this;
		}

		GraphicColor colorBrighter = new GraphicColor(this);

		// Scales each component up: red 200 at fraction 0.5 rounds to 300 and is clamped to 255
		// below, so bright components saturate.
		int r = (int) Math.round(colorBrighter.mRed * (1.0 + fraction));
		int g = (int) Math.round(colorBrighter.mGreen * (1.0 + fraction));
		int b = (int) Math.round(colorBrighter.mBlue * (1.0 + fraction));

		if (r < 0) {
			r = 0;
		} else if (r > 255) {
			r = 255;
		}

		if (g < 0) {
			g = 0;
		} else if (g > 255) {
			g = 255;
		}

		if (b < 0) {
			b = 0;
		} else if (b > 255) {
			b = 255;
		}

		// Note: change the inner state of this color is forbidden!!!
		colorBrighter.updateComponents(colorBrighter.mAlpha, r, g, b);

		return colorBrighter;
	}

	/**
	 * Blends two colors together by an equal interpolation of their components.
	 *
	 * @param back A background color.
	 * @return A blended color.
	 *
	 * @see Colors#blend(int, int)
	 */
	public GraphicColor blend(@NonNull final GraphicColor back) {
		return blend(back, 0.5f);
	}

	/**
	 * Blends two colors together by a linear interpolation of their components.
	 *
	 * @param back A background color.
	 * @param ratio A blend ratio. A {@code 0.0} value is equivalent
	 *              to a background color and {@code 1.0} - to a foreground color.
	 * @return A blended color or {@code null} if the blend ratio
	 * 		is out of the range.
	 *
	 * @see Colors#blend(int, int, float)
	 */
	public GraphicColor blend(@NonNull final GraphicColor back, final float ratio) {
		// Colors.blend returns 0 for an out-of-range ratio, but this method returns null.
		if (ratio < 0.0 || ratio > 1.0) {
			if (LOG_ENABLED) {
				Log.v(TAG, "Blend ratio(" + ratio + ") is out of the range [0.0, 1.0].");
			}
			return null;
		}

		// Blends the packed mColor values, which depends on mColor matching the components.
		return new GraphicColor(Colors.blend(mColor, back.mColor, ratio));
	}

	/**
	 * Returns a colorComponents components.
	 *
	 * @return components of this color
	 */
	public final ColorComponents colorComponents() {
		// Each call returns a new snapshot. ColorComponents is a non-static inner class, so each
		// instance holds a reference to this color.
		return new ColorComponents(mAlpha, mRed, mGreen, mBlue);
	}

	/**
	 * Updates a colorComponents components.
	 *
	 * @param alpha an alpha component
	 * @param red a red component
	 * @param green a green component
	 * @param blue a blue component
	 */
	private void updateComponents(final int alpha, final int red, final int green, final int blue) {
		mAlpha = alpha;
		mRed = red;
		mGreen = green;
		mBlue = blue;
		mColor = Color.argb(alpha, red, green, blue);
	}

	/**
	 * Holds the alpha, red, green and blue components of a color.
	 */
	public final class ColorComponents {
		public final int alpha;
		public final int red;
		public final int green;
		public final int blue;

		ColorComponents(final int alpha, final int red, final int green, final int blue) {
			this.alpha = alpha;
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

	}

}
