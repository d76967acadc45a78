/*
 * Marker interface with no methods; BaseCameraView only stores an instance of it.
 */
package org.tallevik;

public interface CameraPrepareListener {
}
