package com.dortatra.android.ui.widget.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatra.android.ui.MissingUiAnnotationException;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;
import com.dortatra.android.util.Annotations;

/**
 * Adapter whose item views are inflated from the {@link ItemView} layout of the class and bound
 * in {@link #onBindView}. The view itself is the holder passed there.
 *
 * @param <Item> type of the items.
 */
public abstract class BaseAdapter<Item> extends android.widget.BaseAdapter {

    protected final Context mContext;
    protected final Resources mResources;
    private final LayoutInflater mInflater;

    public BaseAdapter(@NonNull Context context) {
        mContext = context;
        mResources = context.getResources();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract Item getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView : onCreateView(position, mInflater, parent);
        onBindView(position, view);
        return view;
    }

    /**
     * Inflates the {@link ItemView} layout for a position without a view to reuse.
     */
    @NonNull
    protected View onCreateView(int position, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ItemView itemView = Annotations.obtainAnnotationFrom(getClass(), ItemView.class);
        if (itemView == null) {
            throw new MissingUiAnnotationException(getClass().getName() + " has no @ItemView.");
        }
        return inflater.inflate(itemView.value(), parent, false);
    }

    /**
     * Shows the item of {@code position} in {@code viewHolder}.
     */
    protected abstract void onBindView(int position, @NonNull Object viewHolder);

    LayoutInflater getInflater() {
        return mInflater;
    }
}
