package org.oblevik.anywhere.common.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 判断路径是否为文件
     *
     * @param path 文件路径
     * @return 是否为文件
     */
    public static boolean isFile(String path) {
        return new File(path).isFile();
    }
}
