/*
 * Drives the main screen under Robolectric with native graphics, so real pixels can be read from
 * cell bitmaps. The cells hex1 to hex6 each start a feature: the newest image and the media grid,
 * the contacts list, two file lists, an invite chooser and ad removal. Fake content providers
 * supply the rows the screens query. Helpers at the end open a screen from a cell click, read list
 * rows and sample bitmaps. The @After step empties the static set of owned products so that a
 * purchase never carries over between tests.
 */
package com.alnotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ListActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotro.app.Screens.AboutActivity;
import com.alnotro.app.Screens.ContactsActivity;
import com.alnotro.app.Screens.DeviceFilesActivity;
import com.alnotro.stubs.AdService;
import com.alnotro.stubs.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenActivityTest {
	/**
	 * The six cell ids in screen order; each cell holds a text1 label, an icon and an imageView.
	 */
	private static final int[] CELLS = { R.id.hex1, R.id.hex2, R.id.hex3, R.id.hex4, R.id.hex5, R.id.hex6 };

	@After
	public void forgetPurchases() {
		// OWNED is static and outlives each test, so without this the ad-removal purchase from one
		// test would turn ads off in the next.
		BillingService.OWNED.clear();
	}

	@Test
	public void opensWithTitleAndSixHexagonCells() {
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof TheApp);
		assertEquals("What to share", activity.getTitle());
		for (int id : CELLS) {
			View cell = activity.findViewById(id);
			assertFalse(((TextView)cell.findViewById(R.id.text1)).getText().toString().isEmpty());
			assertEquals(View.VISIBLE, cell.findViewById(R.id.icon).getVisibility());
			ImageView image = cell.findViewById(R.id.imageView);
			assertNotNull(image.getColorFilter());
			Bitmap hexagon = cellBitmap(activity, id);
			// A transparent corner and an opaque centre show the image is masked to a hexagon
			// rather than filling its square.
			assertEquals(0, Color.alpha(hexagon.getPixel(0, 0)));
			assertEquals(255, Color.alpha(hexagon.getPixel(hexagon.getWidth() / 2, hexagon.getHeight() / 2)));
		}
	}

	@Test
	public void photoCellShowsNewestImageAndOpensGridNewestFirst() throws Exception {
		// Registers the fake rows provider under the media authority, so the screens' image
		// queries read the rows inserted here.
		RowsProvider media = Robolectric.setupContentProvider(RowsProvider.class, "media");
		File older = image("older", Color.BLUE), newer = image("newer", Color.RED);
		media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageRow(older, 1000));
		// The older row goes in first, so only the date-taken sort, 2000 before 1000, can put the
		// red image first.
		media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageRow(newer, 2000));
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		assertEquals(Color.RED, centre(cellBitmap(activity, R.id.hex1)));
		// The cursor from the main screen's query is closed once the cell image is set.
		assertTrue(media.cursors.get(0).isClosed());

		MediaGridActivity grid = openFrom(activity, R.id.hex1, MediaGridActivity.class);
		Adapter adapter = ((android.widget.AdapterView<?>)content(grid)).getAdapter();
		assertEquals(2, adapter.getCount());
		// Column 1 is DATA, because the grid queries _ID then DATA; row 0 holding the newer file
		// confirms the newest-first order.
		assertEquals(newer.getPath(), ((Cursor)adapter.getItem(0)).getString(1));
	}

	@Test
	public void contactsCellAsksToReadContactsThenListsTheirNames() {
		// Rows carry only display_name, the one column the contacts list shows.
		ContentProvider contacts = Robolectric.setupContentProvider(RowsProvider.class, "com.android.contacts");
		for (String name : new String[]{ "Bea", "Al" }) {
			ContentValues row = new ContentValues();
			row.put("display_name", name);
			contacts.insert(android.provider.ContactsContract.Contacts.CONTENT_URI, row);
		}
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		ContactsActivity screen = openFrom(activity, R.id.hex2, ContactsActivity.class);
		// Without the permission, the screen has asked for it and set no adapter yet.
		assertNull(screen.getListAdapter());
		assertEquals(Manifest.permission.READ_CONTACTS,
				shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

		// Robolectric doesn't answer permission requests, so the test grants the permission and
		// then delivers the result itself; 0 is PERMISSION_GRANTED.
		shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		screen.onRequestPermissionsResult(0, new String[]{ Manifest.permission.READ_CONTACTS }, new int[]{ 0 });
		// Al comes before Bea though it was inserted after it, because of the ascending
		// display-name sort.
		assertEquals("Al", listed(screen, 0));
		assertEquals("Bea", listed(screen, 1));
	}

	@Test
	public void filesCellsListExternalStorageAndTheAppFolder() throws Exception {
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		// Nothing exists yet, so the folder lists as null and the screen shows zero rows.
		assertEquals(0, openFrom(activity, R.id.hex4, DeviceFilesActivity.class).getListAdapter().getCount());

		File root = Environment.getExternalStorageDirectory();
		File folder = new File(root, "Alnotro-Files");
		assertTrue(folder.mkdirs());
		assertTrue(new File(root, "notes.txt").createNewFile());
		assertTrue(new File(folder, "shared.txt").createNewFile());
		DeviceFilesActivity files = openFrom(activity, R.id.hex3, DeviceFilesActivity.class);
		assertEquals(2, files.getListAdapter().getCount());
		// String order compares character codes, so "Alnotro-Files" with upper-case A sorts before
		// "notes.txt".
		assertEquals("Alnotro-Files", listed(files, 0));
		assertEquals("notes.txt", listed(files, 1));
		DeviceFilesActivity appFolder = openFrom(activity, R.id.hex4, DeviceFilesActivity.class);
		// The same screen, opened from cell four, lists only the subfolder's one file.
		assertEquals(1, appFolder.getListAdapter().getCount());
		assertEquals("shared.txt", listed(appFolder, 0));
	}

	@Test
	public void inviteCellOpensShareChooserWithText() {
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		activity.findViewById(R.id.hex5).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, which is read back from its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
	}

	@Test
	public void adsStayUntilRemovalIsPaidThenCellSixEmpties() {
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		TheApp app = (TheApp)activity.getApplication();
		// A view tagged with AdService.TAG in the window's tree shows ads were added at start.
		assertNotNull(activity.getWindow().getDecorView().findViewWithTag(AdService.TAG));
		View cell = activity.findViewById(R.id.hex6);
		// The click starts a purchase, but nothing is owned yet, so ads stay on and the cell keeps
		// its listener.
		cell.performClick();
		assertTrue(app.getAdStatus());
		assertTrue(cell.hasOnClickListeners());

		// Marks the ad-removal product as owned, as a finished purchase would, so getAdStatus
		// turns false.
		BillingService.OWNED.add(TheApp.AD_REMOVAL);
		assertFalse(app.getAdStatus());
		// Cells are rebuilt by hand; with ads off, cell six hides its label and icon and loses its
		// click listener.
		activity.setupHexCells();
		assertEquals(View.GONE, cell.findViewById(R.id.text1).getVisibility());
		assertEquals(View.GONE, cell.findViewById(R.id.icon).getVisibility());
		assertFalse(cell.hasOnClickListeners());
	}

	@Test
	public void menuOpensAboutWithLabelAndVersion() {
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.about);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		// The About screen is built from the same intent the menu click started.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals("Share 1.0", ((TextView)content(about)).getText().toString());
	}

	@Test
	public void finishedDownloadRebuildsCellsWithOneReceiver() throws Exception {
		RowsProvider media = Robolectric.setupContentProvider(RowsProvider.class, "media");
		ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(MainScreenActivity.class).setup();
		// A pause and resume come before the count, so a count of one also holds after the screen
		// resumes.
		controller.pause().resume();
		MainScreenActivity activity = controller.get();
		int receivers = 0;
		// Only receivers whose filter has the download-complete action are counted; other
		// receivers are ignored.
		for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
			if ( wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) ) receivers++;
		}
		assertEquals(1, receivers);

		media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageRow(image("download", Color.RED), 3000));
		// The image was inserted after the screen was built, so the cell still shows the colour it
		// had with no images until something rebuilds it.
		assertEquals(0xFF4A90A4, centre(cellBitmap(activity, R.id.hex1)));
		assertTrue(media.cursors.get(0).isClosed());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		// Broadcasts are delivered on the main looper, so idling it runs the receiver, whose
		// callback rebuilds the cells and picks up the red image.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, centre(cellBitmap(activity, R.id.hex1)));
	}

	private static <T extends Activity> T openFrom(Activity activity, int cell, Class<T> screen) {
		// Clicks the cell, checks the started intent targets the expected class, then sets up that
		// screen with the same intent so extras such as path reach it.
		activity.findViewById(cell).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static View content(Activity activity) {
		// The first child of the content frame is the view the activity passed to setContentView.
		return ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String listed(ListActivity screen, int position) {
		// Asks the adapter for a fresh row view, with nothing to recycle, and reads its text1.
		View row = screen.getListAdapter().getView(position, null, screen.getListView());
		return ((TextView)row.findViewById(android.R.id.text1)).getText().toString();
	}

	private static Bitmap cellBitmap(Activity activity, int cell) {
		ImageView image = activity.findViewById(cell).findViewById(R.id.imageView);
		// Expects a BitmapDrawable; a cell given another drawable type fails here with a
		// ClassCastException.
		return ((BitmapDrawable)image.getDrawable()).getBitmap();
	}

	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** A landscape photo in one colour, which the cell must crop to a square. */
	private static File image(String name, int color) throws Exception {
		// Every pixel is one colour, so the centre sample is that colour whichever part the cell
		// keeps.
		Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// The temp file's path becomes the row's DATA, the path the screens decode images from.
		File file = File.createTempFile(name, ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static ContentValues imageRow(File file, long dateTaken) {
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
		// DATE_TAKEN is the column the screens sort by, newest first.
		row.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
		return row;
	}
}
