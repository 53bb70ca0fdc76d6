/*
 * A parcelable task that adds a type and an id to BackgroundServiceTask. Both are written after
 * the parent's fields and read back in the same order.
 */
package sk.net.valvolia;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDownloadTask extends BackgroundServiceTask {

	private int type;
	private int taskId;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public static final Parcelable.Creator<BaseDownloadTask> CREATOR = new Parcelable.Creator<BaseDownloadTask>() {
		public BaseDownloadTask createFromParcel(Parcel in) {
			return new BaseDownloadTask(in);
		}

		public BaseDownloadTask[] newArray(int size) {
			return new BaseDownloadTask[size];
		}
	};

	/**
	 * Shared static counter: tasks built with a type take ids 1, 2, 3 and so on, while tasks
	 * rebuilt from a parcel keep the id they were written with.
	 */
	public static int taskCounter = 1;

	public BaseDownloadTask(int type) {
		super();
		this.type = type;
		taskId = taskCounter++;
	}

	public BaseDownloadTask(Parcel in) {
		super(in);
		type = in.readInt();
		taskId = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeInt(taskId);
	}

	public int getTaskId() {
		return taskId;
	}

}
