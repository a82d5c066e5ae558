package com.alnotro.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A MediaStore or contacts provider for the tests: one in-memory table with the columns that the
 * screens ask for.
 */
public class RowsProvider extends ContentProvider {
	private SQLiteDatabase db;
	// Every cursor handed out, so a test can see that each is closed
	final List<Cursor> cursors = new ArrayList<>();

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE rows (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT,"
				+ " datetaken INTEGER, mime_type TEXT, display_name TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = db.query("rows", projection, selection, selectionArgs, null, null, sortOrder);
		cursors.add(cursor);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		db.insert("rows", null, values);
		return uri;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
