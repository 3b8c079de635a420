package se.syvilio.annotation.beanannotationprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only, like Bean, so only annotation processing sees it. It is the element type of
 * Bean.value(). name() has no default, while type() falls back to String.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Property {

    /**
     * The name of the property. It has to be a valid Java identifier.
     */
    String name();

    /**
     * The runtime type of the property. Default is java.lang.String.
     */
    Class type() default String.class;

    /**
     * If this is a generic type then these are the classes to use as generic.
     */
    Class[] generics() default {};

    /**
     * Initializer for the property. Default is empty.
     */
    String init() default "";

    /**
     * You can add a description here.
     */
    String description() default "";

    /**
     * Marks the property as required.
     */
    boolean required() default false;
}
