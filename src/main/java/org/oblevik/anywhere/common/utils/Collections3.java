package org.oblevik.anywhere.common.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class Collections3 {

    private Collections3() {
    }

    /**
     * 转换Collection所有元素(通过toString())为String, 每个元素的中间以separator分隔
     *
     * @param collection 集合
     * @param separator  分隔符
     * @return 拼接后的字符串
     */
    public static String convertToString(final Collection<?> collection, final String separator) {
        return StringUtils.join(collection, separator);
    }

    /**
     * 判断是否不为空
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
