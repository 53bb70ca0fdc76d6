package sk.net.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * This class represents activity which can have communication with service
 *
 */
public abstract class SyncServiceActivity extends Activity {

	/**
	 *
	 * @param task - the task. must extends BaseDownloadTask
	 * @param service - service which will execute this task
	 */
	public void performBackgroundTask(BaseDownloadTask task, Class<?> service) {
		// No result receiver is set on the task here. It is sent as a one-element array under the
		// shared extra key.
		Parcelable[] tasks = { task };
		Intent i = new Intent(this, service);
		i.putExtra("extraTaskKey", tasks);
		startService(i);
	}

}
