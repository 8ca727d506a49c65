/*
 * Reads paging and sorting from table request parameters: draw, start, length and the first order
 * column. The input can be a servlet request, a WebRequest or a plain map. Each constructor
 * flattens multi-valued parameters to their first value, then parses them once into fields.
 * Sorting is kept in two forms: a converted "column DIRECTION" string in sort, and Sort.Order
 * entries in orders. toPageable uses orders to build a Spring PageRequest with a zero-based page.
 */
package org.oblevik.anywhere.common.mvc.page;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.oblevik.anywhere.common.utils.StringUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.context.request.WebRequest;

/**
 * 客户端页码参数获取
 *
 */
public class PageParam {

    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("[A-Za-z0-9_.]+");

    private int draw = 1;
    private int start = 0;
    private int length = 0;
    private List<Sort.Order> orders = Lists.newArrayList();
    private String sort;

    public PageParam(HttpServletRequest req) {
        Map<String, String> params = Maps.transformEntries(req.getParameterMap(), new FirstValueEntryTransformer());
        setPageAndSortFromArgument(params);
    }

    public PageParam(WebRequest req) {
        Map<String, String> params = Maps.transformEntries(req.getParameterMap(), new FirstValueEntryTransformer());
        setPageAndSortFromArgument(params);
    }

    public PageParam(Map<String, Object> reqParams) {
        Map<String, String> params = Maps.transformEntries(reqParams, new FirstValueEntryTransformer());
        setPageAndSortFromArgument(params);
    }

    private void setPageAndSortFromArgument(Map<String, String> params) {
        setDraw(StringUtils.isEmpty(params.get("draw")) ? 1 : Integer.parseInt(params.get("draw")));
        // start and length are required; a missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        setStart(Integer.parseInt(params.get("start")));
        setLength(Integer.parseInt(params.get("length")));

        // Only order[0] is read, so any further sort columns in the request are ignored.
        if (!StringUtils.isEmpty(params.get("order[0][column]"))) {
            // The order entry holds a column index, e.g. "2", which selects the key
            // "columns[2][data]" holding the column name.
            String column = params.get("columns[".concat(params.get("order[0][column]")).concat("][data]"));
            // A missing or disallowed column name leaves both sort and orders empty instead of
            // failing.
            if (column != null && SORT_COLUMN_PATTERN.matcher(column).matches()) {
                // fromString throws IllegalArgumentException unless the text is asc or desc,
                // ignoring case.
                Sort.Direction direction = Sort.Direction.fromString(params.get("order[0][dir]"));
                setSort(StringUtils.toUnderScoreCase(column).concat(" ").concat(direction.name()));

                // The Order keeps the original column name, unlike sort, which uses the converted
                // one.
                Sort.Order order = new Sort.Order(direction, column);

                orders.add(order);
            }
        }
    }

    public class FirstValueEntryTransformer
            implements Maps.EntryTransformer<String, Object, String> {
        @Override
        public String transformEntry(String key, Object values) {
            String value = "";
            // An empty String[] gives an empty string, and a longer one keeps only its first
            // element. Any other value must be a String or null, or the cast throws
            // ClassCastException.
            if (values instanceof String[]) {
                String[] valueArr = (String[]) values;
                if (valueArr.length > 0) {
                    value = valueArr[0];
                }
            } else {
                value = (String) values;
            }
            return value;
        }
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Turns the row offset into a 1-based page: start 20 and length 10 give 3. length must be
     * non-zero, or the division throws ArithmeticException.
     */
    public int getPageIndex() {
        //前台获取的当前页码跟PageRequest接收的是不一样的，PageRequest是以0开始为起始页
        return start / length + 1;
    }

    public int getPageSize() {
        return length;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public Pageable toPageable() {
        int page = getPageIndex();
        // Converts back to zero-based: page 3 becomes 2, and page 1 or less becomes 0.
        page = page <= 1 ? 0 : page - 1;
        org.springframework.data.domain.PageRequest pageRequest = null;

        if (!orders.isEmpty()) {
            Sort sortSpr = new Sort(orders);
            pageRequest = new org.springframework.data.domain.PageRequest(page, length, sortSpr);
        } else {
            pageRequest = new org.springframework.data.domain.PageRequest(page, length);
        }
        return pageRequest;
    }

}
