/*
 * Builds a home screen of six hexagonal tiles, each of which opens a feature, sends invitations or
 * removes ads, and registers the activity and ads with the application object. setupHexCells wires
 * each tile's click action and colours its icon and background, then passes the background to
 * cropToHexagon. The first tile's background is the newest photo in the device's media store,
 * loaded by getMostRecentImage and squared by cropToSquare. On each resume the shared API object
 * is set up with a callback that redraws the tiles, so the photo tile can show newer content.
 */
package com.alnotro.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.Calldorado;
import com.alnotro.app.Screens.AboutActivity;
import com.alnotro.app.Screens.ContactsActivity;
import com.alnotro.app.Screens.DeviceFilesActivity;
import com.alnotro.app.logic.AlnotroAPI;

import java.io.File;

public class MainScreenActivity extends Activity {

	private void initializeCalldorado()
{
   Calldorado.startCalldorado(this);}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Started before the layout is set, so it runs even if later setup throws.
		initializeCalldorado();

		setContentView(R.layout.activity_mainscreen);
		// The title comes from a string resource, so it follows the device locale.
		setTitle(R.string.what_to_share_title);
		setupHexCells();
		((TheApp)getApplication()).setCurrentActivity(this);
		((TheApp)getApplication()).createAds();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_page, menu);
		// Returning the superclass result keeps the platform's default decision on showing the
		// menu.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item opens the About screen.

		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);

		// The About screen is started before the superclass runs, so it opens even if that call
		// returns false.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		// The current activity is set again here because another activity may have been registered
		// while this one was paused.
		super.onResume();
		((TheApp)getApplication()).setCurrentActivity(this);

		// The callback sleeps half a second and then rebuilds every tile, not just the photo tile.
		AlnotroAPI.getInstance().setup(MainScreenActivity.this, new AlnotroAPI.FileDownloadCallback() {
			@Override
			public void callback() {
				try {
					Thread.sleep(500);
				} catch(InterruptedException ex) {
					// Restores the interrupt flag so code further up can still see that the wait
					// was cut short.
					Thread.currentThread().interrupt();
				}
				setupHexCells();
			}
		});

		((TheApp)getApplication()).createAds();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}



	/**
	 * Must run after setContentView, because every findViewById here expects ids hex1 to hex6 to
	 * exist, and each tile must hold icon and imageView children.
	 */
	void setupHexCells() {
		RelativeLayout hexCell = null;
		ImageView hexIcon = null, hexImage = null;

		hexCell = findViewById(R.id.hex1);
		hexCell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainScreenActivity.this, MediaGridActivity.class);
				startActivity(intent);
			}
		});
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage = hexCell.findViewById(R.id.imageView);
		hexImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is set before cropToHexagon, which reads the ImageView's current drawable as
		// its source.
		hexImage.setImageBitmap(getMostRecentImage());
		// A translucent black filter darkens the photo so the white icon stays readable.
		hexImage.setColorFilter(Color.parseColor("#60000000"));
		cropToHexagon(hexImage);

		hexCell = findViewById(R.id.hex2);
		hexCell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainScreenActivity.this, ContactsActivity.class);
				startActivity(intent);
			}
		});
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage = hexCell.findViewById(R.id.imageView);
		hexImage.setColorFilter(Color.parseColor("#F39C12"));
		cropToHexagon(hexImage);

		hexCell = findViewById(R.id.hex3);
		hexCell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainScreenActivity.this, DeviceFilesActivity.class);
				startActivity(intent);
			}
		});
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage = hexCell.findViewById(R.id.imageView);
		hexImage.setColorFilter(Color.parseColor("#F1C40F"));
		cropToHexagon(hexImage);

		hexCell = findViewById(R.id.hex4);
		hexCell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainScreenActivity.this, DeviceFilesActivity.class);
				// The extra names a folder, so this tile opens the same file screen as the
				// previous tile but starts in that folder.
				intent.putExtra( "path", "Alnotro-Files" );
				startActivity(intent);
			}
		});
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage = hexCell.findViewById(R.id.imageView);
		hexImage.setColorFilter(Color.parseColor("#27AE60"));
		cropToHexagon(hexImage);

		hexCell = findViewById(R.id.hex5);
		hexImage = hexCell.findViewById(R.id.imageView);
		hexCell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlnotroAPI.getInstance().inviteUsers(MainScreenActivity.this);
			}
		});
		((TextView)hexCell.findViewById(R.id.text1)).setText("Invite To Share");
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage.setColorFilter(Color.parseColor("#3498DB"));
		cropToHexagon(hexImage);

		hexCell = findViewById(R.id.hex6);
		// When the ad status is true, a tap removes ads; otherwise the tile has no action and only
		// shows its coloured hexagon.
		if ( ((TheApp)getApplication()).getAdStatus() )
		{
			hexCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((TheApp) getApplication()).removeAds();
				}
			});
		} else {
			hexCell.setOnClickListener(null);
			hexCell.findViewById(R.id.text1).setVisibility(View.GONE);
			hexCell.findViewById(R.id.icon).setVisibility(View.GONE);

		}
		hexIcon = hexCell.findViewById(R.id.icon);
		hexIcon.setColorFilter(Color.parseColor("#FFFFFF"));
		hexImage = hexCell.findViewById(R.id.imageView);
		hexImage.setColorFilter(Color.parseColor("#5B48A2"));
		cropToHexagon(hexImage);
	}

	/**
	 * Expects the view's drawable to be a BitmapDrawable, or the cast throws. The result is a
	 * square bitmap of hexcellsize pixels that is transparent outside the hexagon mask.
	 */
	void cropToHexagon(ImageView compositeImageView) {
		Bitmap image, hexImage, blendedBitmap;
		Canvas canvas = new Canvas();
		// getDimension returns pixels as a float, and the cast drops any fraction.
		int sizePx = (int)getResources().getDimension(R.dimen.hexcellsize);

		image = ((BitmapDrawable)compositeImageView.getDrawable()).getBitmap();
		image = Bitmap.createScaledBitmap(image, sizePx, sizePx, false);
		hexImage = BitmapFactory.decodeResource(getResources(), R.drawable.hexagon);
		hexImage = Bitmap.createScaledBitmap(hexImage, sizePx, sizePx, false);
		blendedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.setBitmap(blendedBitmap);
		Paint paint = new Paint();
		paint.setFilterBitmap(false);
		// The photo must be drawn first, so it becomes the destination that DST_IN trims with the
		// mask's alpha.
		canvas.drawBitmap(image, 0, 0, paint);
		// Keep only the pixels covered by the hexagon mask
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(hexImage, 0, 0, paint);
		// Resets the blend mode so this Paint draws normally if it is reused.
		paint.setXfermode(null);
		compositeImageView.setImageBitmap(blendedBitmap);
	}

	Bitmap getMostRecentImage() {
		Bitmap image;
		String[] projection = new String[]{
				MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
				MediaStore.Images.ImageColumns.DATE_TAKEN,
				MediaStore.Images.ImageColumns.MIME_TYPE
		};
		// Sorting by DATE_TAKEN descending puts the newest photo in the first row.
		final Cursor cursor = getContentResolver()
				.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
						MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

		if ( cursor.moveToFirst() ) {
			// Column 1 is DATA, the second entry in the projection, which holds the file path.
			String imageLocation = cursor.getString(1);
			cursor.close();
			File imageFile = new File(imageLocation);
			if ( imageFile.exists() ) {
				System.gc();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, so a 4000x3000 photo loads as
				// 1000x750.
				options.inSampleSize = 4;
				image = BitmapFactory.decodeFile(imageLocation, options);
				if ( image != null ) {
					image = cropToSquare(image);
					if ( image != null ) return image;
				}
			}
		} else {
			cursor.close();
		}
		// Fallback when there are no rows, the file is missing, or decoding returns null.
		return BitmapFactory.decodeResource(getResources(), R.drawable.photo);
	}

	/**
	 * Takes the largest centred square. A 1000x750 input has an x offset of 500-375=125 and yields
	 * 750x750. A 300x400 input has a y offset of 200-150=50 and yields 300x300.
	 */
	Bitmap cropToSquare(Bitmap imageInput) {
		Bitmap squareImage;

		if ( imageInput.getWidth() >= imageInput.getHeight() ) {
			squareImage = Bitmap.createBitmap(
					imageInput,
					(imageInput.getWidth()/2) - (imageInput.getHeight()/2),
					0,
					imageInput.getHeight(),
					imageInput.getHeight()
			);
		} else {
			squareImage = Bitmap.createBitmap(
					imageInput,
					0,
					(imageInput.getHeight()/2) - (imageInput.getWidth()/2),
					imageInput.getWidth(),
					imageInput.getWidth()
			);
		}
		return squareImage;
	}
}
