// Stand-in for the remoting framework's DiscoveryMode: how a stub finds its service.
package org.distributeme.core;

public enum DiscoveryMode{
	AUTO, MANUAL
}
