package com.dortatra.android.fragment.manage;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.dortatra.android.fragment.annotation.FactoryFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Creates fragments by id. The ids are the static int constants of the subclass that carry
 * {@link FactoryFragment}, which names the fragment class of each id.
 */
public class BaseFragmentFactory {

    private SparseArray<Class<? extends Fragment>> mTypes;

    /**
     * @return a new fragment of the id's class with {@code params} as its arguments.
     * @throws IllegalArgumentException for an id the factory does not hold.
     */
    @NonNull
    public Fragment createFragment(int fragmentId, @Nullable Bundle params) {
        final Class<? extends Fragment> type = obtainTypes().get(fragmentId);
        if (type == null) {
            throw new IllegalArgumentException("No fragment with id " + fragmentId + " in " + getClass().getName());
        }
        final Fragment fragment;
        try {
            fragment = type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        if (params != null) {
            fragment.setArguments(params);
        }
        return fragment;
    }

    /**
     * @return the tag of the fragment with this id, distinct for each id.
     */
    protected String getFragmentTag(int fragmentId) {
        return getClass().getName() + "#" + fragmentId;
    }

    /**
     * @return the options of the transaction that shows the fragment: by default its tag alone.
     */
    @Nullable
    protected FragmentController.TransactionOptions onGetFragmentTransactionOptions(int fragmentId, @Nullable Bundle params) {
        return new FragmentController.TransactionOptions().tag(getFragmentTag(fragmentId));
    }

    private SparseArray<Class<? extends Fragment>> obtainTypes() {
        if (mTypes == null) {
            final SparseArray<Class<? extends Fragment>> types = new SparseArray<>();
            for (Field field : getClass().getFields()) {
                final FactoryFragment factoryFragment = field.getAnnotation(FactoryFragment.class);
                if (factoryFragment != null && Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                    final int id;
                    try {
                        id = field.getInt(null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    types.put(id, factoryFragment.type());
                }
            }
            mTypes = types;
        }
        return mTypes;
    }
}
