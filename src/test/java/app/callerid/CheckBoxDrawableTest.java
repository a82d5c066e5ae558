package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * A 32 px box with a 4 px border in a 64 px square; the colours are XMLAttributes' grey (unchecked)
 * and green (checked), the check mark white.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckBoxDrawableTest {
	private static final int[] UNCHECKED = { android.R.attr.state_enabled };
	private static final int[] CHECKED = { android.R.attr.state_enabled, android.R.attr.state_checked };
	private static final int GREY = 0xFF9E9E9E, GREEN = 0xFF2E7D32, WHITE = 0xFFFFFFFF;

	private CheckBoxDrawable box;
	// What a view does for its drawable: runs its frames on the main thread. Drawables hold it weakly.
	private final Drawable.Callback host = new Drawable.Callback() {
		public void invalidateDrawable(Drawable who) {
		}

		public void scheduleDrawable(Drawable who, Runnable what, long when) {
			new Handler(Looper.getMainLooper()).postAtTime(what, who, when);
		}

		public void unscheduleDrawable(Drawable who, Runnable what) {
		}
	};

	@Before
	public void setUp() {
		box = new CheckBoxDrawable.Builder(RuntimeEnvironment.getApplication()).build();
		box.setCallback(host);
		box.setBounds(0, 0, 64, 64);
		box.setState(UNCHECKED);
	}

	@Test
	public void checkingFillsTheBoxThenDrawsTheCheckMark() {
		assertEquals(GREY, pixel(17, 32));
		assertEquals(0, pixel(32, 32));

		box.setState(CHECKED);
		assertTrue(box.isRunning());
		frames(48);
		// Progress 0.24: the fill grows from the border, blended 0.6 of the way from grey to green.
		assertEquals(0xFF5B8A5D, pixel(17, 32));
		assertEquals(0, pixel(32, 32));
		frames(96);
		// Progress 0.72: the box is green and the check mark has turned its corner.
		assertEquals(GREEN, pixel(32, 32));
		assertEquals(WHITE, pixel(31, 36));
		assertEquals(GREEN, pixel(42, 25));
		frames(100);
		assertFalse(box.isRunning());
		assertEquals(WHITE, pixel(42, 25));
		// Moved 16 px up and left while checked and idle, the check mark moves with the box.
		box.setBounds(0, 0, 32, 32);
		assertEquals(WHITE, pixel(26, 9));
	}

	@Test
	public void uncheckingErasesTheCheckMarkThenEmptiesTheBox() {
		box.setState(CHECKED);
		frames(250);
		box.setState(UNCHECKED);
		assertTrue(box.isRunning());
		frames(48);
		// Progress 0.24: the short stroke is erased, the long one stays, the box is still green.
		assertEquals(GREEN, pixel(21, 33));
		assertEquals(WHITE, pixel(31, 36));
		assertEquals(GREEN, pixel(17, 32));
		frames(112);
		// Progress 0.8: the fill shrinks, half way from green to grey.
		assertEquals(0xFF668E68, pixel(17, 32));
		assertEquals(0, pixel(32, 32));
		frames(100);
		assertFalse(box.isRunning());
		assertEquals(GREY, pixel(17, 32));
		assertEquals(0, pixel(31, 36));
	}

	private void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int pixel(int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		box.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}
}
