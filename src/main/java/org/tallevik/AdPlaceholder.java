/*
 * Empty public class with no fields or methods.
 */
package org.tallevik;

public class AdPlaceholder {
}
