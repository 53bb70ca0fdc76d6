/*
 * Starts the service class given as targetClass with one task, using the same "extraTaskKey" array
 * layout as ServiceFragment; no result receiver is set on the task here.
 */
package sk.net.nortatec.services;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

public abstract class SyncServiceActivity extends FragmentActivity {

	public void performBackgroundTask(BaseDownloadTask task, Class<?> targetClass) {

		Parcelable[] tasks = new Parcelable[] { task };
		Intent intent = new Intent(SyncServiceActivity.this, targetClass);
		intent.putExtra("extraTaskKey", tasks);
		startService(intent);
	}

}
