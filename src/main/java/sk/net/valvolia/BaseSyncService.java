/*
 * An IntentService that runs a batch of tasks in turn on its worker thread. It builds one service
 * manager of the given class through the factory and passes each non-null task from the
 * EXTRA_TASKS array to the subclass's handleTask. The returned code is sent to the task's result
 * receiver, in a bundle holding the task type under EXTRA_TASKS and the task itself under
 * RESPONSE_EXTRA_TASK.
 */
package sk.net.valvolia;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import sk.net.valvolia.management.ServiceManagerFactory;

public abstract class BaseSyncService<ServiceInterface, ServiceManager extends ServiceInterface, Task extends BaseDownloadTask> extends IntentService {

	private static final String LOGTAG = BaseSyncService.class.getSimpleName();
	
	public static final String EXTRA_TASKS = "extraTaskKey";
	public static final String RESPONSE_EXTRA_TASK = "request_task";
	private final Class<ServiceManager> type;
	
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_ERROR = 1;
	
	public BaseSyncService(String name, Class<ServiceManager> type) {
		super(name);
		this.type = type;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		Parcelable[] tasks =  intent.getExtras().getParcelableArray(EXTRA_TASKS);		
		ServiceInterface serviceManager  = ServiceManagerFactory.createServiceManager(this, type);
						
		for(Parcelable p : tasks){
			Task task = (Task) p; 
			if (task != null) {
				Log.d(LOGTAG, "handleTaskStart() " + task + ": Start");
				int error = handleTask(serviceManager, task);
				
				Log.d(LOGTAG, "handleTaskStart() " + task + ": End Response code:" + (error==RESULT_CODE_OK? "RESULT_CODE_OK":"RESULT_CODE_ERROR" ));
				dispatchResult(task, error);
			}
		}
	}
	
	/**
	 * Returns RESULT_CODE_OK on success. Any other value is logged as an error but still sent
	 * unchanged as the result code.
	 */
	protected abstract int handleTask(ServiceInterface service, Task task);
	
	protected void dispatchResult(Task task, int error) {
		if (task.resultReceiver != null) {
			final Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_TASKS, task.getType());
			bundle.putParcelable(RESPONSE_EXTRA_TASK, task);
			task.resultReceiver.send(error, bundle);
		}
	}
	
	
	
}
