package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.authentication.EncryptedAuthToken;
import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure9 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure9(Object[] args) {
        super(args);
    }

    /**
     * Expects four state entries: service, account id, EncryptedAuthToken, join point. The args
     * passed in are never used; null is always returned.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        JDBCAuthenticationPersistenceServiceImpl.saveAuthTokenAdditional_aroundBody8((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (EncryptedAuthToken)state[2], (JoinPoint)state[3]);
        return null;
    }
}
