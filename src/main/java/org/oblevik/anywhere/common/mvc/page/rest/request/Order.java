/*
 * One sort term of a paged request; the direction is kept as plain text and is not checked here.
 */
package org.oblevik.anywhere.common.mvc.page.rest.request;

import java.io.Serializable;

import lombok.Data;

/**
 * 排序条件: 字段和方向(ASC或DESC)
 */
@Data
public class Order implements Serializable {

	private static final long serialVersionUID = 5914203841759093271L;

	private String field;

	private String direction;
}
