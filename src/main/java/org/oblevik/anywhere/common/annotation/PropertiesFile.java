/*
 * Runtime-retained class annotation carrying a properties file name in fileName, so reflection can
 * read it while the program runs.
 */
package org.oblevik.anywhere.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PropertiesFile {
    String fileName();
}
