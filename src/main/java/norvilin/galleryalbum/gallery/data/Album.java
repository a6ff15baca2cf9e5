/*
 * Album holds a folder's display data plus flags for selection, pinning and the all-media set. Its
 * sorting and chosen cover live in its own AlbumSettings. getCover picks the cover path first,
 * then firstMedia, and otherwise a new empty Media, so it never returns null.
 */
package norvilin.galleryalbum.gallery.data;

import unnamed.FilterMode;
import unnamed.SortingMode;
import unnamed.SortingOrder;

/**
 * A folder of pictures and videos. firstMedia is its newest item; a cover chosen by the user
 * replaces it.
 */
public class Album {
    public String path;
    public String name;
    /**
     * Only set through setCount; nothing here counts the items.
     */
    public int count;
    public Media firstMedia;
    public boolean selected = false;
    public boolean pinned = false;
    /**
     * Set for the album of every picture and video of the device.
     */
    public boolean allMedia = false;
    public FilterMode filterMode = FilterMode.ALL;
    /**
     * Every album owns a separate settings object, so changing one album's sorting leaves the
     * others untouched.
     */
    public AlbumSettings settings = new AlbumSettings();

    public Album(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public static Album getEmptyAlbum() {
        return new Album("", "");
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Media getCover() {
        // A new Media is built from the path on every call.
        if (settings.coverPath != null) return new Media(settings.coverPath);
        return firstMedia != null ? firstMedia : new Media();
    }

    public void setCover(String path) {
        // A null path clears the choice, and getCover falls back to firstMedia.
        settings.coverPath = path;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns true only when the selection state actually changed.
     */
    public boolean setSelected(boolean selected) {
        if (this.selected == selected) return false;
        this.selected = selected;
        return true;
    }

    /**
     * Returns the new selection state.
     */
    public boolean toggleSelected() {
        selected = !selected;
        return selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public FilterMode filterMode() {
        return filterMode;
    }

    public void setFilterMode(FilterMode filterMode) {
        this.filterMode = filterMode;
    }

    public void setSortingMode(SortingMode sortingMode) {
        settings.sortingMode = sortingMode;
    }

    public void setSortingOrder(SortingOrder sortingOrder) {
        settings.sortingOrder = sortingOrder;
    }

    public static class AlbumSettings {
        /**
         * New albums sort by date in descending order until changed.
         */
        public SortingMode sortingMode = SortingMode.DATE;
        public SortingOrder sortingOrder = SortingOrder.DESCENDING;
        /**
         * null means no cover was chosen.
         */
        public String coverPath;

        public SortingMode getSortingMode() {
            return sortingMode;
        }

        public SortingOrder getSortingOrder() {
            return sortingOrder;
        }
    }
}
