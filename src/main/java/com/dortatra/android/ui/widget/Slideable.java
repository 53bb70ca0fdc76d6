/*
 * Declares reading and setting X and Y positions as fractions, plus one shared constant.
 */
package com.dortatra.android.ui.widget;

public interface Slideable
{
	public static final int OUT_OF_SCREEN_FRACTION = -9999;
	
	public void setFractionX(float progress);
	public float getFractionX();
	
	public void setFractionY(float progress);
	public float getFractionY();
}
