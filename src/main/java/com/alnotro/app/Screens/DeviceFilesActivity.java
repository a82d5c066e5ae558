package com.alnotro.app.Screens;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.Arrays;

/**
 * The names of the files in external storage, or in its folder given by the extra "path".
 */
public class DeviceFilesActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File folder = Environment.getExternalStorageDirectory();
		String path = getIntent().getStringExtra("path");
		if ( path != null ) folder = new File(folder, path);
		// A missing folder lists as null, shown as an empty list.
		String[] names = folder.list();
		if ( names == null ) names = new String[0];
		Arrays.sort(names);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
