/*
 * Runtime-retained method annotation; its value element has a default, so it can be applied with
 * no arguments.
 */
package org.oblevik.anywhere.common.datasource.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ChangeDatasource {
    String value() default "";
}
