package com.dortatra.android.ui.widget;

public interface Selectable
{
	/**
	 * This changes the selection state even when allowsDefaultSelection is false.
	 */
	public void setSelectionState(boolean selected);
	
	public boolean isSelected();
	
	/**
	 * Sets whether setSelected may change the selection state of this view
	 */
	public void setAllowDefaultSelection(boolean allow);
	
	/**
	 * Whether setSelected may change the selection state of this view
	 */
	public boolean allowsDefaultSelection();
}
