/*
 * Reads a text file into a String array with one line per element, and provides helpers that drop,
 * rewrite and serialize such arrays. readFileByLines grows the array by one slot per line through
 * insert; on an I/O error it logs the error and returns the lines read so far, or an empty array.
 * replaceString and transferStrArrToByteArr can then edit the lines and turn them back into
 * newline-terminated UTF-8 bytes.
 */
package org.oblevik.anywhere.common.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取文件
 **/
public class ReadFromFile {

    private static Logger logger = LoggerFactory.getLogger(ReadFromFile.class);

    private ReadFromFile() {
    }

    /**
     * 逐行读取文件
     *
     * @param fileName 文件地址
     * @return
     */
    public static String[] readFileByLines(String fileName) {

        // FileReader decodes with the platform default charset, while transferStrArrToByteArr
        // always encodes as UTF-8.
        File file = new File(fileName);
        String[] ss = new String[]{};
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                ss = insert(ss, tempString);
            }
            reader.close();
        } catch (IOException e) {
            logger.error("文件逐行读写出现IO异常!!!", e);
        }
        return ss;
    }

    /**
     * 自定义插入字符串
     *
     * @param arr
     * @param str
     * @return
     */
    private static String[] insert(String[] arr, String str) {
        int size = arr.length;
        // For example, [a, b] plus c yields a new array [a, b, c], and the array passed in is not
        // modified.
        String[] tmp = new String[size + 1];
        System.arraycopy(arr, 0, tmp, 0, size);
        tmp[size] = str;
        return tmp;
    }

    /**
     * 删除指定的字符串
     *
     * @param str
     * @param delString
     * @return
     */
    public static String[] delString(String[] str, String delString) {
        //string 转list
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < str.length; i++) {
            list.add(str[i]);
        }
        // List.remove drops only the first element equal to delString, so later duplicates stay;
        // the input array is left unchanged.
        list.remove(delString);
        String[] newStr = list.toArray(new String[0]);
        return newStr;
    }

    /**
     * 替换指定的字符串
     *
     * @param str
     * @param srcStr
     * @param distStr
     * @return
     */
    public static String[] replaceString(String[] str, String srcStr, String distStr) {
        // The input array is edited in place and also returned; null and empty elements are
        // skipped, and every occurrence of srcStr within a line is replaced.
        for (int i = 0; i < str.length; i++) {
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(str[i])) {
                if (str[i].contains(srcStr)) {
                    str[i] = str[i].replace(srcStr, distStr);
                }
            }
        }
        return str;
    }

    /**
     * String[] to byte[]
     *
     * @param str
     * @return
     */
    public static byte[] transferStrArrToByteArr(String[] str) {
        StringBuilder b = new StringBuilder();
        for (String s : str) {
            // Every element, the last included, gets a trailing newline, and a null element is
            // written as the text null.
            b.append(s + "\n");
        }
        byte[] byteArr = b.toString().getBytes(Charset.forName("utf-8"));
        return byteArr;
    }
}
