package net.landeza.portalkit.services.accountsettings;

import java.io.Serializable;

/**
 * The kind of a dataspace.
 */
public interface DataspaceType extends Serializable{
}
