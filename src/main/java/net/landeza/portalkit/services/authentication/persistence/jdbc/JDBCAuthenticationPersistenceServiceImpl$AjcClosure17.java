package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure17 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure17(Object[] args) {
        super(args);
    }

    /**
     * State order is fixed: service, account id, token string, join point; any other order makes
     * these casts throw ClassCastException.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        JDBCAuthenticationPersistenceServiceImpl.deleteAuthToken_aroundBody16((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
