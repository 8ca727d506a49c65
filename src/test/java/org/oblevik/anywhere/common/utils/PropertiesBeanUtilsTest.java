/*
 * Exercises PropertiesBeanUtils in four ways: filling annotated bean fields from a properties
 * file, letting an environment file override values, refilling registered beans after their file
 * changes, and registering files and directories under their short names. The tests depend on
 * resources on the test classpath and on an environment variable set by the build. The reload test
 * writes its file once before loading and again before reloading.
 */
package org.oblevik.anywhere.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.oblevik.anywhere.common.annotation.PropertiesFile;
import org.oblevik.anywhere.common.annotation.PropertiesValue;

public class PropertiesBeanUtilsTest {

    /**
     * Only the fileName of this annotation is read, by the test itself; the loader receives it as
     * a plain path string.
     */
    @PropertiesFile(fileName = "conf/app.properties")
    static class AppSettings {
        @PropertiesValue(name = "app.name")
        private String name;
        @PropertiesValue(name = "app.debug")
        private boolean debug;
        @PropertiesValue(name = "app.port")
        private Integer port;
        @PropertiesValue(name = "app.rate")
        private double rate;
        /**
         * A missing key still overwrites the field's initial value: the test expects an empty
         * string, zero and false, not these starting values.
         */
        @PropertiesValue(name = "app.missing")
        private String missing = "set";
        @PropertiesValue(name = "app.missing")
        private int missingNumber = 7;
        @PropertiesValue(name = "app.missing")
        private Boolean missingFlag = true;
    }

    /**
     * Has no PropertiesFile annotation, because the test passes the file name directly.
     */
    static class EnvSettings {
        @PropertiesValue(name = "env.name")
        private String name;
        @PropertiesValue(name = "env.port")
        private int port;
    }

    static class ReloadSettings {
        @PropertiesValue(name = "reload.name")
        private String name;
    }

    @Test
    public void loadsAnnotatedFieldsFromTheFileAndDefaultsMissingKeys() {
        AppSettings settings = new AppSettings();
        PropertiesBeanUtils.loadPropertiesBean(AppSettings.class.getAnnotation(PropertiesFile.class).fileName(), settings);

        assertEquals("anywhere", settings.name);
        assertTrue(settings.debug);
        assertEquals(Integer.valueOf(8080), settings.port);
        assertEquals(0.75, settings.rate, 0.0);
        assertEquals("", settings.missing);
        assertEquals(0, settings.missingNumber);
        assertFalse(settings.missingFlag);
    }

    /**
     * The build sets PRO_ENV_FILE to env/override.properties for the tests.
     */
    @Test
    public void environmentFileOverridesTheProjectEnvironmentFile() {
        EnvSettings settings = new EnvSettings();
        PropertiesBeanUtils.loadPropertiesBean("env/environment.properties", settings);

        // The values come from the file named by PRO_ENV_FILE, not from the project's own
        // environment file.
        assertEquals("override", settings.name);
        assertEquals(80, settings.port);
    }

    @Test
    public void registeredBeanIsReloadedAfterItsFileChanged() throws Exception {
        // getFilePath resolves the short resource name to a real file so the test can rewrite it.
        Path file = Paths.get(PropertiesBeanUtils.getFilePath("conf/reload.properties"));
        Files.write(file, "reload.name=first".getBytes(StandardCharsets.UTF_8));
        ReloadSettings settings = new ReloadSettings();

        // Registering ties this bean to the file, so that reloadPropertiesBean can refill it
        // later.
        PropertiesBeanUtils.addPropertiesBean("conf/reload.properties", settings);
        PropertiesBeanUtils.loadPropertiesBean("conf/reload.properties", settings);
        assertEquals("first", settings.name);
        // isSync accepts the bare file name without its conf directory.
        assertTrue(PropertiesBeanUtils.isSync("reload.properties"));

        Files.write(file, "reload.name=second".getBytes(StandardCharsets.UTF_8));
        // Reload is keyed by the filesystem path that getFilePath gave, not by the resource name.
        PropertiesBeanUtils.reloadPropertiesBean(file.toString());
        assertEquals("second", settings.name);
    }

    @Test
    public void directoryRegistersEachOfItsFilesUnderItsOwnName() {
        // false marks /sync as a directory, and each file in it is registered under its own name.
        PropertiesBeanUtils.addFilePathMap("/sync", false);

        assertTrue(new File(PropertiesBeanUtils.getFilePath("a.properties")).isFile());
        // The short name maps back to its classpath location, and isSync accepts that location as
        // well.
        assertEquals("classpath:/sync/a.properties", PropertiesBeanUtils.getFilePathMap("a.properties", true));
        assertTrue(PropertiesBeanUtils.isSync("classpath:/sync/a.properties"));
    }

    @Test
    public void missingFileIsRegisteredButMissingDirectoryIsNot() {
        // true marks a single file, which is registered even though it may not exist yet; a
        // missing directory registers nothing.
        PropertiesBeanUtils.addFilePathMap("later/b.properties", true);
        PropertiesBeanUtils.addFilePathMap("nodir", false);

        assertTrue(PropertiesBeanUtils.isSync("b.properties"));
        assertEquals("classpath:/later/b.properties", PropertiesBeanUtils.getFilePathMap("b.properties", true));
        assertFalse(PropertiesBeanUtils.isSync("nodir"));
    }
}
