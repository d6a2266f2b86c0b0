package net.landeza.portalkit.services.approval;

import java.io.Serializable;

/**
 * The kind of object a ticket refers to.
 */
public interface IReferenceType extends Serializable{
}
