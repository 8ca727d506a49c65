/*
 * Supplies Shiro with session ids from IdGen.uuid() and ignores the session passed in; Spring
 * creates this bean eagerly because lazy initialization is turned off.
 */
package org.oblevik.anywhere.common.utils;

import java.io.Serializable;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.SessionIdGenerator;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * session id 生成工具
 *
 * 使用IdGen.uuid()生成session id
 */
@Service
@Lazy(false)
public class SessionIdGen implements SessionIdGenerator {

    public Serializable generateId(Session session) {
        return IdGen.uuid();
    }

}
