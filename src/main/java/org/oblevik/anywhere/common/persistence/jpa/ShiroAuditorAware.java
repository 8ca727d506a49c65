/*
 * Gives Spring Data auditing the id of the logged-in Shiro user as the auditor string for
 * created-by and modified-by values.
 */
package org.oblevik.anywhere.common.persistence.jpa;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.oblevik.anywhere.common.persistence.AbstractEntity;
import org.springframework.data.domain.AuditorAware;

/**
 * 基于 Apache Shiro.
 * 返回创建或最后更新的用户账户
 *
 * @see org.apache.shiro
 */
public class ShiroAuditorAware implements AuditorAware<String> {

    @Override
    public String getCurrentAuditor() {

        // using Apache Shiro for obtaining currently authenticated user
        Subject subject = SecurityUtils.getSubject();

        // Subjects that are not authenticated produce a null auditor.
        if (subject != null && subject.isAuthenticated()) {
        	// The principal must be an AbstractEntity with a String id; any other principal type
        	// fails this cast.
        	AbstractEntity<String> user = (AbstractEntity<String>) subject.getPrincipal();
            return user.getId();
        }
        return null;
    }
}
