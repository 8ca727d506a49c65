/*
 * Writes a field directly by reflection without going through a setter, and wraps lookup and
 * access failures in CommonRuntimeException.
 */
package org.oblevik.anywhere.common.utils;

import java.lang.reflect.Field;

import org.oblevik.anywhere.common.exceptions.CommonRuntimeException;

/**
 * 反射工具类
 */
public class Reflections {

    private Reflections() {
    }

    /**
     * 直接设置对象属性值, 无视private/protected修饰符, 不经过setter函数
     *
     * @param obj       对象
     * @param fieldName 属性名
     * @param value     属性值
     */
    public static void setFieldValue(final Object obj, final String fieldName, final Object value) {
        try {
            // getDeclaredField searches only the object's own class, so a field inherited from a
            // superclass is not found and the call fails.
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new CommonRuntimeException(e);
        }
    }
}
