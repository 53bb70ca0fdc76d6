package com.dortatra.android.database.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dortatra.android.database.LoadableAssistant;
import com.dortatra.android.database.annotation.CursorItemView;
import com.dortatra.android.database.annotation.CursorItemViewHolderFactory;
import com.dortatra.android.database.annotation.LoaderId;
import com.dortatra.android.database.util.DatabaseAnnotations;

/**
 * A cursor adapter fed by a loader. The subclass carries {@link LoaderId} and
 * {@link CursorItemView}, creates the loader and wraps each loaded cursor; the wrapped cursor is
 * what the adapter holds, hands to the view holders and returns from {@link #getItem(int)}.
 *
 * @param <C> The type of the wrapped cursor.
 */
public abstract class BaseLoaderAdapter<C extends Cursor> extends CursorAdapter {

    private final LoadableAssistant mLoadableAssistant;
    private final int mItemViewResId;
    private final Class<? extends CursorViewHolderFactory> mClassOfHolderFactory;
    private OnCursorDataSetActionListener mOnDataSetActionListener;

    public BaseLoaderAdapter(@NonNull Context context) {
        super(context, null, 0);
        final Class<?> type = getClass();
        final LoaderId loaderId = DatabaseAnnotations.obtainAnnotationFrom(type, LoaderId.class);
        final CursorItemView itemView = DatabaseAnnotations.obtainAnnotationFrom(type, CursorItemView.class);
        final CursorItemViewHolderFactory holderFactory =
                DatabaseAnnotations.obtainAnnotationFrom(type, CursorItemViewHolderFactory.class);
        mItemViewResId = itemView != null ? itemView.value() : 0;
        mClassOfHolderFactory = holderFactory != null ? holderFactory.value() : null;
        // The loader cursors belong to the loader, which closes them: they are swapped, not changed.
        mLoadableAssistant = new LoadableAssistant(loaderId != null ? loaderId.value() : -1) {

            @NonNull
            @Override
            protected Loader<Cursor> onCreateLoader(@Nullable Bundle args) {
                return createLoader(args);
            }

            @Override
            protected void onLoadFinished(@NonNull Cursor data) {
                swapCursor(onWrapCursor(data));
            }

            @Override
            protected void onLoaderReset() {
                swapCursor(null);
            }
        };
    }

    /**
     * Starts the adapter's loader, or restarts it when it exists already.
     *
     * @return false when the adapter has no loader id.
     */
    public boolean startLoader(@NonNull Activity activity) {
        return mLoadableAssistant.startLoader(activity);
    }

    @NonNull
    public abstract Loader<Cursor> createLoader(@Nullable Bundle loaderArgs);

    @NonNull
    protected abstract C onWrapCursor(@NonNull Cursor cursor);

    /**
     * Creates the holder that becomes the tag of a new item view. By default the
     * {@link CursorItemViewHolderFactory} of the class creates it; without one there is none.
     */
    @Nullable
    protected Object onCreateViewHolder(int position, @NonNull C cursor, @NonNull View convertView) {
        if (mClassOfHolderFactory == null) {
            return null;
        }
        try {
            return mClassOfHolderFactory.newInstance().createHolder(this, position, convertView);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot instantiate view holder factory("
                    + mClassOfHolderFactory.getSimpleName() + ").", e);
        }
    }

    /**
     * The wrapped cursor, moved to the position.
     */
    @Override
    @SuppressWarnings("unchecked")
    public C getItem(int position) {
        return (C) super.getItem(position);
    }

    @NonNull
    public String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public void setOnDataSetActionListener(@Nullable OnCursorDataSetActionListener listener) {
        mOnDataSetActionListener = listener;
    }

    /**
     * Tells the listener that the action was selected on the item at the position, with the item's
     * row id.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataSetActionSelected(int action, int position, @Nullable Object data) {
        if (mOnDataSetActionListener != null) {
            mOnDataSetActionListener.onCursorDataSetActionSelected(this, action, position,
                    getItemId(position), data);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(mItemViewResId, parent, false);
        view.setTag(onCreateViewHolder(cursor.getPosition(), (C) cursor, view));
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindView(View view, Context context, Cursor cursor) {
        final Object holder = view.getTag();
        if (holder instanceof CursorViewHolder) {
            ((CursorViewHolder) holder).bind(cursor.getPosition(), cursor, this);
        }
    }
}
