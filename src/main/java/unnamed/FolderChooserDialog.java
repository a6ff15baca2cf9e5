/*
 * A DialogFragment that browses folders, starting at external storage. The caller creates it with
 * newInstance, sets the title, options and listener, then calls showDialog. onCreateDialog reads
 * those fields, so they must be set first. The field folder holds the current folder and is shared
 * by every method: openFolder sets it and refills the list, open turns a tapped row into the next
 * step, askNewFolder creates inside it, and the positive button reports it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvilin.galleryalbum.gallery.R;

/**
 * Picks a folder under external storage: a tap opens a folder, ".." goes up, select reports the
 * open folder.
 */
public class FolderChooserDialog extends DialogFragment {
    public interface OnFolderSelectedListener {
        void onFolderSelected(String folderPath);
    }

    public FragmentManager fragmentManager;
    public String title;
    /**
     * Both are false unless set: no new-folder row and no folders whose names start with a dot.
     */
    public boolean showNewFolder, showHidden;
    public OnFolderSelectedListener listener;
    /**
     * Start folder, read when the dialog is built.
     */
    public File folder = Environment.getExternalStorageDirectory();
    public ArrayAdapter<String> adapter;

    public static FolderChooserDialog newInstance(FragmentManager fragmentManager) {
        FolderChooserDialog dialog = new FolderChooserDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowNewFolder(boolean showNewFolder) {
        this.showNewFolder = showNewFolder;
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Needs the FragmentManager that newInstance stored.
        show(fragmentManager, "folder_chooser");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Rows hold only names, so the tap handler maps the row text back to an action in open.
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        // Runs after the adapter is created, because openFolder fills it.
        openFolder(folder);
        // Select reports whatever folder is open at that moment and needs a listener set
        // beforehand.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(list)
                .setPositiveButton(R.string.select_folder, (dialog, which) -> listener.onFolderSelected(folder.getPath()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void open(String item) {
        // ".." is listed only when a parent exists, so this branch always gets a parent folder.
        if (item.equals("..")) openFolder(folder.getParentFile());
        else if (item.equals(getString(R.string.new_folder))) askNewFolder();
        else openFolder(new File(folder, item));
    }

    /**
     * Lists the sub-folders; those starting with a dot only when hidden ones are shown.
     */
    public void openFolder(File newFolder) {
        folder = newFolder;
        List<String> names = new ArrayList<>();
        // listFiles gives null for a folder that can't be read; the list then holds only the fixed
        // rows.
        File[] files = folder.listFiles();
        if (files != null)
            for (File file : files)
                if (file.isDirectory() && (showHidden || !file.getName().startsWith(".")))
                    names.add(file.getName());
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        if (showNewFolder) names.add(0, getString(R.string.new_folder));
        // Inserting ".." last at index 0 puts it above the new-folder row. The list reads "..",
        // the new-folder row, then the sub-folders A to Z, ignoring case.
        if (folder.getParentFile() != null) names.add(0, "..");
        // clear and addAll make the ArrayAdapter refresh the ListView.
        adapter.clear();
        adapter.addAll(names);
    }

    public void askNewFolder() {
        final EditText nameEdit = new EditText(requireContext());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.new_folder)
                .setView(nameEdit)
                .setPositiveButton(R.string.ok_action, (dialog, which) -> {
                    File created = new File(folder, nameEdit.getText().toString());
                    // mkdirs also creates missing parents, so a name containing a slash makes
                    // nested folders. When it returns false, for example because the folder
                    // already exists, the list stays as it was.
                    if (created.mkdirs()) openFolder(created);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
