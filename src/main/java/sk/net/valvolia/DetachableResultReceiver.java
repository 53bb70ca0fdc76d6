package sk.net.valvolia;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ResultReceiver that holds results in oldData while no listener is set and replays them when one
 * is set.
 */
public class DetachableResultReceiver extends ResultReceiver {
	private static final String TAG = "Services - "+DetachableResultReceiver.class.getSimpleName();
	private Receiver listener;

	public DetachableResultReceiver(Handler handler) {
		super(handler);
	}

	/**
	 * Set the delegate {@link Receiver} to handle results delivered
	 * through {@link #onReceiveResult(int, Bundle)}.
	 */
	public void setListener(Receiver listener) {
		this.listener = listener;
		if (listener != null && oldData != null && !oldData.isEmpty()) {
			// The list is kept newest first, so the replay runs oldest first; the list is then
			// cleared so nothing is delivered twice.
			Collections.reverse(oldData);
			for (Bundle b : oldData) {
				listener.onReceiveResult(b.getInt(RESULT_CODE), b);
			}
			oldData.clear();
		}
	}

	private List<Bundle> oldData;
	private static final String RESULT_CODE = "result_code";

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (listener != null) {
			listener.onReceiveResult(resultCode, resultData);
		} else {
			// The code is stored in the bundle under RESULT_CODE because only the bundle is kept
			// until replay.
			resultData.putInt(RESULT_CODE, resultCode);
			if (oldData == null) {
				oldData = new ArrayList<Bundle>();
			}
			oldData.add(0, resultData);
		}
	}

	/**
	 * Listen for results received from {@link BackgroundService}, if set
	 * through {@link DetachableResultReceiver#setListener(Receiver)}.
	 */
	public interface Receiver {
		public void onReceiveResult(int resultCode, Bundle resultData);
	}
}
