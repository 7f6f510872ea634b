/*
 * Shows the destination of a route: a POI, an event or a track chosen by the intent's extras. It
 * displays the destination's name and, when a last location is known and the destination has valid
 * coordinates, its distance from that location.
 */
package com.galdomedia.cityguide.controllers.v2;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.controllers.BaseMapActivity;
import com.galdomedia.cityguide.models.GeoEntity;
import com.galdomedia.cityguide.utils.CommonHelper;

/**
 * The route to a POI, event or track. Without a map renderer it shows the destination and its
 * distance from the last known location.
 */
public class RoutActivity extends BaseMapActivity {
	public RoutActivity() {
		activityKey = CommonHelper.AvalibleActivities.RoutActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rout_activity);

		Intent intent = getIntent();
		GeoEntity destination;
		// Precedence is poiId, then eventId, then trackId; a missing trackId loads id 0.
		if (intent.hasExtra("poiId")) {
			destination = CommonHelper.poiDao.load(intent.getLongExtra("poiId", 0));
		} else if (intent.hasExtra("eventId")) {
			destination = CommonHelper.eventDao.load(intent.getLongExtra("eventId", 0));
		} else {
			destination = CommonHelper.trackDao.load(intent.getLongExtra("trackId", 0));
		}

		((TextView) findViewById(R.id.name)).setText(destination.getName());
		Location location = commonHelper.getlastLocation();
		// Without a location or valid coordinates, the distance view keeps its layout text.
		if (location != null && destination.hasValidCoordinates()) {
			((TextView) findViewById(R.id.distanceTo)).setText(CommonHelper.distanceText(destination.getDistanceOrCache(location)));
		}
	}
}
