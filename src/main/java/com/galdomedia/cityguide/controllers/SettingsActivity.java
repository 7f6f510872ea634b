/*
 * Shows the GPS and name-initials checkboxes with their stored values and writes each change
 * through the helper as it happens.
 */
package com.galdomedia.cityguide.controllers;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.utils.CommonHelper;

/** The user's settings, saved as soon as they change. */
public class SettingsActivity extends BaseActivity {
	public SettingsActivity() {
		activityKey = CommonHelper.AvalibleActivities.SettingsActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);

		((CheckBox) findViewById(R.id.useGps)).setChecked(commonHelper.isUseGps());
		((CheckBox) findViewById(R.id.showNameInitials)).setChecked(commonHelper.shouldShowNameInitials());
	}

	/**
	 * Receives the checkbox itself, so its new checked state is stored directly.
	 */
	public void onUseGps(View view) {
		commonHelper.setUseGps(((CheckBox) view).isChecked());
	}

	/**
	 * Receives the checkbox itself. The stored value decides whether POI rows show initials.
	 */
	public void onShowNameInitials(View view) {
		commonHelper.setShowNameInitials(((CheckBox) view).isChecked());
	}
}
