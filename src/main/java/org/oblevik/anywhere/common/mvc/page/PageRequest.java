/*
 * Spring Data page request whose no-argument form asks for page 0 of size 10. Every other
 * constructor passes its arguments unchanged to the Spring parent.
 */
package org.oblevik.anywhere.common.mvc.page;

import org.springframework.data.domain.Sort;

/**
 * 分页请求, 页码从0开始. 无参数时为第0页, 每页10条
 */
public class PageRequest extends org.springframework.data.domain.PageRequest {

    private static final long serialVersionUID = 3390153429401574186L;

    public PageRequest() {
        this(0, 10);
    }

    public PageRequest(int page, int size) {
        super(page, size);
    }

    public PageRequest(int page, int size, Sort.Direction direction, String... properties) {
        super(page, size, direction, properties);
    }

    public PageRequest(int page, int size, Sort sort) {
        super(page, size, sort);
    }
}
