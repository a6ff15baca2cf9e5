/*
 * Maps a FilterMode to a predicate over Media. IMAGES, VIDEO and GIF use the matching Media test,
 * and ALL accepts everything. A null mode makes the switch throw NullPointerException.
 */
package unnamed;

import norvilin.galleryalbum.gallery.data.Media;

public class MediaFilters {
    public interface Filter {
        boolean accept(Media media);
    }

    public static Filter getFilter(FilterMode mode) {
        switch (mode) {
            case IMAGES:
                return Media::isImage;
            case VIDEO:
                return Media::isVideo;
            case GIF:
                return Media::isGif;
            default:
                return media -> true;
        }
    }
}
