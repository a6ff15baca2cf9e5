/*
 * Chooses the list to page through in onCreate. It is either the static albumMedia filled by
 * setAlbumMedia, or, for the lazy action, a one-item list built from the parcelable "media" extra.
 * The pager adapter, getCurrentMedia and the menu all read that same media list at the pager's
 * current index, so the toolbar title and the edit item follow each page change. A confirmed edit
 * raises the static closeGrid and finishes.
 */
package norvilin.galleryalbum.gallery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;
import norvilin.galleryalbum.gallery.editor.EditorActivity;
import norvilin.galleryalbum.gallery.views.HackyViewPager;

import unnamed.AppConstants;
import unnamed.ThemedActivity;

/**
 * Pages through the album handed over by setAlbumMedia, opened at "position" (VIEW_ALBUM), or
 * shows the one "media" item (VIEW_ALBUM_LAZY). Pictures can be opened in the editor.
 */
public class SingleMediaActivity extends ThemedActivity {
    public static final String ACTION_OPEN_ALBUM_LAZY = "org.horaapps.leafpic.intent.VIEW_ALBUM_LAZY";
    public static final int EDIT_REQUEST = 1;
    /**
     * Raised when the editor saved a new picture, so the grid closes and the albums reload.
     */
    public static boolean closeGrid = false;
    /**
     * album and albumMedia are static, so they outlive this activity and are shared by every
     * instance.
     */
    public static Album album;
    public static ArrayList<Media> albumMedia = new ArrayList<>();

    public HackyViewPager mViewPager;
    public RelativeLayout activityBackground;
    public Toolbar toolbar;
    /**
     * In album mode this is the very list albumMedia pointed at in onCreate; a later setAlbumMedia
     * swaps albumMedia for a new list and leaves this one unchanged.
     */
    public ArrayList<Media> media;

    /**
     * Writes the static fields although it is an instance method; the list is copied, so later
     * changes to the caller's list do not reach the pager.
     */
    public void setAlbumMedia(Album album, ArrayList<Media> list) {
        SingleMediaActivity.album = album;
        albumMedia = new ArrayList<>(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_media);
        ButterKnife.bind(this);
        if (ACTION_OPEN_ALBUM_LAZY.equals(getIntent().getAction()))
            media = new ArrayList<>(Collections.singletonList((Media) getIntent().getParcelableExtra("media")));
        else media = albumMedia;
        mViewPager.setAdapter(new MediaPagerAdapter());
        // Without a "position" extra the first item opens; false skips the scroll animation, and
        // ViewPager clamps an index past the end to the last page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(getCurrentMedia().getName());
                // Makes onPrepareOptionsMenu run again so the edit item matches the new page.
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void setupToolbar() {
        setupBackToolbar(toolbar, getCurrentMedia().getName());
    }

    @Override
    public void updateUiElements() {
        super.updateUiElements();
        toolbar.setBackgroundColor(getPrimaryColor());
        activityBackground.setBackgroundColor(getBackgroundColor());
    }

    public Media getCurrentMedia() {
        // Throws IndexOutOfBoundsException while the list is empty, so every caller needs at least
        // one item.
        return media.get(mViewPager.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_media, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only pictures offer editing; for a video the item is hidden.
        menu.findItem(R.id.action_edit).setVisible(getCurrentMedia().isImage());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_edit) return super.onOptionsItemSelected(item);
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra(AppConstants.EXTRA_IMAGE_PATH, getCurrentMedia().getPath());
        startActivityForResult(intent, EDIT_REQUEST);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the viewer open on the same page.
        if (requestCode == EDIT_REQUEST && resultCode == RESULT_OK) {
            closeGrid = true;
            finish();
        }
    }

    /**
     * One image per item; a video shows its first frame, or the error picture when it has none.
     */
    public class MediaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh ImageView, and destroyItem removes it from the container
            // again.
            ImageView image = new ImageView(container.getContext());
            Glide.with(image).load(media.get(position).getPath()).error(R.drawable.ic_error).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }
}
