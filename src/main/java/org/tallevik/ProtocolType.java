/*
 * Tags each ProtocolRequest with one of two server protocols.
 */
package org.tallevik;

/**
 * Which of the app's server protocols a request belongs to.
 */
public enum ProtocolType {
    DERIPTYPUBAPI,
    DERIPTYCONFIG
}
