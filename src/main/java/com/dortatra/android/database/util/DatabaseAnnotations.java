package com.dortatra.android.database.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;

/**
 * Finds a class annotation on a type or, failing that, on the nearest of its superclasses.
 */
public final class DatabaseAnnotations {

    private DatabaseAnnotations() {
    }

    @Nullable
    public static <A extends Annotation> A obtainAnnotationFrom(@NonNull Class<?> type,
                                                                @NonNull Class<A> annotationClass) {
        return obtainAnnotationFrom(type, annotationClass, null);
    }

    /**
     * @param maxSuperClass The last class searched; null searches up to Object.
     * @return The annotation, or null when none of the searched classes has it.
     */
    @Nullable
    public static <A extends Annotation> A obtainAnnotationFrom(@NonNull Class<?> type,
                                                                @NonNull Class<A> annotationClass,
                                                                @Nullable Class<?> maxSuperClass) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            final A annotation = current.getAnnotation(annotationClass);
            if (annotation != null || current == maxSuperClass) {
                return annotation;
            }
        }
        return null;
    }
}
