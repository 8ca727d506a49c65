/*
 * Pageable that also reports an int draw counter, read by DatatableDTO.
 */
package org.oblevik.anywhere.common.mvc.page;

import org.springframework.data.domain.Pageable;

/**
 * 带draw计数的数据表分页接口
 *
 */
public interface PageableDataTable extends Pageable {
     int getDraw();
}
