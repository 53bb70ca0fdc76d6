/*
 * Describes a parcelable background task that carries a caller-chosen type and an id drawn from a
 * static counter, and restores both from a parcel after the base task's fields.
 */
package sk.net.nortatec.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Default task to be executed in Background.
 */
public class BaseDownloadTask extends BackgroundServiceTask {
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private int taskId;
    public static int taskCounter = 1;

    public BaseDownloadTask(int type) {
        this.type = type;
        // Each new task takes the counter's current value and then increments it, so the first
        // three tasks built in a process get ids 1, 2 and 3.
        taskId = taskCounter++;
    }

    public BaseDownloadTask(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: the base fields first, then type, then
        // taskId.
        type = in.readInt();
        taskId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeInt(taskId);

    }

    public static final Parcelable.Creator<BaseDownloadTask> CREATOR = new Parcelable.Creator<BaseDownloadTask>() {

        @Override
        public BaseDownloadTask createFromParcel(Parcel source) {
            return new BaseDownloadTask(source);
        }

        @Override
        public BaseDownloadTask[] newArray(int size) {
            return new BaseDownloadTask[size];
        }
    };

    public int getTaskId() {
        return taskId;
    }

}
