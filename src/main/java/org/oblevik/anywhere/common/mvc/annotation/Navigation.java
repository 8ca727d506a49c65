/*
 * Runtime-retained type annotation whose required string value must be given on each use and can
 * be read reflectively.
 */
package org.oblevik.anywhere.common.mvc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Navigation {
    String value();
}
