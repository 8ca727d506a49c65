package org.oblevik.anywhere.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.oblevik.anywhere.common.annotation.PropertiesFile;
import org.oblevik.anywhere.common.annotation.PropertiesValue;

public class PropertiesBeanUtilsTest {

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
        @PropertiesValue(name = "app.missing")
        private String missing = "set";
        @PropertiesValue(name = "app.missing")
        private int missingNumber = 7;
        @PropertiesValue(name = "app.missing")
        private Boolean missingFlag = true;
    }

    static class EnvSettings {
        @PropertiesValue(name = "env.name")
        private String name;
        @PropertiesValue(name = "env.port")
        private int port;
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

        assertEquals("override", settings.name);
        assertEquals(80, settings.port);
    }
}
