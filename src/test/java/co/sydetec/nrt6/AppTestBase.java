/*
 * Shared base for the app's Robolectric tests. Before each test it marks external storage mounted
 * and starts MainActivity through its full lifecycle. Its helpers act on the screen and then idle
 * the main looper, so that posted work finishes before the test checks the result.
 */
package co.sydetec.nrt6;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts MainActivity as the app starts, with external storage mounted, and drives its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    MainActivity activity;

    @Before
    public void startApp() {
        // Set before the activity starts, so the first screen sees storage mounted; a test that
        // needs another state changes it afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The fragment now in R.id.container, which MainActivity replaces on each section change and
     * each opened download.
     */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper, such as a committed fragment transaction,
        // so shown() sees the new fragment.
        shadowOf(getMainLooper()).idle();
    }

    void chooseSection(int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        shadowOf(getMainLooper()).idle();
    }

    /** Answers Yes in the dialog shown last. */
    void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(getMainLooper()).idle();
    }
}
