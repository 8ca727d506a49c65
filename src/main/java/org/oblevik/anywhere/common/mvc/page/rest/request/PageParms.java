/*
 * Page index and page size of a paged request, with Lombok accessors, an empty constructor and an
 * all-arguments constructor.
 */
package org.oblevik.anywhere.common.mvc.page.rest.request;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页请求参数: 页码和每页记录数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageParms implements Serializable {

	private static final long serialVersionUID = -6781036129473104470L;

	private int pageIndex;

	private int pageSize;
}
