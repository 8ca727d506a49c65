/*
 * Functional interface that supplies the current date and time, so an implementation can be given
 * as a lambda.
 */
package org.oblevik.anywhere.common.persistence.auditing;

import java.time.LocalDateTime;

/**
 * 提供当前时间服务
 * 
 */
@FunctionalInterface
public interface DateTimeService {

	LocalDateTime getCurrentDateTime();
}
