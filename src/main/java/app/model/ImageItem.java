/*
 * Holds the file path of one image or video found by the media query.
 */
package app.model;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;

    public ImageItem(String path, long dateTime, long duration) {
        this.path = path;
    }

}
