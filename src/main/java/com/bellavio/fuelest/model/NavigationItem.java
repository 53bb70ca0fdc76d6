/*
 * Immutable holder of an integer id, an integer text value and a flag saying whether the item can
 * be selected.
 */
package com.bellavio.fuelest.model;

public class NavigationItem {
    public final int id;
    public final int text;
    public final boolean selectable;

    public NavigationItem(int id, int text, boolean selectable) {
        this.id = id;
        this.text = text;
        this.selectable = selectable;
    }
}
