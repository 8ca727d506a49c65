/*
 * Extends ResultDTO with a JSON schema that is serialized under "jsonSchema". Lombok builds the
 * accessors, and its equals, hashCode and toString also include the superclass fields.
 */
package org.oblevik.anywhere.common.mvc.rest.json;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.oblevik.anywhere.common.mvc.rest.basic.ResultDTO;
import org.oblevik.jsonmeta.JsonSchema;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ResultJsonSchemaDTO extends ResultDTO {

	@JsonProperty("jsonSchema")
	@JsonPropertyDescription("返回jsonSchema")
	private JsonSchema jsonSchema;

	/**
	 * A fluent setter that returns this, so it can be chained after other builder-style calls on
	 * the result.
	 */
	public ResultJsonSchemaDTO jsonSchema(JsonSchema jsonSchema) {
		this.jsonSchema = jsonSchema;
		return this;
	}

}
