/*
 * Builds PageParam from a mock servlet request, a Spring web request and a plain map, and checks
 * the draw, page number, size and sort it derives. The request helper always asks for a descending
 * sort on column 1, and each test picks that column's data name. As a result, the sort tests
 * differ only in that name.
 */
package org.oblevik.anywhere.common.mvc.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.ServletWebRequest;

public class PageParamTest {

    /**
     * A null start leaves the parameter out entirely, which the last test relies on.
     */
    private static MockHttpServletRequest request(String start, String sortColumn) {
        MockHttpServletRequest req = new MockHttpServletRequest();
        req.addParameter("draw", "3");
        if (start != null) {
            req.addParameter("start", start);
        }
        req.addParameter("length", "10");
        req.addParameter("order[0][column]", "1");
        req.addParameter("order[0][dir]", "desc");
        req.addParameter("columns[0][data]", "id");
        // Column 1 is the one order[0][column] points to; column 0 is never sorted on.
        req.addParameter("columns[1][data]", sortColumn);
        return req;
    }

    @Test
    public void servletRequestGivesPageAndSort() {
        PageParam param = new PageParam(request("20", "createDate"));

        assertEquals(3, param.getDraw());
        // The camel-case createDate becomes create_date for SQL, while the Spring Sort keeps
        // createDate.
        assertEquals("create_date DESC", param.getSort());
        Pageable pageable = param.toPageable();
        // start 20 divided by length 10 gives page 2.
        assertEquals(2, pageable.getPageNumber());
        assertEquals(10, pageable.getPageSize());
        assertEquals(Sort.Direction.DESC, pageable.getSort().getOrderFor("createDate").getDirection());
    }

    @Test
    public void webRequestAndParameterMapAreRead() {
        PageParam fromWeb = new PageParam(new ServletWebRequest(request("0", "name")));
        Map<String, Object> map = new HashMap<>();
        map.put("start", "10");
        map.put("length", "10");

        PageParam fromMap = new PageParam(map);

        assertEquals(0, fromWeb.toPageable().getPageNumber());
        assertEquals("name DESC", fromWeb.getSort());
        // With no draw parameter, draw defaults to 1.
        assertEquals(1, fromMap.getDraw());
        // start 10 over length 10 gives page 1.
        assertEquals(1, fromMap.toPageable().getPageNumber());
        // Without order parameters there is no Sort at all, not an empty one.
        assertNull(fromMap.toPageable().getSort());
    }

    @Test
    public void sortColumnWithSpaceOrQuoteIsDropped() {
        // A space or a quote in the column name drops the sort for both the SQL string and the
        // Pageable.
        assertNull(new PageParam(request("0", "name desc")).getSort());
        PageParam quoted = new PageParam(request("0", "name'--"));
        assertNull(quoted.getSort());
        assertNull(quoted.toPageable().getSort());
    }

    @Test(expected = NumberFormatException.class)
    public void missingStartFails() {
        // Without start, parsing fails with NumberFormatException instead of defaulting to page 0.
        new PageParam(request(null, "name"));
    }
}
