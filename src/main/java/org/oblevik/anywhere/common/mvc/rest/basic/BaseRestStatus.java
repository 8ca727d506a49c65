/*
 * Holds a status as a code, a description and a message, with shared constants for success, system
 * error and no data. There are no setters, so a status keeps the values it was built with.
 */
package org.oblevik.anywhere.common.mvc.rest.basic;

public class BaseRestStatus {

	public final static BaseRestStatus RESULT_SUCCESS = new BaseRestStatus("0", "operation success", "操作成功");
	public final static BaseRestStatus RESULT_SYSTEM_ERROR = new BaseRestStatus("-1", "system error", "系统错误");
	public final static BaseRestStatus RESULT_NO_DATA = new BaseRestStatus("40001", "data not found", "未找到数据");

	private String code;
	private String description;
	private String message;

	public BaseRestStatus(String code, String description, String message) {
		this.code = code;
		this.description = description;
		this.message = message;
	}

	public String code() {
		return this.code;
	}

	public String description() {
		return this.description;
	}

	public String message() {
		return this.message;
	}
}
