/*
 * Checks that Lists' display, save-name and link tables have equal row counts and equal row
 * lengths. Each link must start with domain_name plus a slash and end with its save name.
 */
package co.sydetec.nrt6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListsTest {

    @Test
    public void audioTablesKeepOneShapeAndEachLinkEndsInItsSaveName() {
        assertEquals(Lists.audio_display.length, Lists.audio_save_name.length);
        assertEquals(Lists.audio_display.length, Lists.audio_links.length);
        for (int row = 0; row < Lists.audio_links.length; row++) {
            assertEquals(Lists.audio_display[row].length, Lists.audio_save_name[row].length);
            assertEquals(Lists.audio_display[row].length, Lists.audio_links[row].length);
            for (int j = 0; j < Lists.audio_links[row].length; j++) {
                String link = Lists.audio_links[row][j];
                // The link is the failure message, so a failing check names the bad entry.
                assertTrue(link, link.startsWith(Lists.domain_name + "/"));
                assertTrue(link, link.endsWith("/" + Lists.audio_save_name[row][j]));
            }
        }
    }
}
