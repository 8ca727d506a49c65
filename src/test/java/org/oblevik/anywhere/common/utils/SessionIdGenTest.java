/*
 * Checks that SessionIdGen works inside Shiro's session handling: a MemorySessionDAO uses it to
 * assign ids when a DefaultSessionManager starts sessions, and each started session can then be
 * found again by that id.
 */
package org.oblevik.anywhere.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.UUID;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.DefaultSessionContext;
import org.apache.shiro.session.mgt.DefaultSessionKey;
import org.apache.shiro.session.mgt.DefaultSessionManager;
import org.apache.shiro.session.mgt.eis.MemorySessionDAO;
import org.junit.Test;

public class SessionIdGenTest {

    @Test
    public void sessionManagerStartsSessionsWithGeneratedIds() {
        MemorySessionDAO sessionDAO = new MemorySessionDAO();
        sessionDAO.setSessionIdGenerator(new SessionIdGen());
        DefaultSessionManager sessionManager = new DefaultSessionManager();
        // Keeps the manager from starting a background validation scheduler during the test.
        sessionManager.setSessionValidationSchedulerEnabled(false);
        sessionManager.setSessionDAO(sessionDAO);

        Session first = sessionManager.start(new DefaultSessionContext());
        Session second = sessionManager.start(new DefaultSessionContext());

        assertNotEquals(first.getId(), second.getId());
        // The id must be a String in canonical UUID form, since parsing it and printing it back
        // must give the same text.
        assertEquals(first.getId(), UUID.fromString((String) first.getId()).toString());
        first.setAttribute("user", "ann");
        // Fetching through a fresh key built from the id shows the DAO stored the session under
        // the generated id.
        assertEquals("ann", sessionManager.getSession(new DefaultSessionKey(first.getId())).getAttribute("user"));
    }
}
