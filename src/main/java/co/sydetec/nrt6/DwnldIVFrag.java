/*
 * Shows one image from the app's folder on external storage in a zoomable view and can make it the
 * wallpaper after a yes/no dialog. The file name arrives in the arguments under ARG_FILE_NAME.
 * onStart decodes that file into bitmap, and setWallpaper later reuses that same bitmap. The
 * wallpaper button is wired in initListeners, which onStart calls before loading the image.
 */
package co.sydetec.nrt6;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class DwnldIVFrag extends Fragment {
    TouchImageView imgv;
    View rootView;
    int mCurrentPosition = -1;
    static final String ARG_FILE_NAME = "file_name";
    String file_name;
    /**
     * Holds the image decoded in onStart. setWallpaper reads it, so it reflects the file named in
     * the arguments.
     */
    Bitmap bitmap;
    private ImageButton set_wall;
    private static int btn = 0;
    private static final int btn_left = 1;
    private static final int btn_right = 2;
    private ImageButton left_button;
    private ImageButton right_button;
    private ImageButton save_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(ARG_FILE_NAME);
        }
        rootView = inflater.inflate(R.layout.fragment_d_imageview, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. setOnClickListener replaces any earlier listener, so repeated
        // starts do not stack handlers.
        initListeners();
        Bundle args = getArguments();
        if (args != null) {
            file_name = args.getString(ARG_FILE_NAME);
            // The folder part is built the same way as in DownloadsFragment.list_Files, so a name
            // taken from that list resolves to the same file here.
            String file_path = Environment.getExternalStorageDirectory()+File.separator+
                    this.getActivity().getString(R.string.dir_name)+
                    File.separator+file_name;
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, and that
            // null is what bitmap then holds.
            bitmap = BitmapFactory.decodeFile(file_path);
            imgv = rootView.findViewById(R.id.image_disp);
            imgv.setImageBitmap(bitmap);

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initListeners(){
        set_wall = rootView.findViewById(R.id.set_wall);
        set_wall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog_setwall();
            }
        });
    }

    public void dialog_setwall(){
        // Only Yes acts. No has an empty handler and just lets the dialog dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_setwall)
                .setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setWallpaper();
                    }
                })
                .setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setTitle(R.string.wall);
        builder.create().show();
    }


    /**
     * Works on the bitmap decoded in onStart, so it only has an image to use after onStart has
     * run. Any exception from WallpaperManager, such as an IOException, is printed and shown as
     * err_wall_set instead of the success toast.
     */
    public void setWallpaper(){
        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(getActivity());
        try {
            myWallpaperManager.setBitmap(bitmap);
            Toast.makeText(getActivity(), getActivity().getString(R.string.wall_set)
                    , Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getActivity().getString(R.string.err_wall_set)
                    , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED. A read-only mount and every other state both toast
     * ext_storage_miss and return false.
     */
    public boolean ExtMemAvailable(){
        boolean mExternalStorageAvailable = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(Environment.getExternalStorageState())) {
            Toast.makeText(getActivity(),R.string.ext_storage_miss,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(),R.string.ext_storage_miss,
                    Toast.LENGTH_SHORT).show();
        }
        return mExternalStorageAvailable;
    }
}
