/*
 * Runs on the IntentService worker: it reads an array of parcelable tasks from the intent and
 * hands each one to the subclass's handleTask, together with a manager obtained from
 * ServiceManagerFactory for the given class. It then sends each task back through that task's own
 * result receiver, using the code that handleTask returned. The reply bundle holds the task's type
 * under EXTRA_TASKS and the task itself under RESPONSE_EXTRA_TASK.
 */
package sk.net.nortatec.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import sk.net.nortatec.services.management.ServiceManagerFactory;

public abstract class BaseSyncService<ServiceInterface, ServiceManager extends ServiceInterface, Task extends BaseDownloadTask> extends IntentService {

    public final static String EXTRA_TASKS = "extraTaskKey";
    public static final String RESPONSE_EXTRA_TASK = "request_task";

    public static final int RESULT_CODE_OK = 0;
    public static final int RESULT_CODE_ERROR = 1;

    private final Class<ServiceManager> type;

    /**
     * Creates an IntentService. Invoked by your subclass's constructor.
     */
    public BaseSyncService(String name, Class<ServiceManager> type) {
        super(name);
        this.type = type;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();

        // get the Parcelable tasks
        Parcelable[] tasks = extras.getParcelableArray(EXTRA_TASKS);

        // One manager is created per intent and is shared by all of that intent's tasks.
        ServiceInterface manager = ServiceManagerFactory.createServiceManager(BaseSyncService.this, type);

        int answerCode = RESULT_CODE_OK;

        // go through all the delivered types and call to manager
        for (Parcelable task : tasks) {
            Task targetTask = (Task) task;
            // Null entries are skipped and get no reply.
            if (targetTask != null) {
                // do the job
                answerCode = handleTask(manager, targetTask);
                dispatchResult(targetTask, answerCode);
            }
        }
    }

    protected void dispatchResult(Task targetTask, int answerCode) {
        // pass the task back to result receiver
        if (targetTask.resultReceiver != null) {
            Bundle result = new Bundle();
            // EXTRA_TASKS is reused here as the key for the task's int type rather than for an
            // array.
            result.putInt(EXTRA_TASKS, targetTask.getType());
            result.putParcelable(RESPONSE_EXTRA_TASK, targetTask);
            targetTask.resultReceiver.send(answerCode, result);
        }
    }

    protected abstract int handleTask(ServiceInterface manager, Task targetTask);

}
