package org.oblevik.anywhere.common.mvc.rest.basic;

import com.fasterxml.jackson.annotation.JsonPropertyDescription;

import lombok.Data;

/**
 * REST返回结果, 带有BaseRestStatus的状态码, 描述和消息
 */
@Data
public class ResultDTO {

	@JsonPropertyDescription("状态码")
	private String code;

	@JsonPropertyDescription("状态描述")
	private String description;

	@JsonPropertyDescription("状态消息")
	private String message;

	/**
	 * Fluent setter returning this for chaining: copies the code, description and message of
	 * the status.
	 */
	public ResultDTO status(BaseRestStatus status) {
		this.code = status.code();
		this.description = status.description();
		this.message = status.message();
		return this;
	}

}
