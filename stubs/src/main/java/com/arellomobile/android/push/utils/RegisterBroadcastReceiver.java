// Plain stand-in for the Pushwoosh SDK (com.arellomobile.android.push; Central serves it only as
// AARs): own code, only the members the app calls. No push service is contacted.
package com.arellomobile.android.push.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each registration broadcast to onRegisterActionReceive. */
public abstract class RegisterBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		onRegisterActionReceive(context, intent);
	}

	protected abstract void onRegisterActionReceive(Context context, Intent intent);
}
