/*
 * Runnable walk-through for callers. It builds a PageParam from a DataTables-style parameter map
 * and prints the pageable and the SQL sort it yields. It then serializes a PageJson reply with
 * Jackson and fills a settings bean from a properties file through field annotations.
 */
package org.oblevik.anywhere.common.example;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.oblevik.anywhere.common.annotation.PropertiesFile;
import org.oblevik.anywhere.common.annotation.PropertiesValue;
import org.oblevik.anywhere.common.mvc.page.PageJson;
import org.oblevik.anywhere.common.mvc.page.PageParam;
import org.oblevik.anywhere.common.utils.PropertiesBeanUtils;
import org.springframework.data.domain.Pageable;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A caller's use: answer a DataTables request with a page of rows, and fill a settings bean.
 * Run with {@code mvn -q test-compile exec:java}.
 */
public class Example {

    /**
     * Each annotated field is filled from the key named in its PropertiesValue; main reads the
     * file name from PropertiesFile.
     */
    @PropertiesFile(fileName = "example/example.properties")
    public static class SiteSettings {
        @PropertiesValue(name = "site.title")
        private String title;
        @PropertiesValue(name = "site.pageSize")
        private int pageSize;
        @PropertiesValue(name = "site.open")
        private boolean open;
    }

    public static void main(String[] args) throws Exception {
        // The parameters DataTables sends, as a controller receives them.
        Map<String, Object> params = new HashMap<>();
        // draw is echoed back in the reply so the table can match each answer to its request.
        params.put("draw", "2");
        // start is a row offset, not a page number: with length 10, start 10 is page 1.
        params.put("start", "10");
        params.put("length", "10");
        // Sort column 0 points at columns[0][data], so the rows are sorted on userName in
        // ascending order.
        params.put("order[0][column]", "0");
        params.put("order[0][dir]", "asc");
        params.put("columns[0][data]", "userName");

        PageParam param = new PageParam(params);
        Pageable pageable = param.toPageable();
        System.out.println("page " + pageable.getPageNumber() + ", size " + pageable.getPageSize() + ", sort "
                + pageable.getSort() + ", SQL sort " + param.getSort());

        List<String> rows = Arrays.asList("row 11", "row 12", "row 13");
        // A total of 13 records with page size 10 leaves three rows on page 1, hence the three
        // sample rows.
        System.out.println(new ObjectMapper().writeValueAsString(new PageJson<>(param.getDraw(), 13, rows)));

        SiteSettings settings = new SiteSettings();
        PropertiesBeanUtils.loadPropertiesBean(SiteSettings.class.getAnnotation(PropertiesFile.class).fileName(),
                settings);
        System.out.println("title " + settings.title + ", page size " + settings.pageSize + ", open " + settings.open);
    }
}
