/*
 * Mutable, Serializable pair of an encrypted token string and the AuthToken it stands for; the
 * JDBC persistence stores the string together with the nested token's type, so the nested
 * AuthToken must be set before saving.
 */
package net.landeza.portalkit.services.authentication;

import java.io.Serializable;

/**
 * An AuthToken together with the encrypted string that encodes it.
 */
public class EncryptedAuthToken implements Serializable{
	private static final long serialVersionUID = 1L;

	private String encryptedToken;
	private AuthToken authToken;

	public String getEncryptedToken(){
		return encryptedToken;
	}

	public void setEncryptedToken(String anEncryptedToken){
		encryptedToken = anEncryptedToken;
	}

	public AuthToken getAuthToken(){
		return authToken;
	}

	public void setAuthToken(AuthToken anAuthToken){
		authToken = anAuthToken;
	}
}
