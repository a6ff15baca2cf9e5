/*
 * Builds album comparators from a sorting mode and order, and supplies compareNames, which
 * MediaAdapter also uses for media names.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvilin.galleryalbum.gallery.data.Album;

public class AlbumComparator {
    /**
     * At most 18 digits, so every match fits in a long and parseLong cannot overflow.
     */
    public static final Pattern NUMBER = Pattern.compile("\\d{1,18}");

    /**
     * SIZE compares the media counts and DATE the dates of the covers.
     */
    public static Comparator<Album> create(final SortingMode mode, SortingOrder order) {
        Comparator<Album> comparator = new Comparator<Album>() {
            @Override
            public int compare(Album a, Album b) {
                switch (mode) {
                    case NAME:
                    case NUMERIC:
                        return compareNames(a.getName(), b.getName(), mode == SortingMode.NUMERIC);
                    case SIZE:
                        return Integer.compare(a.getCount(), b.getCount());
                    default:
                        // Dates come from getCover, which falls back to firstMedia or an empty
                        // Media.
                        return Long.compare(a.getCover().getDateModified(), b.getCover().getDateModified());
                }
            }
        };
        // In descending order reverseOrder also flips compareNames, so names without a number come
        // first.
        return order == SortingOrder.ASCENDING ? comparator : Collections.reverseOrder(comparator);
    }

    /**
     * Numeric order compares the first number in each name without its extension, so "img2.jpg"
     * comes before "img10.jpg" and "clip.mp4" has none; names without a number go last, and equal
     * numbers fall back to the name.
     */
    public static int compareNames(String a, String b, boolean numeric) {
        if (numeric) {
            int byNumber = Long.compare(firstNumber(a), firstNumber(b));
            if (byNumber != 0) return byNumber;
        }
        // Non-numeric mode and ties compare case-insensitively, so "Beach" and "beach" compare
        // equal.
        return a.compareToIgnoreCase(b);
    }

    public static long firstNumber(String name) {
        // Only the text before the last dot is searched: "a1.b2.jpg" becomes "a1.b2" and yields 1.
        Matcher matcher = NUMBER.matcher(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // Long.MAX_VALUE places names without digits after every real number in ascending order.
        return matcher.find() ? Long.parseLong(matcher.group()) : Long.MAX_VALUE;
    }
}
