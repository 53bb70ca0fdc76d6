package com.dortatra.android.fragment.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Applies the view annotations of activities and fragments. Every class from the target's own
 * class up to, but excluding, the stop class takes part.
 */
public final class FragmentAnnotations {

    private FragmentAnnotations() {
    }

    /**
     * Binds the {@link InjectView} fields of the classes marked {@link InjectViews} to the views
     * of the activity's content.
     */
    public static void injectActivityViews(@NonNull Activity activity, @Nullable Class<?> stopClass) {
        injectViews(activity, activity.getWindow().getDecorView(), stopClass);
    }

    /**
     * Binds the {@link InjectView} fields of the classes marked {@link InjectViews} to the views
     * found under {@code root}.
     */
    public static void injectViews(@NonNull Object target, @NonNull View root, @Nullable Class<?> stopClass) {
        for (Class<?> type = target.getClass(); type != null && type != stopClass; type = type.getSuperclass()) {
            if (!type.isAnnotationPresent(InjectViews.class)) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                final InjectView injectView = field.getAnnotation(InjectView.class);
                if (injectView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, root.findViewById(injectView.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    /**
     * @return the ids of the {@link ClickableViews} of every class of the walk, each once.
     */
    @NonNull
    public static int[] obtainClickableViewIds(@NonNull Class<?> type, @Nullable Class<?> stopClass) {
        final Set<Integer> ids = new LinkedHashSet<>();
        for (Class<?> current = type; current != null && current != stopClass; current = current.getSuperclass()) {
            final ClickableViews clickableViews = current.getAnnotation(ClickableViews.class);
            if (clickableViews != null) {
                for (int id : clickableViews.value()) {
                    ids.add(id);
                }
            }
        }
        final int[] result = new int[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            result[i++] = id;
        }
        return result;
    }
}
