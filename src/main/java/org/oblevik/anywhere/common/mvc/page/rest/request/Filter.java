/*
 * One filter of a paged request: a field name, an operator and an untyped value as bound from
 * JSON.
 */
package org.oblevik.anywhere.common.mvc.page.rest.request;

import java.io.Serializable;

import lombok.Data;

/**
 * 过滤条件: 字段, 操作符, 值
 */
@Data
public class Filter implements Serializable {

	private static final long serialVersionUID = 4021530716354318841L;

	private String field;

	private Operator operator;

	private Object value;
}
