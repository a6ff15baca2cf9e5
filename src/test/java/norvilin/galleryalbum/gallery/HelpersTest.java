/*
 * Calls helper classes directly and checks what each returns. The helpers are Lottie path
 * keyframes and a point animation, a binder stub, two runnables, an operation switch table, a
 * preference wrapper, the app's FileProvider with its cursor wrapper, an asset-font TextView and a
 * grid that grows to fit its rows. The tests share no state. Only the file provider test needs
 * Fixtures.device(), for the provider roots and the storage permission.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.provider.OpenableColumns;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvilin.galleryalbum.gallery.similardemo.MyCustomGridView;
import norvilin.galleryalbum.gallery.util.CustomTextview;
import norvilin.galleryalbum.gallery.util.LegacyCompatFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdTimeDayPrefs;
import unnamed.BinderStub;
import unnamed.CompatCursorWrapper;
import unnamed.IntentTimeoutRunnable;
import unnamed.OperationSwitchMap;
import unnamed.Operations;
import unnamed.PointListAnimation;
import unnamed.PointPathKeyframe;
import unnamed.ResultPayload;
import unnamed.TargetResultRunnable;

/**
 * The helpers that no screen calls yet, each used as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {

    @Test
    public void pointKeyframeBendsAlongTheSourceControlPointsAndTheListAnimates() {
        // A horizontal move from (0, 0) to (100, 0) over frames 0 to 10.
        Keyframe<PointF> source = new Keyframe<>(new LottieComposition(), new PointF(0, 0), new PointF(100, 0),
                new LinearInterpolator(), 0f, 10f);
        // Both control points at (0, 80) bend the cubic downward: its y is 240·t·(1−t), which
        // peaks at 60 when t = 0.5, past the 50 checked below, while x still ends at 100.
        source.pathCp1 = new PointF(0, 80);
        source.pathCp2 = new PointF(0, 80);
        RectF bounds = new RectF();
        new PointPathKeyframe(new LottieComposition(), source).getPath().computeBounds(bounds, true);
        assertEquals(100, bounds.right, 0.01);
        assertTrue(bounds.bottom > 50);
        Keyframe<PointF> still = new Keyframe<>(new LottieComposition(), new PointF(5, 5), new PointF(5, 5), null, 0f, 10f);
        // Equal start and end points give no path.
        assertNull(new PointPathKeyframe(new LottieComposition(), still).getPath());

        // The composition may be null here, since the animation only interpolates between the two
        // points.
        Keyframe<PointF> move = new Keyframe<>(null, new PointF(0, 0), new PointF(100, 50), new LinearInterpolator(), 0f, 10f);
        BaseKeyframeAnimation<PointF, PointF> animation = new PointListAnimation(Collections.singletonList(move)).createAnimation();
        animation.setProgress(0.5f);
        // Halfway with linear interpolation, (0, 0) to (100, 50) gives (50, 25).
        assertEquals(new PointF(50, 25), animation.getValue());
    }

    @Test
    public void binderStubIsItsOwnInterfaceAndRejectsForeignTransactions() throws Exception {
        BinderStub stub = new BinderStub("gallery.IStub");
        // queryLocalInterface returns the stub itself only for its own descriptor.
        assertSame(stub, stub.queryLocalInterface("gallery.IStub"));
        assertNull(stub.queryLocalInterface("other.IStub"));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("other.IStub");
        Parcel reply = Parcel.obtain();
        // The token names another interface, so the reply carries a SecurityException, which
        // readException rethrows.
        stub.transact(1, data, reply, 0);
        try {
            reply.readException();
            fail("a transaction under another descriptor was taken");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void runnablesFinishTheirCallbacks() {
        boolean[] finished = {false};
        // The runnable calls the callback and logs a timeout naming the intent's action under the
        // tag FirebaseInstanceId.
        new IntentTimeoutRunnable(() -> finished[0] = true, new Intent("gallery.SCAN")).run();
        assertTrue(finished[0]);
        assertEquals("Service took too long to process intent: gallery.SCAN App may get closed.",
                ShadowLog.getLogsForTag("FirebaseInstanceId").get(0).msg);

        List<Object> received = new ArrayList<>();
        ResultPayload payload = new ResultPayload();
        payload.value = "done";
        // The runnable hands the payload's value to the consumer.
        new TargetResultRunnable(received::add, payload).run();
        assertEquals(Collections.singletonList("done"), received);
    }

    @Test
    public void everyOperationHasItsOwnCase() {
        // Each Kind constant minus one indexes the table, and the seven kinds must map to seven
        // different cases, 1 to 7.
        assertEquals(6, OperationSwitchMap.cases[Operations.Kind.FIRST - 1]);
        assertEquals(7, OperationSwitchMap.cases[Operations.Kind.SECOND - 1]);
        assertEquals(3, OperationSwitchMap.cases[Operations.Kind.THIRD - 1]);
        assertEquals(1, OperationSwitchMap.cases[Operations.Kind.FOURTH - 1]);
        assertEquals(2, OperationSwitchMap.cases[Operations.Kind.FIFTH - 1]);
        assertEquals(4, OperationSwitchMap.cases[Operations.Kind.SIXTH - 1]);
        assertEquals(5, OperationSwitchMap.cases[Operations.Kind.SEVENTH - 1]);
    }

    @Test
    public void prefsRoundTripAndFallBackToTheirDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        // Missing keys fall back to null, false and the given default.
        assertNull(AdTimeDayPrefs.getString(app, "name"));
        assertFalse(AdTimeDayPrefs.getBoolean(app, "flag"));
        assertEquals(7, AdTimeDayPrefs.getInt(app, "count", 7));
        AdTimeDayPrefs.putString(app, "name", "gallery");
        AdTimeDayPrefs.putBoolean(app, "flag", true);
        // The setters write to the same store the getters read, so the values round trip.
        AdTimeDayPrefs.putInt(app, "count", 3);
        assertEquals("gallery", AdTimeDayPrefs.getString(app, "name"));
        assertTrue(AdTimeDayPrefs.getBoolean(app, "flag"));
        assertEquals(3, AdTimeDayPrefs.getInt(app, "count", 7));
    }

    @Test
    public void fileProviderSharesAStorageFileWithItsNameAndSize() throws Exception {
        // Clears FileProvider roots left by earlier tests and grants storage access.
        Fixtures.device();
        File picture = Fixtures.picture("DCIM/Camera/shared.jpg", 0xFF3366CC, 64, 48);
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = LegacyCompatFileProvider.getFileUri(app, picture);
        assertEquals("content", uri.getScheme());
        assertEquals("norvilin.galleryalbum.gallery.provider", uri.getAuthority());
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            // Queries on the provider's URIs return a CompatCursorWrapper whose row holds the
            // display name and size.
            assertTrue(cursor instanceof CompatCursorWrapper);
            assertTrue(cursor.moveToFirst());
            assertEquals("shared.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size matches the JPEG's length on disk.
            assertEquals(picture.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void fontViewTakesTheNamedAssetFontAndGridShowsAllRows() {
        Application app = RuntimeEnvironment.getApplication();
        AttributeSet named = Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, "DejaVuSansCondensed.ttf").build();
        AttributeSet missing = Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, "none.ttf").build();
        // An asset font that does not exist leaves the default TextView typeface.
        assertEquals(new TextView(app).getTypeface(), new CustomTextview(app, missing).getTypeface());
        assertNotEquals(new TextView(app).getTypeface(), new CustomTextview(app, named).getTypeface());

        MyCustomGridView grid = new MyCustomGridView(app);
        grid.setNumColumns(2);
        grid.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) items.add("item " + i);
        grid.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, items));
        // 20 items in 2 columns make 10 rows, measured under an AT_MOST limit of 100 px.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        View row = grid.getAdapter().getView(0, null, grid);
        row.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Each column is 100 px wide; the grid must grow to at least ten row heights, past the
        // AT_MOST bound, so every row is shown.
        assertTrue(grid.getMeasuredHeight() >= 10 * row.getMeasuredHeight());
    }
}
