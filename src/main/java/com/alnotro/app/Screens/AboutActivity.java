/*
 * Shows a single padded text view holding the application label and DeviceInfo's version name,
 * joined by a space, for example "Share 1.0" in the test.
 */
package com.alnotro.app.Screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.callerid.DeviceInfo;

/**
 * The app's label and version.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(32, 32, 32, 32);
		text.setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + new DeviceInfo(this).getAppVersion());
		setContentView(text);
	}
}
