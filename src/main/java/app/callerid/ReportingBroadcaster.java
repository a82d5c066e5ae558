/*
 * Turns reporting events (scrape timings and errors, ad fills, page and ad impressions, waterfall
 * logs and exceptions) into implicit broadcasts. Each one is a fresh Intent with its own action
 * string and extras, sent through the Context or component the caller passes in. The methods are
 * static, share no state beyond TAG, and may be called in any order. Most also write a line
 * through ReportingLogger before sending, but sendScrapReport does not. Receivers must read extras
 * by the exact keys used here.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.DataUtilityService;
import com.calldorado.android.ui.CallerIdActivity;

import java.util.ArrayList;

public class ReportingBroadcaster {

    /**
     * Simple class name, passed as the tag for every ReportingLogger call in this class.
     */
    private static final String TAG = ReportingBroadcaster.class.getSimpleName();

    /**
     * Broadcasts the three scrape timestamps as long extras alongside the error list; the
     * parameter order differs from the keys, so time_request_scrap is stored under scraptime and
     * source_done_time under sourcetime.
     */
    public static void sendScrapReport(DataUtilityService caller, ArrayList<String> errorlist,
                                       long time_request_scrap, long source_done_time, long complete_time) {

        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.rapporting.scrap");
        // Stored as a String ArrayList extra, so receivers must read it with
        // getStringArrayListExtra using the key error.
        broadCastIntent.putStringArrayListExtra("error", errorlist);
        broadCastIntent.putExtra("sourcetime", source_done_time);
        broadCastIntent.putExtra("scraptime", time_request_scrap);
        broadCastIntent.putExtra("completetime", complete_time);

        caller.sendBroadcast(broadCastIntent);
    }


    /**
     * The fill value and provider name are read twice, once for the extras and once for the log
     * line, so each AdFill accessor runs twice per call.
     */
    public static void broadcastAdFill(CallerIdActivity caller, AdFill adFill, boolean adReborn) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.ad.impression");
        broadCastIntent.putExtra("fill", adFill.getFill());
        broadCastIntent.putExtra("provider", adFill.getProvider().getName());
        broadCastIntent.putExtra("reborn", adReborn);
        ReportingLogger.log(TAG, "broadCastAdFill fill=" + adFill.getFill() + ", provider=" + adFill.getProvider().getName()
                + ", reborn=" + adReborn);

        caller.sendBroadcast(broadCastIntent);
    }

    /**
     * Sends only an action with no extras, so a receiver can count page impressions but learns
     * nothing else about them.
     */
    public static void broadcastPageImpression(CallerIdActivity caller) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.page.impression");
        ReportingLogger.log(TAG, "broadcastPageImpression");
        caller.sendBroadcast(broadCastIntent);
    }

    /**
     * The time goes out as a preformatted String, not a long like the scrape timings, so receivers
     * must read it with getStringExtra.
     */
    public static void broadcastAdImpressionTime(CallerIdActivity caller,
                                                 String timestring) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.ad.impression_time");
        broadCastIntent.putExtra("time", timestring);
        ReportingLogger.log(TAG, "broadCastAdImpressionTime time=" + timestring);
        caller.sendBroadcast(broadCastIntent);
    }

    /**
     * Both waterfall-status methods build identical extras (classTag, methodTag, message) and
     * differ only in the action string, which is all a receiver has to tell the two sources apart.
     */
    public static void broadcastDfpWaterfallStatus(Context caller,
                                                   String classTag, String methodTag, String debugString) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.rapporting.waterfall_dfp_logs");
        broadCastIntent.putExtra("classTag", classTag);
        broadCastIntent.putExtra("methodTag", methodTag);
        broadCastIntent.putExtra("message", debugString);
        ReportingLogger.log(TAG, "broadCastWaterfallChainStatus classTag=" + classTag
                + ", methodTag=" + methodTag + ", message=" + debugString);

        caller.sendBroadcast(broadCastIntent);
    }

    public static void broadcastFacebookWaterfallStatus(Context caller,
                                                   String classTag, String methodTag, String debugString) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.rapporting.waterfall_facebook_logs");
        broadCastIntent.putExtra("classTag", classTag);
        broadCastIntent.putExtra("methodTag", methodTag);
        broadCastIntent.putExtra("message", debugString);
        ReportingLogger.log(TAG, "broadCastWaterfallChainStatus classTag=" + classTag
                + ", methodTag=" + methodTag + ", message=" + debugString);

        caller.sendBroadcast(broadCastIntent);
    }

    /**
     * Same shape as the status broadcasts, but the text goes under the key exception rather than
     * message, so a receiver reading message gets nothing here.
     */
    public static void broadcastWaterfallException(Context caller,
                                                   String classTag, String methodTag, String exception) {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.cdo.rapporting.waterfall_exceptions");
        broadCastIntent.putExtra("classTag", classTag);
        broadCastIntent.putExtra("methodTag", methodTag);
        broadCastIntent.putExtra("exception", exception);
        ReportingLogger.log(TAG, "broadCastWaterfallChainStatus classTag=" + classTag
                + ", methodTag=" + methodTag + ", exception=" + exception);

        caller.sendBroadcast(broadCastIntent);
    }
}
