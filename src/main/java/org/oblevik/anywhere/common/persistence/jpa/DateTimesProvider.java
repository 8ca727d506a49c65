/*
 * Supplies Spring Data auditing with the current time as a Calendar in the default time zone and
 * locale.
 */
package org.oblevik.anywhere.common.persistence.jpa;

import java.util.Calendar;

import org.springframework.data.auditing.DateTimeProvider;

/**
 * 返回创建或最后更新的时间, 用自定义的时间
 */
public class DateTimesProvider implements DateTimeProvider {

    public Calendar getNow() {
        return Calendar.getInstance();
    }
}
