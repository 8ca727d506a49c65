/*
 * Jackson serializer, registered as a Spring component, that writes a LocalDateTime as a string in
 * the "yyyy-MM-dd HH:mm:ss" pattern.
 */
package org.oblevik.anywhere.common.persistence.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.stereotype.Component;

/**
 * 时间格式化json  序列化
 */
@Component
public class JsonDateSerializer extends JsonSerializer<LocalDateTime> {
	
	@Override
	public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
	        // Fractions of a second are dropped, so a round trip through the serializer and
	        // deserializer keeps only whole seconds.
	        String dateTime = value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	        gen.writeString(dateTime);
	}

}
