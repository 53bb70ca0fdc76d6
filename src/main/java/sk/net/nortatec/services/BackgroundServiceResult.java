package sk.net.nortatec.services;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * This class can be parcelled. It server for passing the result from background service to target Fragment.
 * 
 *
 */

public abstract class BackgroundServiceResult implements Parcelable {
	
	/**
	 * Return result bundle
	 * 
	 * @return resultbundle
	 */
	public Bundle getResponseBundle(){
		// The receiver reads this object back from the RESULT key. Subclasses need a Parcelable
		// CREATOR for that to work.
		Bundle data = new Bundle();
		data.putParcelable(BackgroundServiceConstants.RESULT, this);
		
		return data;
	}


}
