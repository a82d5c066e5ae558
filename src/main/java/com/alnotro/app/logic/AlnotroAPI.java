package com.alnotro.app.logic;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AlnotroAPI {

	public interface FileDownloadCallback {
		void callback();
	}

	private static AlnotroAPI instance;
	private FileDownloadCallback downloadCallback;
	private Context registeredWith;
	private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			downloadCallback.callback();
		}
	};

	public static synchronized AlnotroAPI getInstance() {
		if ( instance == null ) instance = new AlnotroAPI();
		return instance;
	}

	/**
	 * Calls back on the main thread each time a download completes; a later call replaces the
	 * callback, and the receiver is registered once for the application.
	 */
	public void setup(Activity activity, FileDownloadCallback callback) {
		downloadCallback = callback;
		Context context = activity.getApplicationContext();
		if ( registeredWith == context ) return;
		registeredWith = context;
		// The download manager runs in another process, so its broadcast comes from outside.
		context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
				Context.RECEIVER_EXPORTED);
	}

	public void inviteUsers(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "Join me and share photos, contacts and files with this app.");
		activity.startActivity(Intent.createChooser(intent, "Invite To Share"));
	}
}
