package sk.net.nortatec.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link ResultReceiver} that can be detached from its listener. This is
 * needed in cases where receivers are pending while the parent activity is in a
 * transitional state, such as being recreated during rotation. This class
 * provides a {@link #setListener(Receiver)} method which can disconnect
 * listeners while the parent activity changes. Results received while no
 * listener is attached are kept and delivered once a listener is set.
 */
public class DetachableResultReceiver extends ResultReceiver {

	private Receiver listener;

	private static final String RESULT_CODE = "result_code";

	private static final String TAG = "Services - "+ DetachableResultReceiver.class.getSimpleName();

	private List<Bundle> oldData;

	public DetachableResultReceiver(Handler handler) {
		super(handler);

	}

	/**
	 * Setting a listener hands it every buffered result at once, oldest first because the list is
	 * kept newest first and reversed. Passing null only detaches.
	 */
	public void setListener(Receiver listener) {

		this.listener = listener;

		if (listener != null && oldData != null && !oldData.isEmpty()) {
			Collections.reverse(oldData);
			for (Bundle dt : oldData) {
				this.listener.onReceiveResult(dt.getInt(RESULT_CODE), dt);
			}
			oldData.clear();
		}
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (listener != null) {
			listener.onReceiveResult(resultCode, resultData);
		} else {

			// The code is stored in the bundle under RESULT_CODE so setListener can replay it.
			// This adds that key to the sender's bundle.
			resultData.putInt(RESULT_CODE, resultCode);
			if (oldData == null)
				oldData = new ArrayList<Bundle>();
			oldData.add(0, resultData);
		}
	}

	public interface Receiver {
		public void onReceiveResult(int resultCode, Bundle resultData);
	}
}
