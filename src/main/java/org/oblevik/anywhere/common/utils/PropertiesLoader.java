/*
 * Reads one properties resource, resolved through Spring's DefaultResourceLoader, into a
 * Properties object at construction time. After that it only serves lookups that fall back to
 * defaults the caller supplies. If the resource cannot be opened, the Properties stay empty and
 * every getter returns its default.
 */
package org.oblevik.anywhere.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.DefaultResourceLoader;

/**
 * Properties文件载入工具类, 路径使用Spring Resource格式(如classpath:/conf/app.properties)
 */
public class PropertiesLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesLoader.class);

    private final Properties properties = new Properties();

    /**
     * 载入文件, 文件不存在时只记录日志, 各属性取默认值
     */
    public PropertiesLoader(String location) {
        // try-with-resources closes the stream even when load fails; classpath: locations and
        // plain paths both go through the same loader.
        try (InputStream is = new DefaultResourceLoader().getResource(location).getInputStream()) {
            properties.load(is);
        } catch (IOException ex) {
            LOGGER.info("Could not load properties from path:{}, {}", location, ex.getMessage());
        }
    }

    /**
     * Returns the live object itself, so changes a caller makes show up in later lookups.
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * 取出String类型的Property, 不存在时返回defaultValue
     */
    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    /**
     * 取出Boolean类型的Property, 不存在时返回defaultValue
     */
    public Boolean getBoolean(String key, boolean defaultValue) {
        String value = properties.getProperty(key);
        // Only a trimmed value equal to true, in any letter case, gives true; any other text, such
        // as yes or 1, gives false.
        return value == null ? defaultValue : Boolean.valueOf(value.trim());
    }

    /**
     * 取出Integer类型的Property, 不存在时返回defaultValue
     */
    public Integer getInteger(String key, int defaultValue) {
        String value = properties.getProperty(key);
        // Non-numeric text throws NumberFormatException instead of falling back to the default;
        // for example " 42 " trims to 42.
        return value == null ? defaultValue : Integer.valueOf(value.trim());
    }

    /**
     * 取出Double类型的Property, 不存在时返回defaultValue
     */
    public Double getDouble(String key, double defaultValue) {
        String value = properties.getProperty(key);
        return value == null ? defaultValue : Double.valueOf(value.trim());
    }
}
