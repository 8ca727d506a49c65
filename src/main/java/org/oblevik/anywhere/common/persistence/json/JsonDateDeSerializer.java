/*
 * Jackson deserializer that reads a JSON string in the pattern "yyyy-MM-dd HH:mm:ss" into a
 * LocalDateTime. It is the reverse of JsonDateSerializer.
 */
package org.oblevik.anywhere.common.persistence.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 时间格式化json  反序列化
 */
public class JsonDateDeSerializer extends JsonDeserializer<LocalDateTime>{

	@Override
	public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		
		// The text must match the pattern exactly; a value without seconds or with a "T" separator
		// throws an unchecked DateTimeParseException.
		String time = p.getText();
		
		// 指定转换的样式为"yyyy-MM-dd HH:mm:ss"
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        
        // 将字符串转换为LocalDateTime
        LocalDateTime localDateTime = LocalDateTime.parse(time, formatter);
		
		return localDateTime;
	}

}
