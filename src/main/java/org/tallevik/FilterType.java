/*
 * Values read by FilterFactory.createFilter, where each named type has its own tone case.
 */
package org.tallevik;

/**
 * The built-in filters, in the order of the filter strip. NULL means no filter.
 */
public enum FilterType {
    NULL, Amaro, Antique, Brannan, Brooklyn, Calm, Cool, Evergreen, Healthy, Hefe, Hudson, Inkwell,
    Latte, Pixar, Romance
}
