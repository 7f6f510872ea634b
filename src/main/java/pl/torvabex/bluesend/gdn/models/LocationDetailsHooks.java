/*
 * Hooks for a detail screen reached with one of three extras: "poiId", "top100Id" or "eventId".
 * onInit titles the screen from the first non-zero extra, checked in that order. onResume shows
 * the Top 100 icon for Top 100 entries. For POIs in the "hotspots" category, it also hides the
 * rating views and swaps the image for the hotspot drawable.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import pl.torvabex.bluesend.gdn.R;

public class LocationDetailsHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		Intent intent = activity.getIntent();
        
        long poiId = intent.getLongExtra("poiId", 0);
        long top100Id = intent.getLongExtra("top100Id", 0);
        long eventId = intent.getLongExtra("eventId", 0);
        
        // A POI wins when several ids are set, and its title is the name of the category loaded by
        // the POI's category id. If the POI or its category is missing, no title is set.
        if(poiId!=0){
        	Poi poi = CommonHelper.poiDao.loadByRowId(poiId);
        	if(poi!=null){
        		Category category = CommonHelper.categoryDao.loadByRowId(poi.getCategoryId());
        		if( category!=null){
        			activity.setActivityName( category.getName(helper.getCurrentLanguage(), helper.getDefaultLanguage() ) );
        		}
        	}
        }
        else if(top100Id!=0){
        	activity.setActivityName( "Top 100" );
        } else if(eventId!=0)
        {
        	
        	activity.setActivityName( activity.getString(R.string.events) );
        	
        }
	}
	
	@Override
	public void onResume(BaseActivity activity, CommonHelper helper) {
		// The icon's visibility is set on every resume so it matches the current intent, and
		// top_100_icon must exist in the layout.
		Long top100Id = activity.getIntent().getLongExtra("top100Id", 0);
		
		if(top100Id!=0){
			View icon = activity.findViewById(R.id.top_100_icon);
			icon.setVisibility(View.VISIBLE);
		} else {
			View icon = activity.findViewById(R.id.top_100_icon);
			icon.setVisibility(View.GONE);
		}
		
		Long poiId = activity.getIntent().getLongExtra("poiId", 0);
        
        if(poiId!=0 ){
        	Poi poi = CommonHelper.poiDao.loadByRowId(poiId);
        	if(poi!=null){
        		// The category here comes from the POI's own relation, not from a categoryDao
        		// lookup as in onInit.
        		Category category = poi.getCategory();
        		// For hotspot POIs, ratingFragment, starsLayout and image must all exist in the
        		// layout, since none of them is null-checked.
        		if( category!=null && category.getSlug().equals("hotspots")){
        			
        			activity.findViewById(R.id.ratingFragment).setVisibility(View.GONE);
        			activity.findViewById(R.id.starsLayout).setVisibility(View.GONE);
        			
        			ImageView image = (ImageView) activity.findViewById(R.id.image);
        			image.setImageResource(R.drawable.hotspot);
        		}
        	}
        }
	}
	
}
