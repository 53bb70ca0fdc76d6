package com.dortatra.android.fragment.annotation;

import android.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static int constant of a BaseFragmentFactory as the id of a fragment of {@link #type()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FactoryFragment {
    Class<? extends Fragment> type();
}
