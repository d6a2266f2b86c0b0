package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure1 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JDBCAuthenticationPersistenceServiceImpl.saveEncryptedPassword_aroundBody0((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
