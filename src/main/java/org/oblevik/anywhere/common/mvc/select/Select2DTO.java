/*
 * Response payload for the Select2 plugin. Jackson names bean properties from the getters, so the
 * JSON keys come out as total_count, incomplete_results and data rather than the field names. A
 * default instance has a zero count, is marked complete and has an empty list.
 */
package org.oblevik.anywhere.common.mvc.select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Select2插件服务端返回数据
 */

public class Select2DTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int totalCount = 0; // 总数量
	private boolean incompleteResults = false;// 是否完整结果，false：完整，true：不完整

	/**
	 * 列表列
	 */
	private List<?> items = new ArrayList<>();

	public Select2DTO() {
		super();
	}

	/**
	 * The items list is stored as given and not copied, and null is accepted.
	 */
	public Select2DTO(int totalCount, boolean incompleteResults, List<?> items) {
		this.totalCount = totalCount;
		this.incompleteResults = incompleteResults;
		this.items = items;
	}

	public int getTotal_count() {
		return totalCount;
	}

	public void setTotal_count(int totalCount) {
		this.totalCount = totalCount;
	}

	public boolean isIncomplete_results() {
		return incompleteResults;
	}

	public void setIncomplete_results(boolean incompleteResults) {
		this.incompleteResults = incompleteResults;
	}

	/**
	 * Exposes the items under the property name data.
	 */
	public List<? extends Object> getData() {
		return items;
	}

	public void setData(List<? extends Object> items) {
		this.items = items;
	}

}
