package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure5 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JDBCAuthenticationPersistenceServiceImpl.deleteEncryptedPassword_aroundBody4((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
        // The deletion body produces no value, so null is always returned; whatever calls proceed
        // gets nothing useful back.
        return null;
    }
}
