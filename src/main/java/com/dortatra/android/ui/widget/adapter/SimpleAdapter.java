package com.dortatra.android.ui.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Simple base adapter for {@link android.widget} composed by a single {@link List} of items. This adapter is an
 * extension of {@link BaseAdapter}.
 *
 * @param <Item>
 *      type of the data source that holds the item collection.
 */
public abstract class SimpleAdapter<Item>
        extends BaseAdapter<Item> {

    /** Item collection to be shown per item in the list. */
    private List<Item> mItems;

    /**
     * Constructor with custom context.
     *
     * @param context context data to feed all {@link android.view}.
     */
    public SimpleAdapter(@NonNull final Context context) {
        super(context);
    }

    /**
     * Create an adapter with custom context and items for all {@link android.widget}.
     *
     * @param context context data.
     * @param array the item array.
     */
    public SimpleAdapter(@NonNull final Context context, @NonNull final Item[] array) {
        // Copied into a resizable list so that clearItems() can clear it.
        this(context, new ArrayList<Item>(Arrays.asList(array)));
    }

    /**
     * Create an adapter with custom context and items for all {@link android.widget}.
     *
     * @param context context data.
     * @param items the item list.
     */
    public SimpleAdapter(@NonNull final Context context, @NonNull final List<Item> items) {
        super(context);
        // The list is held by reference, not copied. Caller changes show up here, and clearItems()
        // empties the caller's list. A fixed-size list such as Arrays.asList makes clear() throw
        // UnsupportedOperationException.
        this.mItems = items;
    }

    /**
     * Get the items (data source) associated with this adapter.
     *
     * @return get the current item collection associated.
     */
    @Nullable
    public List<Item> getItems() {
        return mItems;
    }

    /**
     * Swaps the current the item collection.
     * <br>If the newly specified {@code List<Item> items} are null, the item collection will
     * be set to null and {@link #notifyDataSetInvalidated()} will be called.
     * <p/>
     *
     * @param items the item collection you wish to associate with this adapter.
     * @return the previously set item collection, or null if there was not one.
     * @see #changeItems(List)
     */
    @Nullable
    public List<Item> swapItems(@Nullable List<Item> items) {
        // Read before changeItems replaces it, so the caller gets the previous list back
        // unchanged.
        final List<Item> oldItems = mItems;
        changeItems(items);
        return oldItems;
    }

    /**
     * Changes the current the item collection.
     * <br>If the newly specified {@code List<Item> items} are null, the item collection will
     * be set to null and {@link #notifyDataSetInvalidated()} will be called.
     * <p/>
     *
     * @param items the item collection you wish to associate with this adapter.
     * @see #swapItems(List)
     */
    public void changeItems(@Nullable List<Item> items) {
        mItems = items;
        // A null list counts as no data set, so listeners get an invalidation. An empty non-null
        // list still counts as a change.
        if (items != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    /**
     * Changes the current the item collection to the items of the given array.
     * <p/>
     *
     * @param items the item collection you wish to associate with this adapter.
     */
    public void changeItems(@NonNull Item[] items) {
        // Copied into an ArrayList so that later clearItems() calls can clear it. The array itself
        // is not kept.
        changeItems(new ArrayList<Item>(Arrays.asList(items)));
    }

    /**
     * Clears the item collection, if it is not null.
     * <br>This method also signals the widget about this modification.
     * <p/>
     */
    public void clearItems() {
        // With a null list nothing is cleared and no notification is sent.
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Indicates whether the item collection is not null and not empty.
     * <p/>
     *
     * @return true if the collection is filled with data.
     */
    public boolean hasItems() {
        return mItems != null && mItems.size() > 0;
    }

    @Override
    public int getCount() {
        // A null list reports 0, the same as an empty one.
        return hasItems() ? mItems.size() : 0;
    }

    @Nullable
    @Override
    public Item getItem(final int position) {
        // Out-of-range positions return null instead of throwing. With 3 items, positions -1 and 3
        // both give null.
        return hasItems() && position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }
}
