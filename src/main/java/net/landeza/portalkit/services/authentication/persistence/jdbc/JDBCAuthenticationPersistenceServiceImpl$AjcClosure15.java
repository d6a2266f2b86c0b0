package net.landeza.portalkit.services.authentication.persistence.jdbc;

import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure15 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure15(Object[] args) {
        super(args);
    }

    /**
     * Ignores the args parameter and reads the captured state: index 0 is the service, 1 the
     * account id, 2 the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        JDBCAuthenticationPersistenceServiceImpl.deleteAuthTokens_aroundBody14((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
        return null;
    }
}
