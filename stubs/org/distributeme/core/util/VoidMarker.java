// Stand-in for the remoting framework's VoidMarker: the answer of a void method.
package org.distributeme.core.util;

public enum VoidMarker{
	VOID
}
