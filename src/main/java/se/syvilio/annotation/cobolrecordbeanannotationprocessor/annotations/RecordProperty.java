package se.syvilio.annotation.cobolrecordbeanannotationprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * name() and size() have no defaults, so every use must give both. dateFormat() and group()
 * default to an empty string. Source retention keeps it visible only during annotation processing,
 * as the element type of CobolRecordBean.value().
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface RecordProperty {

    /**
     * The name of the property. It has to be a valid Java identifier.
     */
    String name();

    /**
     * This is the size of the corresponding cobol type.
     */
    int size();

    /**
     * Optional date format for date fields. Can be left out for non-date fields.
     */
    String dateFormat() default "";

    /**
     * If a group property is specified then one or more other field can be part of the same group.
     * If one of those other fields are specified as group then the groups are nested accordingly.
     * A top-group property is not assigned to any group.
     */
    String group() default "";

    /**
     * You can add a description here.
     */
    String description() default "";
}
