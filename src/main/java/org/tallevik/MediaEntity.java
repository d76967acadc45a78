/*
 * Base media item tagged with a MediaType. Subclasses such as PhotoEntity set the tag.
 */
package org.tallevik;

public class MediaEntity {
    public MediaType type;

    public MediaEntity(MediaType mediaType) {
        this.type = mediaType;
    }

    public MediaType getType() {
        return this.type;
    }
}
