/*
 * Groups images under one display name, with the path of a cover image and a running image count.
 * The list starts empty, so the loader can add images to it directly.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageFolder implements Serializable {
    public String name;
    public String coverPath;
    public int count;
    public List<ImageItem> images;

    public ImageFolder() {
        images = new ArrayList<>();
    }
}
