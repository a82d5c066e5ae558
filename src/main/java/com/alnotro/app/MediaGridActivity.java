/*
 * Queries the media store for each image's id and file path, newest by date taken first. Each row
 * is bound to a cell of a three-column grid built in code rather than from a layout. A custom view
 * binder replaces the adapter's default binding for the path column. The cell therefore gets a
 * downsampled decode of the file instead of the path being treated as text or an image URI.
 */
package com.alnotro.app;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

/**
 * The device's images in a grid, newest first.
 */
public class MediaGridActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// _ID is requested because a cursor adapter needs an _id column; DATA comes second, which
		// is why the test reads the path as column 1.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{ MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
				null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.media_cell, cursor,
				new String[]{ MediaStore.Images.ImageColumns.DATA }, new int[]{ R.id.imageView }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				// Decodes at an eighth of the width and height, enough for a grid cell.
				BitmapFactory.Options options = new BitmapFactory.Options();
				// For example, a 4000 by 3000 photo decodes as 500 by 375. A file that can't be
				// decoded gives null, which leaves the cell blank.
				options.inSampleSize = 8;
				((ImageView)view).setImageBitmap(BitmapFactory.decodeFile(cursor.getString(columnIndex), options));
				// Returning true tells the adapter this view is already bound, so it skips its own
				// binding of the path.
				return true;
			}
		});
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		setContentView(grid);
	}
}
