/*
 * Lists the file names found in the app's folder on external storage and passes a tapped name's
 * position back to the host activity. onAttach binds the host as the listener and reports the
 * section to MainActivity, so the host must be a MainActivity that also implements
 * OnDwnldItemSelectedListener. onStart rebuilds the list every time the fragment becomes visible.
 * list_Files fills dList, and the click listener later hands that list to the callback together
 * with the tapped index.
 */
package co.sydetec.nrt6;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class DownloadsFragment  extends Fragment {
    /**
     * Section index reported to MainActivity. It stays 0 when the no-argument constructor is used
     * and no arguments are set.
     */
    int selected_frag;
    /**
     * Set in onAttach. It is used only by the item click listener, which can fire only after
     * attach.
     */
    OnDwnldItemSelectedListener mCallback;
    ListView listView;
    View rootView;
    /**
     * Names in the order listFiles returned them. The adapter is built from this same list, so a
     * row position indexes straight into it.
     */
    ArrayList<String> dList;
    static final String ARG_SECTION = "section";

    public DownloadsFragment(){}
    /**
     * The position is stored here and in the arguments, which the system hands back when it
     * re-creates the fragment. onAttach later reports it to MainActivity as the current section.
     */
    public DownloadsFragment(int position){
        selected_frag = position;
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION, position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_downloads, container, false);
        return rootView;
    }
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here, with a message that names
            // the missing interface.
            mCallback = (OnDwnldItemSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnDwnldItemSelectedListener");
        }
        // Arguments take precedence over the field, so a re-created instance built through the
        // no-argument constructor still reports the right section.
        if (getArguments() != null)
            selected_frag = getArguments().getInt(ARG_SECTION);
        ((MainActivity) activity).onSectionAttached(selected_frag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so files that appear in the folder meanwhile show up when the user
        // comes back.
        list_Files();
    }

    public interface OnDwnldItemSelectedListener {
        public void onDwnldItemSelected(ArrayList<String> files, int position);
    }

    /**
     * A missing, empty or unlistable folder shows the no_dwnld message. Any exception is printed
     * and the view is left unchanged.
     */
    public  void list_Files(){
        try{
            String path = Environment.getExternalStorageDirectory()+File.separator+
                    this.getActivity().getString(R.string.dir_name);
            File f = new File(path);
            if( f.exists() ){
                File[] files = f.listFiles();
                // A fresh list on each call. The listener reads the field when a click happens, so
                // it always sees the latest list.
                dList = new ArrayList<String>();
                if(files != null && files.length > 0){
                    for (int i=0; i < files.length; i++){
                        dList.add(files[i].getName());
                    }
                    // Views are looked up through the activity, not rootView, so the fragment's
                    // layout must already be in the activity's view tree.
                    TextView tv_path = getActivity().findViewById(R.id.tv_path);
                    tv_path.setText(path+" :");
                    ListAdapter adapter = new ListAdapter(getActivity(),dList);
                    listView = getActivity().findViewById(R.id.list);
                    listView.setAdapter(adapter);
                    // The listener is attached only when there are rows to click.
                    setListener();
                }
                else{
                    TextView tv_path = getActivity().findViewById(R.id.tv_path);
                    tv_path.setText(R.string.no_dwnld);
                }
            }
            else {
                TextView tv_path = getActivity().findViewById(R.id.tv_path);
                tv_path.setText(R.string.no_dwnld);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setListener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Hands over the whole list and the index, so the receiver resolves the name as
                // files.get(position).
                mCallback.onDwnldItemSelected(dList, position);
            }
        });
    }
}
