package sk.net.nortatec.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcel;

public class BackgroundService extends IntentService {
    
    /**
     * Same values as BackgroundServiceConstants.
     */
    public static final int RESULT_CODE_OK = 0;
    public static final int RESULT_CODE_ERROR = 1;

    
    /**
     * Constructor name - Services - BackgroundService
     */
    public BackgroundService() {
        // The system instantiates the service through this no-argument constructor.
        super("Services - BackgroundService");
    }
    
    public BackgroundService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The task is expected under the TASK extra, as startService in BackgroundServiceFragment
        // puts it.
        BackgroundServiceTask serviceTask = intent.getParcelableExtra(BackgroundServiceConstants.TASK);
        
        // ****** DO THE TASK
        
        try {
            // IntentService handles intents one at a time, so later intents wait the full 5000 ms
            // each.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }
        
        // ******* PRODUCE RESULT
        
        // RESULT RECEIVER is not null if it is registered. If it is - send the result.
        if (serviceTask.resultReceiver != null){
            // create the result and send it via the result receiver
            BackgroundServiceResult result = new BackgroundServiceResult() {
                
                @Override
                public int describeContents() {
                    return 0;
                }
                
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    
                }
            };
            
            // do not forget to use result.getResponseBundle !!!
            serviceTask.resultReceiver.send(BackgroundServiceConstants.RESULT_CODE_OK, result.getResponseBundle());
        }
        

    }

}
