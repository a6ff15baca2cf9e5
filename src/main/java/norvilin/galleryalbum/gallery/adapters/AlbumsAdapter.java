/*
 * Shows albums as cards in a RecyclerView, each card with its cover loaded through Glide and its
 * name cut down to fit, plus its item count. Taps and long presses toggle each album's own
 * selection flag, keep selectedCount in step and report through two PublishSubjects that callers
 * subscribe to. Order comes from AlbumComparator built from sortField and sortOrder: sortAlbums
 * sorts in full, insertAlbum places a single album by binary search, and setSortOrder only
 * reverses the unpinned tail. filter rebuilds the visible albums list from allAlbums by a
 * case-insensitive name match.
 */
package norvilin.galleryalbum.gallery.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import unnamed.AlbumComparator;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.Settings;
import unnamed.SortingMode;
import unnamed.SortingOrder;
import unnamed.ThemeHelper;
import unnamed.ViewMode;

/**
 * Adapter to show {@link Album}s
 */
public class AlbumsAdapter extends BaseRecyclerAdapter<AlbumsAdapter.ViewHolder> {

    /**
     * albums is the visible list and may be filtered; allAlbums is the full list that filter
     * draws from. selectedCount must track how many entries in albums are selected.
     */
    public final PublishSubject<Album> clickSubject = PublishSubject.create();
    /**
     * Carries the album whose selection changed, or Album.getEmptyAlbum() after selectAll and
     * deselectAll change many rows at once.
     */
    public final PublishSubject<Album> selectionSubject = PublishSubject.create();

    /**
     * sortField and sortOrder are read each time a comparator is built, in sortAlbums and
     * insertAlbum.
     */
    public SortingMode sortField;
    public SortingOrder sortOrder;

    /**
     * Shown while a cover loads; refreshed in onThemeChanged so rows bound later use the current
     * theme's icon.
     */
    public Drawable placeholder;

    public int selectedCount = 0;
    public ViewMode viewMode;

    public List<Album> albums, allAlbums;

    public AlbumsAdapter(Context context, SortingMode sortField, SortingOrder sortOrder) {
        super(context);
        System.out.println("=>>>" + sortField + "===" + sortOrder);

        albums = new ArrayList<>();
        allAlbums = new ArrayList<>();
        placeholder = getThemeHelper().getEmptyStateIcon();
        viewMode = Settings.getViewMode();
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    public void setSortOrder(final SortingOrder order) {
        sortOrder = order;
        // No new sort is done: the list is assumed to be sorted under the old order, so reversing
        // the unpinned part gives the new order.
        reverseUnpinned();
        notifyDataSetChanged();
    }
    public void clearAlbums()
    {
        try {

            // Emptying the old lists before replacing them also empties those list objects for any
            // code still holding a reference to them.
            albums.clear();

            albums =new ArrayList<>();

            allAlbums.clear();

            allAlbums =new ArrayList<>();

            notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
    }

    public void deselectAll() {
        for (int n = 0; n < albums.size(); n++)
            if (albums.get(n).setSelected(false)) notifyItemChanged(n);
        selectedCount = 0;
        selectionSubject.onNext(Album.getEmptyAlbum());
    }

    public List<String> getAlbumPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Album a : albums) {
            paths.add(a.getPath());
        }
        return paths;
    }

    public Observable<Album> getClickObservable() {
        return clickSubject;
    }

    public Album getSelectedAlbum() {
        if (selectedCount > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // Returns the first selected album in visible order, or null when selectedCount is
                // zero.
                return albums.stream().filter(Album::isSelected).findFirst().orElse(null);
            } else {
                for (Album a : albums)
                    if (a.isSelected()) return a;
            }
        }
        return null;
    }

    public List<Album> getSelectedAlbums() {
        List<Album> selectedAlbums;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return albums.stream().filter(Album::isSelected).collect(Collectors.toList());
        } else {
            // The list is sized up front from selectedCount, so the loop fills it without growing.
            selectedAlbums = new ArrayList<>(selectedCount);
            for (Album a : albums)
                if (a.isSelected()) selectedAlbums.add(a);
        }
        return selectedAlbums;
    }

    public Observable<Album> getSelectionObservable() {
        return selectionSubject;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Both the visible list and allAlbums lose the selected albums.
     */
    public void removeSelected() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Both lists are filtered because allAlbums is what filter rebuilds from; leaving an
            // album there would bring it back on the next search.
            albums.removeIf(Album::isSelected);
            allAlbums.removeIf(Album::isSelected);
        } else {
            for (Iterator<Album> iterator = albums.iterator(); iterator.hasNext(); )
                if (iterator.next().isSelected()) iterator.remove();
            for (Iterator<Album> iterator = allAlbums.iterator(); iterator.hasNext(); )
                if (iterator.next().isSelected()) iterator.remove();
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    // Reverses the order of the albums after the leading pinned ones.
    public final void reverseUnpinned() {
        // Pinned albums are expected at the front; the scan stops at the first unpinned one and
        // leaves the ones before it in place.
        int size = getItemCount();
        int index = 0;
        while (index < size) {
            if (albums.get(index).isPinned()) index++;
            else break;
        }
        index = Math.max(0, index);
        // Swaps from both ends toward the middle. Example: pinned A, B then C, D, E gives index 2,
        // size 5 and center 3, so one swap of positions 2 and 4 yields A, B, E, D, C.
        for (int i = index, center = (i + size) / 2, j = size - 1; i < center; i++, j--)
            Collections.swap(albums, i, j);
    }

    public void selectAll() {
        for (int n = 0; n < albums.size(); n++)
            if (albums.get(n).setSelected(true)) notifyItemChanged(n);
        // Every visible album counts as selected, including those that were already selected.
        selectedCount = albums.size();
        selectionSubject.onNext(Album.getEmptyAlbum());
    }

    public boolean hasSelection() {
        return selectedCount > 0;
    }

    public void sortAlbums() {
        // A full re-sort followed by a full refresh; insertAlbum keeps this order for single
        // additions.
        Collections.sort(albums, AlbumComparator.create(sortField, sortOrder));
        notifyDataSetChanged();
    }

    public SortingMode getSortField() {
        return sortField;
    }

    public SortingOrder getSortOrder() {
        return sortOrder;
    }

    public void refreshAlbum(Album album) {
        int index = albums.indexOf(album);
        // The position is found with indexOf, so the album must be in the visible list and match
        // under its equals method.
        notifyItemChanged(index);
    }

    public void setSortField(SortingMode field) {
        sortField = field;
        sortAlbums();
    }

    @Override
    public AlbumsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.photoalbum_adapter_layout;
        // The COMPACT case and every other view mode inflate the same layout.
        switch (viewMode) {
            case COMPACT:
                layout = R.layout.photoalbum_adapter_layout;
                break;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onThemeChanged(ThemeHelper t) {
        // Placeholder and view mode are updated before super runs, so any rebinding it causes uses
        // the new values.
        placeholder = t.getEmptyStateIcon();
        viewMode = Settings.getViewMode();
        super.onThemeChanged(t);
    }

    public final void adjustSelectedCount(boolean selected) {
        // Given the result of toggleSelected: true adds one and false takes one away.
        selectedCount += selected ? 1 : -1;
    }

    @Override
    public void onBindViewHolder(final AlbumsAdapter.ViewHolder holder, final int position) {

        final Album album = albums.get(position);

        // The overlay is shown or hidden on every bind, because recycled holders keep the
        // visibility set by the album they showed before.
        if (album.isSelected()) {

            holder.relativelayout_bgselection.setVisibility(View.VISIBLE);

        } else {

            holder.relativelayout_bgselection.setVisibility(View.GONE);


        }



        Media media = album.getCover();
        // The media signature is part of Glide's cache key, so a changed cover reloads instead of
        // reusing the cached image; RESOURCE caches the decoded and cropped result.
        RequestOptions options = new RequestOptions()
                .signature(media.getSignature())
                .format(DecodeFormat.PREFER_ARGB_8888)
                .centerCrop()
                .placeholder(placeholder)
                .error(R.drawable.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(holder.picture.getContext())
                .load(media.getPath())
                .apply(options)
                .into(holder.picture);

        try {

            // Any exception while building the name is caught, and the holder keeps the text it
            // had before.
            String albumname = album.getName() + " (" + String.valueOf(album.getCount()) + ")";

            // A name longer than 7 characters is cut to its first 7; the count always follows.
            // Example: "Holiday2019" with 4 items is shown as "Holiday (4)", "Birds" as "Birds (2)".
            if (album.getName().length() > 7) {
                albumname = albumname.substring(0, 7) + " (" + String.valueOf(album.getCount()) + ")";
            } else {
                albumname = album.getName() + " (" + String.valueOf(album.getCount()) + ")";
            }
            holder.name.setText(albumname);
        } catch (Exception e) {
        }


        // While anything is selected, a tap toggles selection; otherwise it reports a plain click.
        // The row is refreshed at its current position, which inserts may have moved.
        holder.card.setOnClickListener(view -> {
            if (hasSelection()) {
                adjustSelectedCount(album.toggleSelected());
                notifyItemChanged(holder.getAdapterPosition());
                selectionSubject.onNext(album);
            } else {
                clickSubject.onNext(album);
            }
        });

        // A long press always toggles selection, so it is how selection mode starts; returning
        // true consumes the event so the click listener does not also fire.
        holder.card.setOnLongClickListener(view -> {
            adjustSelectedCount(album.toggleSelected());
            notifyItemChanged(holder.getAdapterPosition());
            selectionSubject.onNext(album);
            return true;
        });

    }

    public int insertAlbum(Album album) {
        // binarySearch returns -(insertion point) - 1 for an album it does not find, and ~i
        // reverses that. Example: -3 becomes 2. An equal album found at i gets the new one placed
        // at i.
        int i = Collections.binarySearch(albums, album, AlbumComparator.create(sortField, sortOrder));
        if (i < 0) i = ~i;
        albums.add(i, album);
        // The same index is used for allAlbums, so the two lists stay in step only while they hold
        // the same albums in the same order.
        allAlbums.add(i, album);
        notifyItemInserted(i);

        return i;

    }

    public void filter(String text_filter) {
        try {

            // A null filter throws here, before albums is cleared, so the catch leaves the visible
            // list unchanged.
            String charText = text_filter.toLowerCase(Locale.getDefault());
            albums.clear();
            if (charText.length() == 0) {
                albums.addAll(allAlbums);
            } else {
                for (Album album : allAlbums) {

                    // Matches the text anywhere in the name, ignoring case; "ol" matches
                    // "Holiday".
                    if (album.getName().toLowerCase().contains(charText)) {
                        albums.add(album);
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }


    }

    public static class ViewHolder extends BaseViewHolder {

        public CardView card;

        public ImageView picture;

        public TextView name;

        public RelativeLayout relativelayout_bgselection;

        public ViewHolder(View view) {
            super(view);

            // ButterKnife.bind fills card, picture, name and relativelayout_bgselection through
            // AlbumsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }

        @Override
        public void onThemeChanged(ThemeHelper t) {

        }
    }

}
