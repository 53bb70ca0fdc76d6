package com.dortatra.android.database.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Creates the view holders of a {@link BaseLoaderAdapter}. The adapter instantiates the class named
 * by its CursorItemViewHolderFactory annotation, so implementations need a public no-arg
 * constructor.
 */
public interface CursorViewHolderFactory {

    @Nullable
    CursorViewHolder createHolder(@NonNull BaseLoaderAdapter adapter, int position, @NonNull View itemView);
}
