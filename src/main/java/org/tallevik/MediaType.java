/*
 * The kinds of item a MediaEntity can carry: none, ad or photo.
 */
package org.tallevik;

public enum MediaType {
    NONE,
    AD,
    PHOTO
}
