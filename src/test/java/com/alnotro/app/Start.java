/*
 * Runs as a JUnit test under Robolectric; native graphics mode makes drawing the window produce
 * real pixels instead of a blank bitmap.
 */
package com.alnotro.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part: starts MainScreenActivity as Android does, prints its title and each cell's
 * word, and writes the screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// setup() drives the activity through create, start, resume and visible, so the window is
		// attached and laid out before it is measured and drawn.
		MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		System.out.println(activity.getTitle());
		int[] cells = { R.id.hex1, R.id.hex2, R.id.hex3, R.id.hex4, R.id.hex5, R.id.hex6 };
		for (int cell : cells) {
			System.out.println(((TextView)activity.findViewById(cell).findViewById(R.id.text1)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// The size comes from that layout; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist, or opening the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
