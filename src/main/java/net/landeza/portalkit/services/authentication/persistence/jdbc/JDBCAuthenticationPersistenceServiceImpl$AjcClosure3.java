package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure3 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's result is returned directly as an Object; state index 1 must hold an
        // AccountId or the cast fails.
        return JDBCAuthenticationPersistenceServiceImpl.getEncryptedPassword_aroundBody2((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
    }
}
