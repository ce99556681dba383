/*
 * Tests the downloads section against files on Robolectric's external storage. downloadTwo writes
 * two JPEGs of different heights into the NRT6 folder. The tests expect the list to show their
 * names, a tap to open that file, Back to return to the list, and set-wallpaper to use the opened
 * file. The heights tell the two files apart, both in the shown image and in the wallpaper.
 */
package co.sydetec.nrt6;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DownloadsTest extends AppTestBase {

    private File folder() {
        return new File(Environment.getExternalStorageDirectory(), "NRT6");
    }

    /** Writes a.jpg, 10 pixels high, and b.jpg, 30 high, into the app folder. */
    private void downloadTwo() throws Exception {
        // mkdirs also creates any missing parent folders and does nothing if the folder already
        // exists.
        folder().mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
                // Both files are 20 wide; only the height differs, so heightOf(name) later tells
                // which file was decoded.
                Bitmap.createBitmap(20, heightOf(name), Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    private static int heightOf(String name) {
        return name.equals("b.jpg") ? 30 : 10;
    }

    private ListView openDownloads() {
        chooseSection(R.id.section_downloads);
        assertTrue(shown() instanceof DownloadsFragment);
        assertEquals("Downloads", activity.getTitle());
        return activity.findViewById(R.id.list);
    }

    private String heading() {
        return ((TextView) activity.findViewById(R.id.tv_path)).getText().toString();
    }

    @Test
    public void downloadsListsTheFilesInTheAppFolder() throws Exception {
        downloadTwo();
        ListAdapter rows = (ListAdapter) openDownloads().getAdapter();
        assertEquals(folder().getPath() + " :", heading());
        assertEquals(2, rows.getCount());
        // Compared as sets so the test does not depend on the order of the rows.
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpg")),
                new HashSet<>(Arrays.asList(rows.getItem(0), rows.getItem(1))));
    }

    @Test
    public void aMissingOrEmptyFolderShowsNoDownloads() {
        // First with no folder at all, then with an empty one; leaving and reopening the section
        // makes it read the folder again.
        openDownloads();
        assertEquals("Nothing downloaded yet", heading());
        folder().mkdirs();
        chooseSection(R.id.section_wallpapers);
        openDownloads();
        assertEquals("Nothing downloaded yet", heading());
    }

    /** Taps the second row and returns the name of its file. */
    private String openSecondRow() {
        ListView list = openDownloads();
        // Position 1 is whichever file the adapter put second, so the name is read back from the
        // adapter rather than assumed.
        shadowOf(list).performItemClick(1);
        shadowOf(getMainLooper()).idle();
        return (String) list.getAdapter().getItem(1);
    }

    @Test
    public void tappingARowShowsThatFileAndBackReturnsToTheList() throws Exception {
        downloadTwo();
        String name = openSecondRow();
        assertEquals(name, shown().getArguments().getString(DwnldIVFrag.ARG_FILE_NAME));
        // The drawable's height is 10 for a.jpg and 30 for b.jpg, which shows that the tapped file
        // itself was decoded.
        assertEquals(heightOf(name), ((TouchImageView) activity.findViewById(R.id.image_disp))
                .getDrawable().getIntrinsicHeight());
        // onDwnldItemSelected added the viewer to the back stack, so Back pops back to
        // DownloadsFragment.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof DownloadsFragment);
        assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void setWallSetsTheOpenedDownloadAsWallpaper() throws Exception {
        downloadTwo();
        String name = openSecondRow();
        click(R.id.set_wall);
        confirm();
        // Reads the bitmap that Robolectric's WallpaperManager shadow recorded for the system
        // wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(heightOf(name), wallpaper.getHeight());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
