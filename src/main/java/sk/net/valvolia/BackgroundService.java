/*
 * Handles each queued intent on the IntentService worker thread. It reads the task parcel and
 * waits five seconds. Then, if the task carries a result receiver, it sends RESULT_CODE_OK with a
 * bundle holding an empty result parcelable.
 */
package sk.net.valvolia;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcel;

public class BackgroundService extends IntentService {
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_ERROR = 1;

	public BackgroundService() {
		super("Services - BackgroundService");
	}

	public BackgroundService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		BackgroundServiceTask task = intent
				.getParcelableExtra(BackgroundServiceConstants.TASK);

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		if (task.resultReceiver != null) {
			BackgroundServiceResult result = new BackgroundServiceResult() {
				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
				}
			};
			task.resultReceiver.send(RESULT_CODE_OK, result.getResponseBundle());
		}

	}

}
