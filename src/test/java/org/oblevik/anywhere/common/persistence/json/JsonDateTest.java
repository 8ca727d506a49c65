/*
 * Checks that JsonDateSerializer writes a LocalDateTime as year-month-day hours:minutes:seconds
 * text and that JsonDateDeSerializer reads that text back to an equal value.
 */
package org.oblevik.anywhere.common.persistence.json;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class JsonDateTest {

    private final ObjectMapper mapper = new ObjectMapper();

    public static class Event {
        /**
         * Both directions are attached to this field, so the plain mapper needs no other time
         * support for it.
         */
        @JsonSerialize(using = JsonDateSerializer.class)
        @JsonDeserialize(using = JsonDateDeSerializer.class)
        public LocalDateTime time;
    }

    @Test
    public void writtenTimeIsReadBackEqual() throws Exception {
        Event event = new Event();
        event.time = LocalDateTime.of(2026, 12, 17, 10, 30, 0);

        String json = mapper.writeValueAsString(event);

        assertEquals("{\"time\":\"2026-12-17 10:30:00\"}", json);
        assertEquals(event.time, mapper.readValue(json, Event.class).time);
    }
}
