/*
 * Sets up the shared POI search screen with its own key, layout, list and details extra, then
 * narrows the parent's results to POIs flagged as Top 100.
 */
package com.galdomedia.cityguide.controllers.v2;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.ArrayList;
import java.util.List;

/** The search over the Top 100 POIs, which span every category. */
public abstract class Top100SearchActivity extends PoiSearchActivity {
	public Top100SearchActivity() {
		activityKey = CommonHelper.AvalibleActivities.Top100SearchActivity;
		CONTENT_VIEW_RESOURCE = R.layout.top100_search_activity;
		listId = R.id.top100List;
		detailsExtra = "top100Id";
	}

	@Override
	protected List<Poi> performSearch(String query, Long scopeId, boolean orderByName) {
		List<Poi> top100 = new ArrayList<Poi>();
		// The caller's scopeId is ignored and null is passed instead. The loop keeps only rows
		// whose getTop100() is true, in the parent's order.
		for (Poi poi : super.performSearch(query, null, orderByName)) {
			if (poi.getTop100()) {
				top100.add(poi);
			}
		}
		return top100;
	}
}
