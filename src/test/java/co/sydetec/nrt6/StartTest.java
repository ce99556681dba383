/*
 * Checks the first screen after start: the wallpaper viewer at position 0, titled Wallpapers.
 */
package co.sydetec.nrt6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void opensOnTheWallpaperViewerAtTheFirstImage() {
        assertTrue(shown() instanceof ImageViewFragment);
        assertEquals(0, ((ImageViewFragment) shown()).position);
        assertEquals("Wallpapers", activity.getActionBar().getTitle());
    }
}
