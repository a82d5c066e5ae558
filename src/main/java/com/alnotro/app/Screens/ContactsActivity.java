/*
 * Lists the contacts' display names in ascending order, but only once reading contacts is granted.
 * onCreate shows the list at once if the permission is held. Otherwise it asks for it and leaves
 * the list with no adapter until a granted result arrives in onRequestPermissionsResult.
 */
package com.alnotro.app.Screens;

import android.Manifest;
import android.app.ListActivity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.SimpleCursorAdapter;

/**
 * The contacts' display names in a list, once reading contacts is allowed.
 */
public class ContactsActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ( checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ) {
			showContacts();
		} else {
			requestPermissions(new String[]{ Manifest.permission.READ_CONTACTS }, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is read, since one permission was asked. An empty array, as on a
		// cancelled request, or a denial leaves the list without an adapter.
		if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) showContacts();
	}

	void showContacts() {
		// _ID is included because SimpleCursorAdapter needs an _id column, even though only the
		// display name is shown.
		String[] columns = new String[]{ ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };
		setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
				getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, columns, null, null,
						ContactsContract.Contacts.DISPLAY_NAME + " ASC"),
				new String[]{ ContactsContract.Contacts.DISPLAY_NAME }, new int[]{ android.R.id.text1 }, 0));
	}
}
