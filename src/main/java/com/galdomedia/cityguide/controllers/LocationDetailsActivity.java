/*
 * Shows the details of one event or one POI. An eventId extra is checked first. Otherwise a POI is
 * loaded by poiId, with top100Id as the fallback. A POI shows its image, its stored rating and an
 * editable rating; each change to the editable rating is saved at once. The poi field records
 * which kind is shown, and the map and image buttons read it.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Event;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

/** One POI (poiId or top100Id) or event (eventId). A POI can be rated here. */
public class LocationDetailsActivity extends BaseActivity {
	/**
	 * Stays null on the event path; onShowOnMap and onImage use that to tell the two cases apart.
	 */
	private Poi poi;

	public LocationDetailsActivity() {
		activityKey = CommonHelper.AvalibleActivities.LocationDetailsActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_details_activity);

		Intent intent = getIntent();
		TextView name = (TextView) findViewById(R.id.name);
		TextView address = (TextView) findViewById(R.id.address);
		TextView description = (TextView) findViewById(R.id.description);
		RatingBar stars = (RatingBar) findViewById(R.id.starsLayout);
		RatingBar rating = (RatingBar) findViewById(R.id.ratingFragment);

		// 0 means the extra is absent, so a real event id of 0 would be handled as a POI.
		long eventId = intent.getLongExtra("eventId", 0);
		if (eventId != 0) {
			Event event = CommonHelper.eventDao.load(eventId);
			name.setText(event.getName());
			address.setText(event.getDate());
			description.setText(event.getDescription());
			// Events have no ratings, so both bars are hidden.
			stars.setVisibility(View.GONE);
			rating.setVisibility(View.GONE);
			// Returning here leaves poi null.
			return;
		}

		// poiId wins. top100Id is read only as the default when poiId is missing, and 0 when both
		// are missing.
		poi = CommonHelper.poiDao.load(intent.getLongExtra("poiId", intent.getLongExtra("top100Id", 0)));
		name.setText(poi.getName());
		address.setText(poi.getAddress());
		description.setText(poi.getDescription());
		((ImageView) findViewById(R.id.image)).setImageBitmap(CommonHelper.decodeImage(poi.getBase64Image()));
		// The read-only stored rating. The bar below shows the user's current rating.
		stars.setRating(poi.getRating());
		rating.setRating(poi.getCurrentRating());
		rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
				// Every change, including intermediate ones, is written straight to the database.
				poi.setCurrentRating(value);
				CommonHelper.poiDao.update(poi);
			}
		});
	}

	public void onShowOnMap(View view) {
		Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.RoutActivity));
		// The extra sent matches whichever kind this screen shows, as RoutActivity expects.
		if (poi != null) {
			intent.putExtra("poiId", poi.getId());
		} else {
			intent.putExtra("eventId", getIntent().getLongExtra("eventId", 0));
		}
		startActivity(intent);
	}

	public void onImage(View view) {
		// Events have no image, so the button does nothing for them.
		if (poi != null) {
			Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.GalleryActivity));
			intent.putExtra("poiId", poi.getId());
			startActivity(intent);
		}
	}
}
