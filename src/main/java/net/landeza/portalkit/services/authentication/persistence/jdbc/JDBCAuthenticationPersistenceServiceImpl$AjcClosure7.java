package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure7 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The token at state index 2 must be a String, unlike the additional-token closure, which
        // expects an EncryptedAuthToken there.
        JDBCAuthenticationPersistenceServiceImpl.saveAuthToken_aroundBody6((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
