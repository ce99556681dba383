/*
 * Pages through the bundled wallpapers in Lists.images_full one at a time in a zoomable view.
 * Buttons step left or right, save the current image to the app's folder on external storage, or
 * set it as the wallpaper. The current index lives in position: onStart takes it from the
 * arguments or from mCurrentPosition, the arrow handlers wrap it around the array, and onStop and
 * onSaveInstanceState keep it. Saving and setting the wallpaper each go through a yes/no dialog
 * and use the image at position when Yes is tapped. onStart also creates an interstitial ad and
 * requests it.
 */
package co.sydetec.nrt6;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageViewFragment extends Fragment {
    TouchImageView imgv;
    View rootView;
    /**
     * -1 means no index has been kept yet, so onStart falls back to the index in the arguments.
     */
    int mCurrentPosition = -1;
    static final String ARG_POSITION = "position";
    /**
     * Index into Lists.images_full. The arrow handlers keep it within 0 to length-1.
     */
    int position;
    private ImageButton set_wall;
    private static int btn = 0;
    private static final int btn_left = 1;
    private static final int btn_right = 2;
    private ImageButton left_button;
    private ImageButton right_button;

    private ImageButton save_button;

    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The restored value goes into mCurrentPosition, which onStart shows in place of the
            // position from the arguments.
            mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
        }
        rootView = inflater.inflate(R.layout.fragment_imageview, container, false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. Each setOnClickListener replaces the previous listener on the same
        // button.
        initListeners();
        Bundle args = getArguments();
        if (args != null) {
            // The arguments give the first image. After a stop, the image paged to stays.
            position = mCurrentPosition == -1 ? args.getInt(ARG_POSITION) : mCurrentPosition;
            imgv = rootView.findViewById(R.id.image_disp);
            // The position must be a valid index into Lists.images_full.
            imgv.setImageResource(Lists.images_full[position]);
        }

        // Prepare the interstitial ad
        interstitial = new InterstitialAd(getActivity());
        // The ad unit id comes from a string resource. A new ad object is created and a load is
        // requested on every start.
        interstitial.setAdUnitId(getString(R.string.inter_ad_unit_id));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the index that was paged to, so the next onStart of this instance shows that image
        // instead of the one in the arguments.
        mCurrentPosition = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back after re-creation.
        outState.putInt(ARG_POSITION, position);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initListeners(){
        // All four buttons act on the shared position field, so saving and setting the wallpaper
        // always use the image currently shown.
        right_button = rootView.findViewById(R.id.right_button);
        right_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                right_btn_click();
            }
        });
        left_button = rootView.findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                left_btn_click();
            }
        });

        save_button = rootView.findViewById(R.id.save_button);
        save_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The dialog opens only when storage is mounted writable. Otherwise
                // ExtMemAvailable has already shown ext_storage_miss.
                if(ExtMemAvailable())
                    dialog_copyImage();
            }
        });

        set_wall = rootView.findViewById(R.id.set_wall);
        set_wall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog_setwall();
            }
        });
    }

    public void right_btn_click(){
        // Wraps from the last image to the first. With 3 images, position 2 goes to 0, and 0 or 1
        // simply go up by one.
        if ((position+1) == Lists.images_full.length) {
            position = 0;

        } else {
            ++position;
        }
        // Zoom is reset before the new image is set, so it does not open at the previous image's
        // zoom level.
        imgv.resetZoom();
        imgv.setImageResource(Lists.images_full[position]);

    }

    public void left_btn_click(){
        // Wraps from the first image to the last. With 3 images, position 0 goes to 2.
        if (position == 0) {
            position = (Lists.images_full.length - 1);
        } else {
            --position;
        }
        imgv.resetZoom();
        imgv.setImageResource(Lists.images_full[position]);
    }

    public void dialog_copyImage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_save_image)
                .setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        copyImageToSD();
                    }
                })
                .setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setTitle(R.string.save);
        builder.create().show();
    }

    private void copyImageToSD() {
        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + File.separator
                    + getActivity().getString(R.string.dir_name);
            File file = new File(mPath);
            // Creates the folder and any missing parents, leaving an existing folder as it is. If
            // creation fails, the error surfaces when the stream below is opened and lands in the
            // catch.
            file.mkdirs();
            // The file is named from the index, so position 1 gives image1.JPEG. FileOutputStream
            // truncates an existing file, so saving the same image again overwrites it.
            FileOutputStream out = new FileOutputStream(file.getPath() + File.separator
                    + "image" + position + ".JPEG");
            // Opened after the output, so a failure to open that leaves no stream open.
            InputStream in = getResources().openRawResource(Lists.images_full[position]);
            // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buff = new byte[1024];
            int read = 0;

            try {
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } finally {
                // Runs even when a read or write throws. That exception then reaches the outer
                // catch and shows err_saved.
                in.close();
                out.close();
            }
            // Shown only after a completed copy. A failed one shows err_saved alone.
            Toast.makeText(getActivity(), getActivity().getString(R.string.saved)
                    + File.separator + getActivity().getString(R.string.dir_name)
                    , Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getActivity().getString(R.string.err_saved)
                    , Toast.LENGTH_SHORT).show();
        }
    }

    public void dialog_setwall(){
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
     * Passes the resource id straight to WallpaperManager, so nothing is decoded in this class.
     * Any failure is printed and shown as err_wall_set.
     */
    public void setWallpaper(){
        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(getActivity());
        try {
            myWallpaperManager.setResource(Lists.images_full[position]);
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
