/*
 * Main menu screen, which city-specific apps subclass to supply their button handlers and help
 * intent. On create, if GPS use is enabled on Android 6 or later and fine location has not been
 * granted, it asks for that permission. The events button opens the event-type chooser.
 */
package com.galdomedia.cityguide.controllers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.utils.CommonHelper;

/** The guide's main menu; each city's app adds the button handlers. */
public abstract class MainMenuActivity extends BaseActivity {
	public MainMenuActivity() {
		activityKey = CommonHelper.AvalibleActivities.MainMenuActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_activity);

		// Runtime permissions exist only from API 23, and the request is made only when GPS use is
		// on.
		if ( commonHelper.isUseGps() && Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
			// Request code 0. The result is not handled in this class.
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		}
	}

	public void onOpenEvnets(View view) {
		startActivity(new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.EventsTypeActivity)));
	}

	/** Points CommonHelper.helpIntent at the app's help screen. */
	protected abstract void setupHelpIntent();
}
