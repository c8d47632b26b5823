/*
 * Stand-in for the obsez filechooser library's com.obsez.android.lib.filechooser.ChooserDialog
 * (the registry doesn't serve it): a dialog that lists a folder's subfolders and the files that
 * pass the filter; a folder opens it, ".." goes up, and a file is handed to the chosen listener.
 */
package com.obsez.android.lib.filechooser;

import android.content.Context;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private File startFile;
    private boolean dirOnly;
    private List<String> extensions;
    private Result result;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> names;
    private AlertDialog dialog;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /** The folder to start in; null starts at the top of the shared storage. */
    public ChooserDialog withStartFile(String startFile) {
        this.startFile = startFile == null ? null : new File(startFile);
        return this;
    }

    /** With dirOnly only folders are listed; else files ending in one of the extensions (all files if none). */
    public ChooserDialog withFilter(boolean dirOnly, String... extensions) {
        this.dirOnly = dirOnly;
        this.extensions = new ArrayList<>();
        for (String extension : extensions) {
            this.extensions.add(extension.toLowerCase(Locale.US));
        }
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        ListView list = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File chosen = entries.get(position);
            if (chosen.isDirectory()) {
                open(chosen);
            } else {
                dialog.dismiss();
                if (result != null) result.onChoosePath(chosen.getAbsolutePath(), chosen);
            }
        });
        dialog = new AlertDialog.Builder(context).setView(list).setNegativeButton(android.R.string.cancel, null).create();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) build();
        File start = startFile != null ? startFile : Environment.getExternalStorageDirectory();
        open(start.isDirectory() ? start : start.getParentFile());
        dialog.show();
        return this;
    }

    private void open(File folder) {
        entries.clear();
        names.clear();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    entries.add(file);
                    names.add(file.getName() + "/");
                } else if (!dirOnly && accepts(file)) {
                    entries.add(file);
                    names.add(file.getName());
                }
            }
        }
        dialog.setTitle(folder.getAbsolutePath());
    }

    private boolean accepts(File file) {
        if (extensions == null || extensions.isEmpty()) return true;
        String name = file.getName().toLowerCase(Locale.US);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && extensions.contains(name.substring(dot + 1));
    }
}
