/*
 * Shows each event as a row with its name and its date text, hiding the row's map button.
 * getItemId returns the event's database id, so a click listener such as openDetailsOnClick
 * receives a loadable eventId.
 */
package com.galdomedia.cityguide.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Event;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/** Event rows: the name and the date. */
public class EventsAdapter extends BaseAdapter {
	protected Context context;
	protected CommonHelper helper;
	protected List<Event> eventsList;

	public EventsAdapter(Context context, List<Event> eventsList, CommonHelper helper) {
		this.context = context;
		this.eventsList = eventsList;
		this.helper = helper;
	}

	@Override
	public int getCount() {
		return eventsList.size();
	}

	@Override
	public Object getItem(int position) {
		return eventsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The real Event id, not the position; EventsActivity passes it on as the eventId extra.
		return eventsList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.events_list_row, parent, false);
		Event event = eventsList.get(position);
		((TextView) view.findViewById(R.id.name)).setText(event.getName());
		((TextView) view.findViewById(R.id.date)).setText(event.getDate());
		// Set on every call, so recycled rows stay hidden as well.
		view.findViewById(R.id.showOnMapButton).setVisibility(View.GONE);
		return view;
	}
}
