/*
 * Keeps the media list sorted by inserting each added item at its binary-search position. The
 * comparator is built from the current sorting fields, and the whole list is re-sorted when those
 * change. toggle, remove and setAllSelected keep selectedCount in step with the items' selected
 * flags, so isSelecting needs no scan. Taps and selection changes leave through two
 * PublishSubjects, read via getClicks and getSelectionChanges.
 */
package norvilin.galleryalbum.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;

import unnamed.AlbumComparator;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.SortingMode;
import unnamed.SortingOrder;

/**
 * Grid of one album's media, kept in the album's sort order. A tap reports the item's position,
 * or toggles it while something is selected; a long press toggles it.
 */
public class MediaAdapter extends BaseRecyclerAdapter<MediaAdapter.ViewHolder> {
    public final ArrayList<Media> media = new ArrayList<>();
    /**
     * Emits the adapter position of a tapped item when nothing is selected.
     */
    public final PublishSubject<Integer> clicks = PublishSubject.create();
    /**
     * Emits the toggled item, or a new empty Media after a select-all or clear.
     */
    public final PublishSubject<Media> selectionChanges = PublishSubject.create();
    public SortingMode sortingMode = SortingMode.DATE;
    public SortingOrder sortingOrder = SortingOrder.DESCENDING;
    public int selectedCount = 0;

    public MediaAdapter(Context context) {
        super(context);
    }

    public Observable<Integer> getClicks() {
        return clicks;
    }

    public Observable<Media> getSelectionChanges() {
        return selectionChanges;
    }

    /**
     * Empties the grid and takes the album's sorting.
     */
    public void setAlbum(Album album) {
        media.clear();
        // The list is emptied, so the count restarts at zero without touching any item's flag.
        selectedCount = 0;
        sortingMode = album.settings.getSortingMode();
        sortingOrder = album.settings.getSortingOrder();
        notifyDataSetChanged();
    }

    public Comparator<Media> getComparator() {
        // The comparator reads sortingMode at each comparison, not when built, while sortingOrder
        // is fixed once the comparator is returned.
        Comparator<Media> comparator = new Comparator<Media>() {
            @Override
            public int compare(Media a, Media b) {
                switch (sortingMode) {
                    case NAME:
                    case NUMERIC:
                        return AlbumComparator.compareNames(a.getName(), b.getName(), sortingMode == SortingMode.NUMERIC);
                    case SIZE:
                        return Long.compare(a.getSize(), b.getSize());
                    default:
                        return a.getDateModified().compareTo(b.getDateModified());
                }
            }
        };
        // reverseOrder flips every result, so descending puts the latest date or the largest size
        // first.
        return sortingOrder == SortingOrder.ASCENDING ? comparator : Collections.reverseOrder(comparator);
    }

    public void add(Media item) {
        // binarySearch needs the list already sorted by this same comparator. When no equal item
        // exists it returns minus the insertion point minus one, which ~ turns back into the
        // point. With dates [30, 20, 10] in descending order, adding 25 returns -2, and ~(-2)
        // inserts at index 1.
        int i = Collections.binarySearch(media, item, getComparator());
        if (i < 0) i = ~i;
        media.add(i, item);
        notifyItemInserted(i);
    }

    public void remove(Media item) {
        // indexOf matches with equals; an item not in the list is ignored.
        int i = media.indexOf(item);
        if (i < 0) return;
        // The count drops only if the removed item was selected.
        if (media.remove(i).isSelected()) selectedCount--;
        notifyItemRemoved(i);
    }

    public ArrayList<Media> getMedia() {
        return media;
    }

    public void changeSortingMode(SortingMode mode) {
        sortingMode = mode;
        sort();
    }

    public void changeSortingOrder(SortingOrder order) {
        sortingOrder = order;
        sort();
    }

    public void sort() {
        // Collections.sort is stable, so items that compare equal keep their previous relative
        // order.
        Collections.sort(media, getComparator());
        notifyDataSetChanged();
    }

    public boolean isSelecting() {
        return selectedCount > 0;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public ArrayList<Media> getSelected() {
        ArrayList<Media> selected = new ArrayList<>();
        for (Media m : media)
            if (m.isSelected()) selected.add(m);
        return selected;
    }

    public Media getFirstSelected() {
        for (Media m : media)
            if (m.isSelected()) return m;
        // null when no item is selected.
        return null;
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void clearSelected() {
        setAllSelected(false);
    }

    public void setAllSelected(boolean selected) {
        for (Media m : media) m.setSelected(selected);
        // Sets the count directly instead of counting, since every item now has the same flag.
        selectedCount = selected ? media.size() : 0;
        notifyDataSetChanged();
        selectionChanges.onNext(new Media());
    }

    public void toggle(Media item, int position) {
        // Adds one when toggleSelected returns true and subtracts one otherwise.
        selectedCount += item.toggleSelected() ? 1 : -1;
        notifyItemChanged(position);
        selectionChanges.onNext(item);
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Media item = media.get(position);
        // The item's signature is part of Glide's cache key, so a changed signature loads the
        // picture again.
        Glide.with(holder.imageView.getContext())
                .load(item.getPath())
                .apply(new RequestOptions().centerCrop().signature(item.getSignature()).error(R.drawable.ic_error))
                .into(holder.imageView);
        holder.selectedView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at click time, so it reflects inserts and removals made after
        // binding.
        holder.itemView.setOnClickListener(view -> {
            // While anything is selected a tap toggles the item instead of reporting a click.
            if (isSelecting()) toggle(item, holder.getAdapterPosition());
            else clicks.onNext(holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(view -> {
            toggle(item, holder.getAdapterPosition());
            return true;
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        public ImageView imageView;
        public View selectedView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.photo_preview);
            selectedView = view.findViewById(R.id.selected_icon);
        }
    }
}
