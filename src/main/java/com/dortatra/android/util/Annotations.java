package com.dortatra.android.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;

/**
 * Reads annotations up the class hierarchy: the nearest class that carries one wins.
 */
public class Annotations {

    protected Annotations() {
    }

    @Nullable
    public static <A extends Annotation> A obtainAnnotationFrom(@NonNull Class<?> type, @NonNull Class<A> annotationType) {
        return obtainAnnotationFrom(type, annotationType, null);
    }

    /**
     * Walks from {@code type} up the superclasses, stopping before {@code stopClass} (excluded).
     *
     * @return the nearest annotation, or null when no class of the walk has one.
     */
    @Nullable
    public static <A extends Annotation> A obtainAnnotationFrom(@NonNull Class<?> type, @NonNull Class<A> annotationType,
                                                                @Nullable Class<?> stopClass) {
        for (Class<?> current = type; current != null && current != stopClass; current = current.getSuperclass()) {
            final A annotation = current.getAnnotation(annotationType);
            if (annotation != null) {
                return annotation;
            }
        }
        return null;
    }
}
