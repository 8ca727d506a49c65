/*
 * Runtime-retained field annotation whose required name element can be read by reflection at run
 * time; @Documented puts it in generated Javadoc.
 */
package org.oblevik.anywhere.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PropertiesValue {
    /**
     * 属性配置文件的属性值
     */
    String name();
}
