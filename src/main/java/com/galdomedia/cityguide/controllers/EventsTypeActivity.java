/*
 * Lets the user pick between today's events and all events; both choices open EventsActivity.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.utils.CommonHelper;

/** Chooses between today's events and all of them. */
public class EventsTypeActivity extends BaseActivity {
	public EventsTypeActivity() {
		activityKey = CommonHelper.AvalibleActivities.EventsTypeActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_type_activity);
	}

	public void onToday(View view) {
		// todayFilter true makes EventsActivity query only today's date.
		startActivity(new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.EventsActivity)).putExtra("todayFilter", true));
	}

	public void onAllEvents(View view) {
		// With no extra, EventsActivity reads todayFilter as false and loads every event.
		startActivity(new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.EventsActivity)));
	}
}
