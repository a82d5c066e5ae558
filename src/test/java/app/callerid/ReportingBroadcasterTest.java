/*
 * Sends one report of each kind through ReportingBroadcaster, from a created service and a fully
 * set-up activity. It then reads back the broadcasts that Robolectric recorded on the application,
 * in the order sent. All seven land in that one list, so each report is a plain broadcast with a
 * fixed action and its values as extras. The test checks the actions and extras that other code
 * would need to match when it receives them.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calldorado.android.service.DataUtilityService;
import com.calldorado.android.ui.CallerIdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportingBroadcasterTest {
	@Test
	public void eachReportIsBroadcastWithItsActionAndExtras() {
		DataUtilityService service = Robolectric.buildService(DataUtilityService.class).create().get();
		CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class).setup().get();
		// The list becomes the error extra, and the three longs become scraptime, sourcetime and
		// completetime, in that order.
		ReportingBroadcaster.sendScrapReport(service, new ArrayList<>(Arrays.asList("timeout")), 10, 20, 30);
		// The fill flag and the provider's name become the fill and provider extras; the third
		// argument is false here and is not checked.
		ReportingBroadcaster.broadcastAdFill(screen, new AdFill(true, new AdFill.Provider("dfp")), false);
		ReportingBroadcaster.broadcastPageImpression(screen);
		ReportingBroadcaster.broadcastAdImpressionTime(screen, "5s");
		// For this waterfall report the last argument comes back as the message extra; for the
		// exception report below, it comes back as the exception extra.
		ReportingBroadcaster.broadcastDfpWaterfallStatus(screen, "Ads", "load", "no fill");
		ReportingBroadcaster.broadcastFacebookWaterfallStatus(screen, "Ads", "load", "filled");
		ReportingBroadcaster.broadcastWaterfallException(screen, "Ads", "load", "timeout");

		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Seven calls give seven broadcasts, none dropped or merged, so the indexes below follow
		// call order.
		assertEquals(7, sent.size());
		Intent scrap = sent.get(0);
		assertEquals("com.cdo.rapporting.scrap", scrap.getAction());
		assertEquals(Arrays.asList("timeout"), scrap.getStringArrayListExtra("error"));
		assertEquals(10, scrap.getLongExtra("scraptime", 0));
		assertEquals(20, scrap.getLongExtra("sourcetime", 0));
		assertEquals(30, scrap.getLongExtra("completetime", 0));
		Intent fill = sent.get(1);
		assertEquals("com.cdo.ad.impression", fill.getAction());
		assertTrue(fill.getBooleanExtra("fill", false));
		assertEquals("dfp", fill.getStringExtra("provider"));
		assertEquals("com.cdo.page.impression", sent.get(2).getAction());
		// The impression-time report carries its value under the time extra.
		assertEquals("5s", sent.get(3).getStringExtra("time"));
		assertEquals("com.cdo.rapporting.waterfall_dfp_logs", sent.get(4).getAction());
		assertEquals("no fill", sent.get(4).getStringExtra("message"));
		assertEquals("com.cdo.rapporting.waterfall_facebook_logs", sent.get(5).getAction());
		assertEquals("com.cdo.rapporting.waterfall_exceptions", sent.get(6).getAction());
		assertEquals("timeout", sent.get(6).getStringExtra("exception"));
	}
}
