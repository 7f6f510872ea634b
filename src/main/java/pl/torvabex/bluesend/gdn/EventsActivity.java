package pl.torvabex.bluesend.gdn;

import android.content.Context;

import com.galdomedia.cityguide.adapters.EventsAdapter;
import com.galdomedia.cityguide.models.Event;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.adapters.CustomEventsAdapter;

/** The shared events screen with this app's adapter, which shows distances from the last location. */
public class EventsActivity extends com.galdomedia.cityguide.controllers.EventsActivity {
	@Override
	protected EventsAdapter getAdapter(Context context, List<Event> events, CommonHelper helper) {
		return new CustomEventsAdapter(context, events, helper, helper.getlastLocation());
	}
}
