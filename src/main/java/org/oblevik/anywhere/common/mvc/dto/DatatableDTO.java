/*
 * Holds paging and sorting parameters as plain fields for query code: a draw counter, a page size,
 * a row offset and an ORDER BY-style sort string. Setting a PageableDataTable copies its values
 * into these fields at once. Later calls to the individual setters override what it supplied, and
 * setting a pageable again recomputes them. Sort orders become "property DIRECTION" pairs, but
 * only properties made of letters, digits, underscores and dots are kept.
 */
package org.oblevik.anywhere.common.mvc.dto;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.oblevik.anywhere.common.mvc.page.PageableDataTable;
import org.oblevik.anywhere.common.utils.Collections3;
import org.springframework.data.domain.Sort;

public class DatatableDTO implements Serializable {

    private static final long serialVersionUID = -5933083341040790556L;
    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("[A-Za-z0-9_.]+");
    protected String sortString;
    protected int draw = 1;
    protected int displayLength = 0;
    protected int startLength = 0;
    protected PageableDataTable pageable;

    public PageableDataTable getPageable() {
        return pageable;
    }

    public void setPageable(PageableDataTable pageable) {
        this.pageable = pageable;
        // pageable must not be null, because the copy reads from it immediately.
        setMybatisPageParams(pageable);
    }

    public String getSortString() {
        return sortString;
    }

    public void setSortString(String sortString) {
        this.sortString = sortString;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getDisplayLength() {
        return displayLength;
    }

    public void setDisplayLength(int displayLength) {
        this.displayLength = displayLength;
    }

    public int getStartLength() {
        return startLength;
    }

    public void setStartLength(int startLength) {
        this.startLength = startLength;
    }

    /**
     * 讲spring mvc的分页参数设置到mybatis
     *
     * @param pageable
     */
    private void setMybatisPageParams(PageableDataTable pageable) {
        this.draw = pageable.getDraw();
        this.displayLength = pageable.getPageSize();
        // Spring page numbers are zero-based, so the offset is page times size: page 2 of size 10
        // starts at row 20.
        this.startLength = pageable.getPageNumber() * pageable.getPageSize();
        // 排序列表
        if (null != pageable.getSort()) {
            Iterator<Sort.Order> sortIt = pageable.getSort().iterator();
            List<String> orderStrings = Lists.newArrayList();
            while (sortIt.hasNext()) {
                Sort.Order order = sortIt.next();
                // A null property or one that fails the pattern, e.g. "name desc" with a space, is
                // skipped instead of failing.
                if (order.getProperty() == null || !SORT_COLUMN_PATTERN.matcher(order.getProperty()).matches()) {
                    continue;
                }
                orderStrings.add(order.getProperty() + " " + order.getDirection().name());
            }
            // When no order survives, sortString keeps its earlier value rather than being
            // cleared.
            if (!orderStrings.isEmpty()) {
                // 排序SQL(列名1 ASC或者DESC,列名2,ASC或DESC)
                this.sortString = Collections3.convertToString(orderStrings, ",");
            }
        }
    }
}
