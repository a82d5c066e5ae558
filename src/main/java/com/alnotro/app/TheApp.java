package com.alnotro.app;

import android.app.Activity;
import android.app.Application;

import com.alnotro.stubs.AdService;
import com.alnotro.stubs.BillingService;

public class TheApp extends Application {
	// The product that turns the ads off once bought.
	static final String AD_REMOVAL = "remove_ads";

	private Activity currentActivity;

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public void createAds() {
		if ( getAdStatus() ) AdService.show(currentActivity);
	}

	/**
	 * True while ads are on, that is until ad removal is bought.
	 */
	public boolean getAdStatus() {
		return !BillingService.isPurchased(AD_REMOVAL);
	}

	public void removeAds() {
		BillingService.purchase(currentActivity, AD_REMOVAL);
	}
}
