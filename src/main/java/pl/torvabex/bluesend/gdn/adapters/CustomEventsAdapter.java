/*
 * Adds a map button and a distance label to each event row built by EventsAdapter. For events with
 * valid coordinates, the button keeps the Event in its tag. Tapping it starts the activity class
 * the helper maps to RoutActivity, passing the event id as the "eventId" extra. The label shows
 * the distance from the location given to the constructor, and rows without coordinates get an
 * empty label.
 */
package pl.torvabex.bluesend.gdn.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdomedia.cityguide.adapters.EventsAdapter;
import com.galdomedia.cityguide.models.Event;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.R;

public class CustomEventsAdapter extends EventsAdapter {

	/**
	 * Reference point for all distances, passed unchanged to getDistanceOrCache.
	 */
	Location location;
	
	public CustomEventsAdapter(Context context,	List<Event> eventsList, CommonHelper helper, Location loc) {
		super(context, eventsList, helper);
		location = loc;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final View view = super.getView(position, convertView, parent);
		
		final Event event = (Event) this.getItem(position);
		
		TextView distanceTo = (TextView) view.findViewById(R.id.distanceTo);
	 
		if( event.hasValidCoordinates() )
		{
			ImageButton showOnMapButton = (ImageButton) view.findViewById(R.id.showOnMapButton);
			showOnMapButton.setImageResource( R.drawable.pin_list );
			showOnMapButton.setVisibility(View.VISIBLE);
			showOnMapButton.setTag(event);
			showOnMapButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The event is read back from the tag, so each button opens the event it was
					// last bound to.
					final Event event     = (Event) v.getTag();
					final Intent intent   = new Intent(context, helper.getClassForKey(CommonHelper.AvalibleActivities.RoutActivity));
					intent.putExtra("eventId", event.getId());
					context.startActivity(intent);
				}
			});
			
			float distance = event.getDistanceOrCache(location);
	        
	        // Values above 1000 metres are shown in kilometres with two decimals, e.g. 1534 gives
	        // "1.53 km". Otherwise whole metres are shown, e.g. 850.4 gives "850 m". The decimal
	        // separator follows the default locale.
	        if(distance>1000){
	            distanceTo.setText(String.format("%.2f km", distance/1000));
	        } else {
	            distanceTo.setText(String.format("%.0f m", distance));
	        }
	        
		}
		else
		{
			// Cleared explicitly because a recycled row may still show an earlier event's
			// distance.
			distanceTo.setText("");
		}
	 
		return view;
	}
}
