package se.syvilio.annotation.cobolrecordbeanannotationprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only: the compiler drops it after annotation processing, so runtime reflection never sees
 * it. value() has no default and must be given.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface CobolRecordBean {

    /**
     *
     * @return An array of RecordProperty annotations.
     */
    RecordProperty[] value();

    /**
     * This shows that the generated bean should know nothing of special interfaces and simply be a pure bean.
     */
    boolean pure() default false;
}
