package co.sydetec.nrt6;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * The start. It holds the sections' fragments in its container, opens on the wallpaper viewer,
 * switches sections from the options menu and shows a download tapped in DownloadsFragment.
 */
public class MainActivity extends FragmentActivity
        implements DownloadsFragment.OnDwnldItemSelectedListener {
    /**
     * The numbers onSectionAttached switches on; any other number leaves the title as it is.
     */
    static final int SECTION_WALLPAPERS = 1;
    static final int SECTION_DOWNLOADS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a recreate the restored fragment stays; showing a section here would replace it with
        // the viewer.
        if (savedInstanceState == null) {
            showSection(SECTION_WALLPAPERS);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.section_wallpapers) {
            showSection(SECTION_WALLPAPERS);
            return true;
        }
        if (item.getItemId() == R.id.section_downloads) {
            showSection(SECTION_DOWNLOADS);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSection(int section) {
        Fragment fragment;
        if (section == SECTION_DOWNLOADS) {
            // DownloadsFragment reports its section through onSectionAttached.
            fragment = new DownloadsFragment(section);
        } else {
            Bundle args = new Bundle();
            args.putInt(ImageViewFragment.ARG_POSITION, 0);
            fragment = new ImageViewFragment();
            fragment.setArguments(args);
            // Any section but downloads opens the viewer at position 0, titled by the number
            // given.
            onSectionAttached(section);
        }
        // A download opened in the section left behind is not returned to by Back.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commit() runs later on the main looper, so the container holds the new fragment only
        // after that.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** Names the section shown in the action bar's title. */
    public void onSectionAttached(int number) {
        switch (number) {
            case SECTION_WALLPAPERS:
                setTitle(R.string.title_section1);
                break;
            case SECTION_DOWNLOADS:
                setTitle(R.string.title_section2);
                break;
        }
    }

    @Override
    public void onDwnldItemSelected(ArrayList<String> files, int position) {
        Bundle args = new Bundle();
        args.putString(DwnldIVFrag.ARG_FILE_NAME, files.get(position));
        DwnldIVFrag fragment = new DwnldIVFrag();
        fragment.setArguments(args);
        // On the back stack so Back returns to the list; showSection clears it on a section
        // change.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }
}
