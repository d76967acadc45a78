/*
 * Empty final class with no members.
 */
package org.tallevik;

public final class ResourceStubs {}
