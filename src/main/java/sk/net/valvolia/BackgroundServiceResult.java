/*
 * A parcelable result that wraps itself in a new Bundle under the RESULT key.
 */
package sk.net.valvolia;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class BackgroundServiceResult implements Parcelable {

	public Bundle getResponseBundle() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(BackgroundServiceConstants.RESULT, this);
		return bundle;
	}

}
