/*
 * Orders images by getTime in ascending order, so earlier images come first. Equal times compare
 * as 0.
 */
package unnamed;

import com.donkingliang.imageselector.entry.Image;

import java.util.Comparator;

class ImageTimeComparator implements Comparator<Image> {
    final ImageSorter owner;

    ImageTimeComparator(ImageSorter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Image lhs, Image rhs) {
        // For times 100 and 200 this returns 1 when lhs is 200, so the image with time 100 sorts
        // ahead.
        if (lhs.getTime() > rhs.getTime()) {
            return 1;
        } else if (lhs.getTime() < rhs.getTime()) {
            return -1;
        } else {
            return 0;
        }
    }
}
