package org.oblevik.anywhere.common.persistence.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 时间格式化json  反序列化
 */
public class JsonDateDeSerializer extends JsonDeserializer<LocalDateTime>{

	@Override
	public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		
		String time = p.getText();
		
		// The text is parsed by the Date(String) rules. Text those rules reject throws
		// IllegalArgumentException.
		Date date = new Date(time);
		Instant ins = date.toInstant();
		// The instant is turned into a local time in the JVM default zone, so the same input gives
		// different values on servers in different zones.
		ZoneId zone = ZoneId.systemDefault();
		LocalDateTime localDateTime = LocalDateTime.ofInstant(ins, zone);
		
		// 指定转换的样式为"yyyy-MM-dd HH:mm:ss"
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        
        // 将LocalDateTime转换为字符串
        localDateTime.format(formatter);
		
		return localDateTime;
	}

}
