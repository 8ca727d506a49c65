/*
 * Response body for a paged table: the draw counter sent back, the total and filtered record
 * counts, and the rows of the current page. It is filled in one of two ways. The first is a row
 * list, where each row may be copied into a new instance of a target class. The second is a Spring
 * Data Page, which supplies both the content and the total. Whenever the filtered count is not
 * positive, it falls back to the total.
 */
package org.oblevik.anywhere.common.mvc.page;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.oblevik.anywhere.common.exceptions.CommonRuntimeException;
import org.springframework.data.domain.Page;

/**
 * 传页面的页面记录对象
 *
 */
public class PageJson<T> implements Serializable {

    private static final long serialVersionUID = -8305256135476833441L;

    private int draw = 1;
    private int recordsTotal = 0;
    private int recordsFiltered = 0;
    private List<T> data = new ArrayList<T>();

    /**
     * 默认无参数的构造方法
     */
    public PageJson() {
    }

    /**
     * PageJson的构造方法
     *
     * @param draw         数据表的表格的draw
     * @param recordsTotal 总的记录数
     * @param data         结果表的数据
     */
    public PageJson(int draw, int recordsTotal, List<T> data) {
        this.draw = draw;
        this.recordsTotal = recordsTotal;
        // A null list keeps the initial empty list, so getData is non-null right after this
        // constructor.
        this.data = data != null ? data : this.data;
    }

    /**
     * PageJson的构造方法
     *
     * @param draw         数据表的表格的draw
     * @param recordsTotal 总的记录数
     * @param data         结果表的数据
     * @param clazz        数据复制到的目标类型
     */
    public PageJson(int draw, int recordsTotal, List<?> data, Class<?> clazz) {
        this.draw = draw;
        this.recordsTotal = recordsTotal;
        try {
            if (null != data) {
                List<Object> array = new ArrayList<>();
                for (Object obj : data) {
                    // clazz needs an accessible no-argument constructor, and one new instance is
                    // made for each source row.
                    Object cls = Class.forName(clazz.getName()).newInstance();
                    // Commons BeanUtils takes the destination first, copying readable properties
                    // of obj into same-named writable properties of cls, with type conversion.
                    BeanUtils.copyProperties(cls, obj);
                    array.add(cls);
                }
                // The elements are clazz instances and the cast is unchecked, so callers choose T
                // to match clazz.
                this.data = (List<T>) array;
            }
        } catch (ClassNotFoundException | SecurityException | IllegalAccessException
                | InvocationTargetException | InstantiationException e) {
            // Reflection and copy failures are rethrown wrapped in the unchecked
            // CommonRuntimeException.
            throw new CommonRuntimeException(e);
        }
    }

    /**
     * 初始化Spring返回的Page结果集
     *
     * @param page spring的page结果集对象
     */
    public PageJson(Page<T> page, int draw) {
        // The long total is narrowed to int, so it is exact only up to Integer.MAX_VALUE.
        this.recordsTotal = (int) page.getTotalElements();
        this.recordsFiltered = (int) page.getTotalElements();
        this.data = page.getContent();
        this.draw = draw;
    }

    /**
     * 获取当前draw
     */
    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    /**
     * 当前总记录数
     *
     * @return 当前总的记录数
     */
    public int getRecordsTotal() {
        return recordsTotal;
    }

    /**
     * 设置返回总记录数
     *
     * @param recordsTotal 总的记录数
     */
    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    /**
     * 获取过滤出的记录
     *
     * @return 返回过滤出的记录数
     */
    public int getRecordsFiltered() {
        // For example, recordsFiltered 0 with recordsTotal 57 returns 57; a negative value also
        // falls back.
        return recordsFiltered > 0 ? recordsFiltered : getRecordsTotal();
    }

    /**
     * 设置过滤出的记录数
     *
     * @param recordsFiltered 返回过滤出的记录数
     */
    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    /**
     * 当前页数据
     *
     * @return 返回当前的数据
     */
    public List<T> getData() {
        return data;
    }

    /**
     * 设置返回的数据
     *
     * @param data 返回的数据
     */
    public void setData(List<T> data) {
        this.data = data;
    }
}
