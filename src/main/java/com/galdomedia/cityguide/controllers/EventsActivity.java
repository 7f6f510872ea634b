/*
 * Lists events, either all of them or only those whose date equals today when todayFilter is true.
 * A row opens the details screen with the event id, which EventsAdapter returns as the item id.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.adapters.EventsAdapter;
import com.galdomedia.cityguide.models.Event;
import com.galdomedia.cityguide.models.EventDao;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The events, only today's with todayFilter. */
public class EventsActivity extends BaseActivity {
	public EventsActivity() {
		activityKey = CommonHelper.AvalibleActivities.EventsActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		// Matches the stored date text exactly against today in yyyy-MM-dd form, in the device's
		// time zone. Dates stored in any other form never match.
		List<Event> events = getIntent().getBooleanExtra("todayFilter", false)
				? CommonHelper.eventDao.queryBuilder().where(EventDao.Properties.Date.eq(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))).list()
				: CommonHelper.eventDao.loadAll();
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(getAdapter(this, events, commonHelper));
		// Works because EventsAdapter.getItemId returns event ids.
		openDetailsOnClick(list, "eventId");
	}

	/**
	 * Factory that subclasses can override to supply their own adapter.
	 */
	protected EventsAdapter getAdapter(Context context, List<Event> events, CommonHelper helper) {
		return new EventsAdapter(context, events, helper);
	}
}
