package net.landeza.portalkit.services.authentication.persistence.jdbc;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JDBCAuthenticationPersistenceServiceImpl$AjcClosure19 extends AroundClosure {
    public JDBCAuthenticationPersistenceServiceImpl$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        long tokenCount = JDBCAuthenticationPersistenceServiceImpl.authTokensCount_aroundBody18((JDBCAuthenticationPersistenceServiceImpl)state[0], (JoinPoint)state[1]);
        // The body returns a primitive long, which is boxed here because run must hand an Object
        // back to the around advice.
        return Conversions.longObject(tokenCount);
    }
}
