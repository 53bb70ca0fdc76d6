package com.dortatra.android.ui.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dortatra.android.ui.widget.adapter.annotation.DropDownView;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;
import com.dortatra.android.util.Annotations;

import java.lang.ref.WeakReference;

/**
 * Spinner adapter: item views from {@link ItemView}, drop-down views from {@link DropDownView}
 * (else {@link ItemView}), both shown by {@link #onUpdateView}.
 *
 * @param <Item> type of the items.
 */
public abstract class BaseSpinnerAdapter<Item> extends BaseAdapter<Item> {

    /** The spinner that shows this adapter, known from the parent of {@link #getView}. */
    private WeakReference<AdapterView<?>> mAdapterView;

    public BaseSpinnerAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof AdapterView && (mAdapterView == null || mAdapterView.get() != parent)) {
            mAdapterView = new WeakReference<AdapterView<?>>((AdapterView<?>) parent);
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            final DropDownView dropDownView = Annotations.obtainAnnotationFrom(getClass(), DropDownView.class);
            view = dropDownView != null ? getInflater().inflate(dropDownView.value(), parent, false)
                    : onCreateView(position, getInflater(), parent);
        }
        onBindView(position, view);
        return view;
    }

    @Override
    protected void onBindView(int position, @NonNull Object viewHolder) {
        final Item item = getItem(position);
        if (item != null) {
            onUpdateView(position, item, viewHolder);
        }
    }

    /**
     * Shows {@code item} in the item or drop-down view {@code viewHolder}.
     */
    protected abstract void onUpdateView(int position, @NonNull Item item, @NonNull Object viewHolder);

    /**
     * @return the item selected in the spinner that shows this adapter, or null when none is.
     */
    @Nullable
    public Item getSelectedItem() {
        final AdapterView<?> adapterView = mAdapterView != null ? mAdapterView.get() : null;
        final int position = adapterView != null ? adapterView.getSelectedItemPosition() : AdapterView.INVALID_POSITION;
        return position != AdapterView.INVALID_POSITION ? getItem(position) : null;
    }
}
