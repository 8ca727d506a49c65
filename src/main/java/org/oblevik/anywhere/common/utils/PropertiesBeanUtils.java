/*
 * Maps property files to paths on disk and copies their values into the annotated fields of
 * registered beans, so those beans can be refreshed when a file changes. addFilePathMap records a
 * file, or each entry of a directory, in filePathMap under its bare file name. addPropertiesBean
 * also registers a bean under that name in propertiesBean. loadPropertiesBean turns the name into
 * a classpath:/ path through getFilePathMap, reads it with a PropertiesLoader, may overlay the
 * file named by PRO_ENV_FILE, and writes each @PropertiesValue field. reloadPropertiesBean reruns
 * that load for every bean registered under a changed file's name.
 */
package org.oblevik.anywhere.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.oblevik.anywhere.common.annotation.PropertiesValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取properties文件并加载到Bean的工具类
 */
public final class PropertiesBeanUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesBeanUtils.class);

    /**
     * Filesystem path of the classpath root, read once when the class loads; relative file names
     * are joined to it, and getFilePathMap strips it to rebuild a classpath:/ path.
     */
    private static final String BASE_PATH = PropertiesBeanUtils.class.getResource("/").getPath();
    //按配置文件记录加载了配置的Bean($fileName->beans)
    private static Map<String, Set<Object>> propertiesBean = new HashMap<String, Set<Object>>();
    //配置文件在工程中的路径,$fileName->filePath
    private static Map<String, String> filePathMap = new HashMap<String,String>();
    //需要读取系统环境变量的文件
    private static List<String> systemFiles = new ArrayList<String>(Arrays.asList("env/environment.properties"));

    private PropertiesBeanUtils(){};

    /**
     * 初始化Bean的配置
     *
     * @param fileName
     * 文件名
     * @param object
     * Bean
     */
    public static void loadPropertiesBean(String fileName, Object object) {
        LOGGER.info("[Config]Init Bean ".concat(object.getClass().getSimpleName()));
        Class<? extends Object> clazz = object.getClass();
        // For a name not in filePathMap, such as etc/mq.properties, this gives BASE_PATH +
        // etc/mq.properties and then classpath:/etc/mq.properties.
        String filePath = PropertiesBeanUtils.getFilePathMap(fileName, true);
        PropertiesLoader loader = new PropertiesLoader(filePath);
        // The overlay runs before the field loop, so values from the PRO_ENV_FILE file win over
        // same-named keys in the classpath file.
        loader = loadSystemProperties(loader, fileName);
        // Only fields declared on the bean's own class are seen, not inherited ones, and fields of
        // any type other than String, boolean, int, double and their wrappers are left untouched.
        for (Field f : clazz.getDeclaredFields()) { // 循环Bean中定义的属性，找到注解，拿到相应配置
            if (f.isAnnotationPresent(PropertiesValue.class)) {
                PropertiesValue pValue = f.getAnnotation(PropertiesValue.class);
                Class<?> fieldType = f.getType();
                if (fieldType == String.class) {
                    // A missing key falls back to an empty string, false, 0 or 0.0, so a reload
                    // also resets a field whose key was removed from the file.
                    Reflections.setFieldValue(object, f.getName(), loader.getProperty(pValue.name(), ""));
                } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                    Reflections.setFieldValue(object, f.getName(), loader.getBoolean(pValue.name(), false));
                } else if (fieldType == Integer.class || fieldType == int.class) {
                    Reflections.setFieldValue(object, f.getName(), loader.getInteger(pValue.name(), 0));
                } else if (fieldType == Double.class || fieldType == double.class) {
                    Reflections.setFieldValue(object, f.getName(), loader.getDouble(pValue.name(), 0.0));
                }
            }
        }
    }

    /**
     * 读取系统环境变量中的配置文件
     *
     * @param loader
     * 此次使用的loader
     * @param fileName
     * 待读取文件
     * @return
     */
    public static PropertiesLoader loadSystemProperties(PropertiesLoader loader, String fileName) {
        // 是否使用环境变量PRO_ENV_FILE指定的文件
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(System.getenv("PRO_ENV_FILE")) && systemFiles.contains(fileName)) {
            // The overlay applies only when PRO_ENV_FILE is set and fileName equals an entry of
            // systemFiles exactly: env/environment.properties qualifies, but a bare
            // environment.properties does not.
            String filePath = System.getenv("PRO_ENV_FILE");
            try {
                // A path that is not a regular file is skipped without a log entry, and a read
                // error is logged; in both cases the loader is returned with whatever it already
                // held.
                if (FileUtils.isFile(filePath)) {
                    try (FileInputStream in = new FileInputStream(filePath)) {
                        // Keys from this file go into the same Properties object and replace
                        // earlier values for equal keys.
                        loader.getProperties().load(in);
                    }
                }
            } catch (IOException ex) {
                LOGGER.error("Could not load properties from path:" + filePath
                        + ", " + ex.getMessage(), ex);
            }
        }
        return loader;
    }

    /**
     * 手工加入需要按配置文件更新参数的Bean
     *
     * @param file
     *            文件名
     * @param bean
     *            需要加入的Bean
     */
    public static void addPropertiesBean(String file,Object bean){
        // The bean is keyed by bare file name, the same key reloadPropertiesBean derives from a
        // full path, so the two match even when given different directories.
        String name = PropertiesBeanUtils.getFileName(file);
        PropertiesBeanUtils.addFilePathMap(file,true);
        // An existing but empty set is replaced instead of reused, and adding a bean already in
        // the set (by equals) changes nothing.
        if (propertiesBean.containsKey(name) && Collections3.isNotEmpty(propertiesBean.get(name))) {
            propertiesBean.get(name).add(bean);
        } else {
            Set<Object> list = new HashSet<Object>();
            list.add(bean);
            propertiesBean.put(name, list);
        }
    }

    /**
     * 更新已加载到Bean中的参数.
     * 
     * @param filePath
     *            文件全路径
     */
    public static void reloadPropertiesBean(String filePath) {
        // For example, /usr/project/classes/etc/mq.properties gives mq.properties, which is looked
        // up here and then passed on as the file name to load.
        String name = PropertiesBeanUtils.getFileName(filePath);
        if (propertiesBean.containsKey(name)) {
            // An exception from one bean ends the loop, so beans after it in the set keep their
            // old values; the error is logged, not thrown.
            try {
                for (Object object : propertiesBean.get(name)) {
                    PropertiesBeanUtils.loadPropertiesBean(name, object);
                }
            } catch (Exception e) {
                LOGGER.error("更新配置到Bean出错,配置文件为{}", filePath, e);
            }
        }
    }

    /**
     * 获取文件在系统中的全路径(classpath:/etc/mq.properties)
     *
     * @param fileName
     *            文件名
     * @param isProLoader
     *            是否为PropertiesLoader处理
     * @return 全路径
     */
    public static String getFilePathMap(String fileName,boolean isProLoader) {
        String filePath = PropertiesBeanUtils.getFilePath(fileName);
        // With BASE_PATH /usr/project/classes/, the path /usr/project/classes/etc/mq.properties
        // becomes classpath:/etc/mq.properties; replace removes every occurrence of BASE_PATH, not
        // just a leading one.
        if (isProLoader) {
            // 转换为classpath路径
            filePath = "classpath:/" + filePath.replace(BASE_PATH, "");
        }
        return filePath;
    }

    /**
     * 根据路径(文件或者目录)放入配置文件
     *
     * @param file
     *            文件或目录
     * @param isFile 是否为文件
     */
    public static void addFilePathMap(String file,boolean isFile){
        // 过滤参数为空
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(file)) {
            // Dropping a leading slash makes etc/mq.properties and /etc/mq.properties resolve to
            // the same file.
            File tmpFile = new File(BASE_PATH + PropertiesBeanUtils.getPath(file));
            //如果文件存在,添加到map中;文件不存在直接按照isFile属性判断结果进行处理
            if(tmpFile.exists()){
                // 如果为文件,则直接放入配置文件对应的真实路径
                if (tmpFile.isFile()) {
                    filePathMap.put(PropertiesBeanUtils.getFileName(file), BASE_PATH + PropertiesBeanUtils.getPath(file));
                    // 如果为目录,则将目录下的文件放入map中
                }else if(tmpFile.isDirectory()){
                    // 遍历文件夹
                    for (String name : tmpFile.list()) {
                        // Each directory entry, file or subdirectory, is keyed by its own name,
                        // and subdirectories are not descended into.
                        filePathMap.put(name, tmpFile.getPath() + File.separator + name);
                    }
                }
            }else if(isFile){
                //文件不存在,只处理文件,不存在的目录不处理
                filePathMap.put(PropertiesBeanUtils.getFileName(file), BASE_PATH + PropertiesBeanUtils.getPath(file));
            }
        }
    }

    /**
     * 获取文件的路径
     *
     * @param file
     *            待处理文件名
     * @return 真实文件路径 : eg: "/usr/project/classes/" + file
     */
    public static String getFilePath(String file) {
        // classpath:/etc/mq.properties->mq.properties
        String name = PropertiesBeanUtils.getFileName(file);
        // A path registered through addFilePathMap takes precedence; otherwise a path under the
        // classpath root is built even if no such file exists.
        if (filePathMap.containsKey(name)) {
            return filePathMap.get(name);
        }

        return BASE_PATH + PropertiesBeanUtils.getPath(file);
    }

    /**
     * 根据配置文件路径返回配置文件名
     * 如classpath:/etc/mq.properties>mq.properties
     * @param path
     * @return String
     */
    private static String getFileName(String path){
        String name = path;
        // Only '/' counts as a separator, so a path written with backslashes comes back whole.
        if (path.contains("/")) {
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        return name;
    }

    /**
     * 获取正确的文件路径
     *
     * @param path
     *            路径
     * @return 去掉前缀'/' eg:"/etc/mq.properties"
     */
    private static String getPath(String path) {
        // Only one leading slash is removed, so //a becomes /a.
        if (path.startsWith("/")) {
           return  path.substring(1);
        } else {
            return path;
        }
    }

    /**
     * 是否为同步文件(已加入filePathMap)
     *
     * @param name
     *            名称
     * @return 是否为同步文件
     */
    public static boolean isSync(String name) {
        // Matching is by bare name, so once either etc/a.properties or conf/a.properties is
        // registered, both count as synced.
        return filePathMap.containsKey(PropertiesBeanUtils.getFileName(name));
    }
}
