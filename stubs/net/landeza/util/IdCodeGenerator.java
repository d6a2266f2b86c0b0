// Stand-in for the utility library's IdCodeGenerator: random codes of letters and digits.
package net.landeza.util;

import java.security.SecureRandom;

public final class IdCodeGenerator{
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	private IdCodeGenerator(){
	}

	public static String generateCode(int length){
		StringBuilder code = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			code.append(CHARS.charAt(random.nextInt(CHARS.length())));
		return code.toString();
	}
}
