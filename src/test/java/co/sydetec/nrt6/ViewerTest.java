/*
 * Tests the wallpaper viewer. The arrows page through Lists.images_full and wrap; pinch and drag
 * change TouchImageView's matrix, and paging resets it. Save copies the bundled image's bytes into
 * the NRT6 folder, and set-wallpaper uses the bundled resource. Images are told apart by the
 * colour of their middle pixel, and touches are raw MotionEvents dispatched straight to the view.
 */
package co.sydetec.nrt6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ViewerTest extends AppTestBase {

    /** The colour at the middle of a drawable: each bundled wallpaper has its own. */
    private static int colourOf(Drawable drawable) {
        // The cast expects a BitmapDrawable; any other kind of drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int shownColour() {
        return colourOf(((TouchImageView) activity.findViewById(R.id.image_disp)).getDrawable());
    }

    private int bundledColour(int position) {
        return colourOf(activity.getResources().getDrawable(Lists.images_full[position]));
    }

    @Test
    public void arrowsStepThroughTheWallpapersAndWrapAtBothEnds() {
        // From position 0, left wraps to the last image, right from the last wraps back to 0, and
        // a second right reaches 1.
        int last = Lists.images_full.length - 1;
        click(R.id.left_button);
        assertEquals(last, ((ImageViewFragment) shown()).position);
        assertEquals(bundledColour(last), shownColour());
        click(R.id.right_button);
        assertEquals(bundledColour(0), shownColour());
        click(R.id.right_button);
        assertEquals(1, ((ImageViewFragment) shown()).position);
        assertEquals(bundledColour(1), shownColour());
    }

    private static float[] matrixOf(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    private static void touch(TouchImageView view, int action, float... xy) {
        // xy holds one x,y pair per pointer, so four numbers make a two-finger event, and pointer
        // i gets id i.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the values after coords are meta state, button
        // state, x and y precision, device id, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void pinchZoomsDragPansAndPagingShowsTheWholeImageAgain() {
        TouchImageView image = activity.findViewById(R.id.image_disp);
        // The fitted scale is the base against which both the zoom and the later reset are
        // compared.
        float fitted = matrixOf(image)[Matrix.MSCALE_X];
        touch(image, MotionEvent.ACTION_DOWN, 10, 200);
        // The pointer index sits in bits 8 and up, so 1 << 8 marks pointer 1 as the finger going
        // down.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 10, 200, 110, 200);
        // The second finger moves from 110 to 310 in steps of 40 while the first stays at 10, so
        // the fingers spread from 100 to 300 apart.
        for (int x = 150; x <= 310; x += 40) {
            touch(image, MotionEvent.ACTION_MOVE, 10, 200, x, 200);
        }
        touch(image, MotionEvent.ACTION_POINTER_UP | (1 << 8), 10, 200, 310, 200);
        touch(image, MotionEvent.ACTION_UP, 10, 200);
        float[] zoomed = matrixOf(image);
        // A margin of 1.2 times shows that the pinch zoomed in without relying on the detector's
        // exact factor.
        assertTrue(zoomed[Matrix.MSCALE_X] > fitted * 1.2f);

        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // With zoom above 1 and one finger down, the move from 100,100 to 140,130 adds 40 and 30
        // to the translation, since transform scales by 1 first.
        touch(image, MotionEvent.ACTION_MOVE, 140, 130);
        touch(image, MotionEvent.ACTION_UP, 140, 130);
        float[] panned = matrixOf(image);
        assertEquals(zoomed[Matrix.MTRANS_X] + 40, panned[Matrix.MTRANS_X], 0.01);
        assertEquals(zoomed[Matrix.MTRANS_Y] + 30, panned[Matrix.MTRANS_Y], 0.01);

        // Paging is expected to bring back the fitted scale measured before the pinch.
        click(R.id.right_button);
        assertEquals(fitted, matrixOf(image)[Matrix.MSCALE_X], 0.0001);
    }

    @Test
    public void saveWritesTheShownImageIntoTheAppFolder() throws Exception {
        click(R.id.right_button);
        click(R.id.save_button);
        confirm();
        File saved = new File(Environment.getExternalStorageDirectory(), "NRT6/image1.JPEG");
        try (InputStream bundled = activity.getResources().openRawResource(Lists.images_full[1])) {
            // A byte-for-byte match with the raw resource means a re-encoded image would fail this
            // check.
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals("Image saved in /NRT6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutMountedStorageOnlyToasts() {
        // Set after startup, so only the save sees storage removed; the test expects no dialog,
        // only the toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(R.id.save_button);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("External storage is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallSetsTheShownImageAsWallpaper() {
        click(R.id.right_button);
        click(R.id.set_wall);
        confirm();
        // Passes only if the current wallpaper was set from the bundled resource at position 1.
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(Lists.images_full[1]));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
