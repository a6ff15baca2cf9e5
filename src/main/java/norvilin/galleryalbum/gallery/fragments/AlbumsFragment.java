/*
 * onCreateView builds a two-column grid around AlbumsAdapter. Taps on albums go to
 * MainActivity.openAlbum, and every selection change refreshes the toolbar title. displayAlbums
 * streams albums from MediaLoader on an io thread into the adapter on the main thread, dropping
 * any load still running, then shows MainActivity's placeholder when none arrived. The options
 * menu feeds the search text to the adapter's filter and sets selection, sort field and sort
 * order.
 */
package norvilin.galleryalbum.gallery.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.adapters.AlbumsAdapter;

import unnamed.MediaLoader;
import unnamed.SortingMode;
import unnamed.SortingOrder;

/**
 * The albums screen: the media store's albums, or the hidden ones, in AlbumsAdapter.
 */
public class AlbumsFragment extends Fragment {
    public AlbumsAdapter adapter;
    /**
     * Remembers which set was asked for, so onCreateView and refreshAlbums load the same one.
     */
    public boolean hidden = false;
    /**
     * The running load; it is disposed before each new one, so two loads never insert into the
     * same list.
     */
    public Disposable loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The grid starts sorted by name in ascending order.
        adapter = new AlbumsAdapter(requireContext(), SortingMode.NAME, SortingOrder.ASCENDING);
        recyclerView.setAdapter(adapter);
        adapter.getClickObservable().subscribe(album -> getMainActivity().openAlbum(album));
        adapter.getSelectionObservable().subscribe(album -> updateTitle());
        displayAlbums(hidden);
        return recyclerView;
    }

    public MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    /**
     * The toolbar shows the selection count while albums are selected; its icon then clears it.
     */
    public void updateTitle() {
        if (adapter.hasSelection())
            getMainActivity().setToolbarTitleAndClick(String.valueOf(adapter.getSelectedCount()), GoogleMaterial.Icon.gmd_check, view -> adapter.deselectAll());
        else getMainActivity().setupToolbar();
    }

    public void displayAlbums(boolean hidden) {
        this.hidden = hidden;
        // Before the view exists only the flag is stored; onCreateView performs the load.
        if (adapter == null) return;
        if (loading != null) loading.dispose();
        // Cleared before streaming so albums of the previous load do not stay.
        adapter.clearAlbums();
        // Uses the application context rather than the activity's. Only completion updates the
        // placeholder; an error just prints the stack trace and leaves the placeholder as it was.
        loading = MediaLoader.loadAlbums(requireContext().getApplicationContext(), hidden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::insertAlbum, Throwable::printStackTrace,
                        () -> getMainActivity().setPlaceholderVisible(adapter.getItemCount() == 0));
    }

    public void refreshAlbums() {
        displayAlbums(hidden);
    }

    /**
     * Back first clears a selection; false when there was none.
     */
    public boolean handleBackPressed() {
        if (!adapter.hasSelection()) return false;
        adapter.deselectAll();
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_albums, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_action).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Filters on every keystroke; submit returns false and leaves the SearchView's own
                // handling in place.
                adapter.filter(text);
                return true;
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The field items in the order of the SortingMode values.
        int[] fieldItems = {R.id.name_sort_mode, R.id.date_taken_sort_mode, R.id.size_sort_mode, R.id.numeric_sort_mode};
        // getValue is used as the index: 2 checks size_sort_mode, and a value outside 0 to 3 would
        // throw ArrayIndexOutOfBoundsException.
        menu.findItem(fieldItems[adapter.getSortField().getValue()]).setChecked(true);
        menu.findItem(R.id.ascending_sort_order).setChecked(adapter.getSortOrder() == SortingOrder.ASCENDING);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each tap on the ascending item flips between ascending and descending; ids not matched
        // here go to the fragment's default handling.
        if (id == R.id.select_all) adapter.selectAll();
        else if (id == R.id.name_sort_mode) adapter.setSortField(SortingMode.NAME);
        else if (id == R.id.date_taken_sort_mode) adapter.setSortField(SortingMode.DATE);
        else if (id == R.id.size_sort_mode) adapter.setSortField(SortingMode.SIZE);
        else if (id == R.id.numeric_sort_mode) adapter.setSortField(SortingMode.NUMERIC);
        else if (id == R.id.ascending_sort_order)
            adapter.setSortOrder(adapter.getSortOrder() == SortingOrder.ASCENDING ? SortingOrder.DESCENDING : SortingOrder.ASCENDING);
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
