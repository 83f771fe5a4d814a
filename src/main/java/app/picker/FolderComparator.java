/*
 * Orders folders by image count, with the largest first, so the folder holding every image sorts
 * to the top.
 */
package app.picker;

import app.model.ImageFolder;

import java.util.Comparator;

public class FolderComparator implements Comparator {

    public FolderComparator(ImageSelector selector) {
    }

    @Override
    public int compare(Object o, Object t1) {
        ImageFolder folderOne = (ImageFolder) o;
        ImageFolder folderTwo = (ImageFolder) t1;

        // A folder with a null image list counts as equal to any other, so it keeps its place.
        if (folderOne.images == null || folderTwo.images == null)
            return 0;
        if (folderOne.count == folderTwo.count)
            return 0;
        // This gives descending order: counts 5 and 3 return -1, so the folder with 5 comes before
        // the folder with 3.
        return folderOne.count < folderTwo.count ? 1 : -1;
    }
}
