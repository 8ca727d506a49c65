package org.oblevik.anywhere.common.mvc.page.rest.request;

/**
 * 过滤条件的操作符
 */
public enum Operator {
	/**
	 * 等于
	 */
	EQ
}
