/*
 * Adds camel-case to underscore conversion on top of the Commons Lang StringUtils.
 */
package org.oblevik.anywhere.common.utils;

/**
 * 字符串工具类, 继承org.apache.commons.lang3.StringUtils
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    private static final char SEPARATOR = '_';

    /**
     * 驼峰命名转为下划线命名, 如createDate->create_date
     *
     * @param s 驼峰命名的字符串
     * @return 下划线命名的字符串
     */
    public static String toUnderScoreCase(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A leading capital gets no separator, so CreateDate gives create_date; every capital
            // splits, so userID gives user_i_d.
            if (Character.isUpperCase(c) && i > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }
}
