/*
 * Callback contract for reporting whether GPS is currently active.
 */
package com.bellavio.fuelest.fragment;

public interface ITrack {
    void onGpsStatusChange(boolean isActive);
}
