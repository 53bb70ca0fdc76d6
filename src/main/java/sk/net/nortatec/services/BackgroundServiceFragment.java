package sk.net.nortatec.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * It is recommended NOT to implement this Fragment to Activity. It should be implemented to it's own FragmentActivity.
 * The rest is done via extending, calling Parcelables and some Intents.
 *
 */
public abstract class BackgroundServiceFragment<CallbackInterface, ServiceInterface> extends Fragment implements DetachableResultReceiver.Receiver{
    
    /**
     * Static and shared by all subclasses, so it only names log lines; initToActivity builds the
     * fragment tag from the requested class.
     */
    public static String TAG;
    private final static String RESULT_CODE = "result_code";
    
    protected DetachableResultReceiver resultReceiver;
    private CallbackInterface activityListener;
   
    
    
    // CACHED OLD DATA
    private List<Bundle> oldData;
    
    // CACHED INTENTS for services
    private Queue<IntentQueueItem> intentQueue;
    private Queue<Class<? extends Service>> intentStopServiceQueue;
    
    public BackgroundServiceFragment(){
        TAG = "Services - " + getClass().getSimpleName();
        
        // One receiver per instance. Since the fragment is retained, services started earlier can
        // still reply to it after the activity is recreated.
        resultReceiver = new DetachableResultReceiver(new Handler());
    }
    
    /**
     * Use this method in onCreate from activity which wants to use async service
     * 
     * @param mCurrentActivity Current activity. This is Activity which has to implement ServiceWorkCallbackInterface
     * @param fragmentServiceClass Fragment class at the back of wrapper
     * @return the fragment used as ServiceInterface, or null if it could not be created
     */
    public static <T extends BackgroundServiceFragment<?, ServiceInterface>, ServiceInterface> ServiceInterface
    initToActivity(FragmentActivity mCurrentActivity, Class<T> fragmentServiceClass) {
        // The cast to ServiceInterface is unchecked because of erasure. If the subclass does not
        // implement the interface, the ClassCastException surfaces at the caller's assignment.
        Fragment retainedFragment = null;
        String tag = "Services - " + fragmentServiceClass.getSimpleName();
        try {
            FragmentManager fm = mCurrentActivity.getSupportFragmentManager();

            // try to find fragment to keep state
            retainedFragment = fm.findFragmentByTag(tag);
            if (retainedFragment == null) {
                // if null - create and add fragment
                retainedFragment = fragmentServiceClass.newInstance();
                fm.beginTransaction().add(retainedFragment, tag).commit();
                Log.d(tag, "INIT - Added new fragment to activity");
            } else {
                Log.d(tag, "INIT - Reusing already added fragment to activity");
            }

        } catch (Exception e) {
            Log.e(tag, "ERROR: Creating service fragment " + fragmentServiceClass.getName());
            e.printStackTrace();
            // Returns null if creation fails.
            retainedFragment = null;
        }

        // Return the fragment, so the interface can be used
        return (ServiceInterface) retainedFragment;
    }
    
    /**
     * Starts the service. If no Activity is attached, the item is queued and the service is started in onAttach().
     * @param item Service class and data which will be delivered to Service via Intent
     */
    protected void startService(IntentQueueItem item){
        // getActivity() is null while detached. Queued items are replayed in onAttach.
        Context context = getActivity();
        // it is possible that the context is null - that means the service was called on Activity after Activity was removed
        if (context == null){
            if (intentQueue == null){
                intentQueue = new LinkedList<IntentQueueItem>();
            }
            intentQueue.add(item);
        }
        else {
            // context is NOT null - service is to be executed immediately
            Intent serviceintent = new Intent(context, item.serviceClass);
            // A task takes precedence over data. Each constructor of IntentQueueItem sets only one
            // of them.
            if (item.taskToDo != null){
                serviceintent.putExtra(BackgroundServiceConstants.TASK, item.taskToDo);
            }
            else {
                // Every key of the Bundle is copied into the Intent extras.
                serviceintent.putExtras(item.data);
            }
            
            context.startService(serviceintent);
        }
        
    }
    
    /**
     * Stops the service. If no Activity is attached, the request is queued and the service is stopped in onAttach().
     */
    protected void stopService(Class<? extends Service> serviceclass){
        Context context = getActivity();
        // it is possible that the context is null - that means the service was called on Activity after Activity was removed
        if (context == null){
            if (intentStopServiceQueue == null){
                intentStopServiceQueue = new LinkedList<Class<? extends Service>>();
            }
            intentStopServiceQueue.add(serviceclass);
        }
        else {
            // context is NOT null - service is to be stopped immediately
            Intent serviceintent = new Intent(context, serviceclass);
            context.stopService(serviceintent);
        }
        
    }
    
    
    // LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This keeps resultReceiver, the buffered results and the queued requests across activity
        // recreation.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // register callback
        try {
            // Order: register listener, deliver buffered results, replay starts, then replay
            // stops. Starts always run before stops, whatever order they were requested in.
            // getActivity() is already set here, so the replayed calls act immediately instead of
            // queueing again.
            activityListener = (CallbackInterface) activity;
            Log.d(TAG,"Registered activity listener " + activityListener);
            
            // deliver old data
            if (oldData != null && !oldData.isEmpty()){
                // reverse correct order of delivering old data
                Collections.reverse(oldData);
                
                // Stored newest first, so delivered oldest first, each with the result code saved
                // under RESULT_CODE.
                for(Bundle data : oldData){
                    try {
                        processResult(activityListener, data.getInt(RESULT_CODE), data);
                    } catch(ClassCastException e){
                        Log.e(TAG, "ERROR: FragmentActivity " + activity.getClass().getName() + " has to implement the callback interface of " + getClass().getName());
                    }
                }
                
                // delete old data from list
                oldData.clear();
            }
            
            // deliver old intents
            if (intentQueue != null && !intentQueue.isEmpty()){
                
                for(IntentQueueItem data : intentQueue){
                    startService(data);
                }
                
                // delete old data from list
                intentQueue.clear();
            }
            
            // deliver old stop requests
            if (intentStopServiceQueue != null && !intentStopServiceQueue.isEmpty()){
                
                for(Class<? extends Service> data : intentStopServiceQueue){
                    stopService(data);
                }
                
                // delete old data from list
                intentStopServiceQueue.clear();
            }
            
        }catch(ClassCastException e){
            Log.e(TAG, "ERROR: FragmentActivity " + activity.getClass().getName() + " has to implement the callback interface of " + getClass().getName());
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // unregister callback
        activityListener = null;
        Log.d(TAG,"UN-Registered activity listener " + activityListener);
       
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        // activateListener 
        if (resultReceiver != null){
            // The receiver forwards results to this fragment only between onResume and onPause.
            resultReceiver.setListener(this);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // deactivateListener 
        if (resultReceiver != null){
            resultReceiver.setListener(null);
        }
    }
    
    /*********************************** PART FOR HANDLING DATA AND ACITVITY CALLBACK ***************************/
    
    
    
    
    /**
     * This should be called by the interfaces
     * @param resultCode the resultCode returned by service
     * @param resultData the data returned by service
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData){
        if (activityListener != null){
            // This runs as soon as a result arrives while an activity is attached.
            processResult(activityListener, resultCode, resultData);
        }
        else {
            // keep track which result code was delivered
            resultData.putInt(RESULT_CODE, resultCode);
            if (oldData == null){
                oldData = new ArrayList<Bundle>();
            }
            oldData.add(0, resultData);
        }
    }
    
    
    /**
     * Implement this method in your Fragment child by handling data with correct activity callback.
     * The data gets executed in UI thread, so do not run long tasks here !
     * @param activityListener Interface which your activity implemented
     * @param resultCode THe result code returned by service
     * @param resultData Result data returned by Service
     */
    public abstract void processResult(CallbackInterface activityListener, int resultCode, Bundle resultData); 
    
    
    /****************************** HANDLING <SERVICE, INTENT> INFO **********************************/
    
    protected static class IntentQueueItem {
        /**
         * Exactly one of taskToDo or data is set, depending on the constructor used.
         */
        public Class<? extends Service> serviceClass;
        public BackgroundServiceTask taskToDo;
        public Bundle data;
        
        /**
         * This constructor is if Intent which will be delivered to Service will contain data from {@link BackgroundServiceConstants#TASK} with {@link BackgroundServiceTask}
         */
        public IntentQueueItem(Class<? extends Service> serviceClass, BackgroundServiceTask taskToDo){
            this.serviceClass = serviceClass;
            this.taskToDo = taskToDo;
        }
        
        /**
         * This constructor is if Intent which will be delivered to Service will contain all data from Bundle. taskToDo stays null.
         * @param serviceClass
         * @param data
         */
        public IntentQueueItem(Class<? extends Service> serviceClass, Bundle data){
            this.serviceClass = serviceClass;
            this.data = data;
        }
    }

}
