package org.tallevik;

/**
 * Photo entry; path is the file that PreviewClickListener decodes, and it may be empty.
 */
public class PhotoEntity extends MediaEntity {
    public String path;

    public PhotoEntity(String path) {
        super(MediaType.PHOTO);
        this.path = path;
    }
}
