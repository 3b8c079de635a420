package se.syvilio.annotation.beanannotationprocessor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source, so annotation processors can read it at compile time but reflection at
 * runtime cannot. value() has no default and must be given.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Bean {

    /**
     *
     * @return An array of Property annotations.
     */
    Property[] value();

    /**
     * This shows that the generated bean should know nothing of special interfaces and simply be a pure bean.
     */
    boolean pure() default false;
}
