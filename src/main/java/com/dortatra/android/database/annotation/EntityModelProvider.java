package com.dortatra.android.database.annotation;

import com.dortatra.android.database.entity.EditableEntity;
import com.dortatra.android.database.model.EntityModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the entity class whose methods will be used to create cursor loaders
 * for the model assistant class that providing the assistant user interface
 * and logic for its concern entity model processing.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityModelProvider {

    /**
     * EditableEntityAssistant applies this id only while its own loader id is still -1.
     */
    int loaderId();
    Class<? extends EntityModel> model();
    Class<? extends EditableEntity> entity();
    /**
     * Public entity method returning the cursor loader, taking either no arguments or one Bundle.
     */
    String accessPoint();

}
