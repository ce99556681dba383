package co.sydetec.nrt6;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The rows of DownloadsFragment's list: one file name a row.
 */
public class ListAdapter extends ArrayAdapter<String> {

    public ListAdapter(Context context, ArrayList<String> files) {
        // The platform's one-TextView row layout; ArrayAdapter writes each name into it in list
        // order.
        super(context, android.R.layout.simple_list_item_1, files);
    }
}
