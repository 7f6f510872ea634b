/*
 * Titles an events screen and shows the events icon on the left. onInit picks one of three titles,
 * and onResume sets the icon again on each resume.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import pl.torvabex.bluesend.gdn.R;

public class EventsHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	    boolean todayFilter = activity.getIntent().getBooleanExtra("todayFilter", false);
	    
	    // The todayFilter extra takes precedence. Otherwise the title depends on the activity key
	    // these hooks run under: EventsTypeActivity gets the plain events title, and any other key
	    // gets the more-events title.
	    if(todayFilter){
	    	activity.setActivityName( activity.getString( R.string.events_for_today ) );
	    }
	    else {
	    	
	    	if(activity.getActivityKey() == CommonHelper.AvalibleActivities.EventsTypeActivity){
	    		activity.setActivityName( activity.getString( R.string.events ) );
	    	} else {
	    		activity.setActivityName( activity.getString( R.string.more_events ) );
	    	}
	    	
	    }

	}

	@Override
	public void onResume(BaseActivity activity, CommonHelper helper) {
		// The layout must contain leftImage, since it is used without a null check.
		ImageView ikona = (ImageView) activity.findViewById(R.id.leftImage);
		ikona.setImageResource(R.drawable.ikona_wydarzenia);
		ikona.setVisibility(View.VISIBLE);
	}
	
}
