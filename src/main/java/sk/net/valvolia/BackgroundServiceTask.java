package sk.net.valvolia;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

/**
 * Parcelable base of the tasks handed to the background services; carries the receiver that
 * gets the task's result.
 */
public abstract class BackgroundServiceTask implements Parcelable {

	public ResultReceiver resultReceiver;

	public BackgroundServiceTask() {
	}

	public BackgroundServiceTask(Parcel in) {
		resultReceiver = in.readParcelable(ResultReceiver.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(resultReceiver, flags);
	}

}
