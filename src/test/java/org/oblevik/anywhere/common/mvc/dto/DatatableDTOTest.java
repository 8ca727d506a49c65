/*
 * Checks how DatatableDTO turns a PageDataTableRequest into MyBatis-style values: draw, page size,
 * start offset and an ORDER BY string.
 */
package org.oblevik.anywhere.common.mvc.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.oblevik.anywhere.common.mvc.page.PageDataTableRequest;
import org.springframework.data.domain.Sort;

public class DatatableDTOTest {

    @Test
    public void tablePageRequestGivesMybatisPageAndSort() {
        // Page 2 of size 10 gives start 20; orders are joined as column-direction pairs separated
        // by commas, and an order without a direction becomes ASC.
        Sort sort = new Sort(new Sort.Order(Sort.Direction.DESC, "create_date"), new Sort.Order("name"));
        DatatableDTO dto = new DatatableDTO();

        dto.setPageable(new PageDataTableRequest(2, 10, 5, sort));

        assertEquals(5, dto.getDraw());
        assertEquals(10, dto.getDisplayLength());
        assertEquals(20, dto.getStartLength());
        assertEquals("create_date DESC,name ASC", dto.getSortString());
    }

    @Test
    public void sortColumnWithSpaceOrQuoteIsDropped() {
        DatatableDTO dto = new DatatableDTO();
        dto.setSortString("id ASC");

        // Both columns hold a space or a quote and are dropped, so the sort string set before is
        // kept.
        dto.setPageable(new PageDataTableRequest(0, 10, 1, Sort.Direction.ASC, "name desc", "x'y"));

        assertEquals("id ASC", dto.getSortString());
        // Only the column with a semicolon is dropped, which leaves age DESC.
        dto.setPageable(new PageDataTableRequest(0, 10, 1, Sort.Direction.DESC, "name;", "age"));
        assertEquals("age DESC", dto.getSortString());
    }
}
