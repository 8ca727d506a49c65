/*
 * Request-body holder for the list of filters that narrow a paged query, with accessors from
 * Lombok.
 */
package org.oblevik.anywhere.common.mvc.page.rest.request;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询条件集合
 */
@Data
public class Collection implements Serializable {

	private static final long serialVersionUID = -2383413387498312585L;

	/**
	 * 过滤条件
	 */
	private List<Filter> filters;
}
