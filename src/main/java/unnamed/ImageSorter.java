package unnamed;

import com.donkingliang.imageselector.entry.Image;

import java.util.Collections;
import java.util.List;

/**
 * Orders picked images by the time they were taken, newest first.
 */
final class ImageSorter {
    void sortNewestFirst(List<Image> images) {
        Collections.sort(images, Collections.reverseOrder(new ImageTimeComparator(this)));
    }
}
