/*
 * Returns a new random UUID in its standard 36-character hyphenated text form.
 */
package org.oblevik.anywhere.common.utils;

import java.util.UUID;

/**
 * 唯一ID生成工具
 */
public class IdGen {

    private IdGen() {
    }

    /**
     * 生成随机的UUID字符串
     */
    public static String uuid() {
        return UUID.randomUUID().toString();
    }
}
