/*
 * Hooks for the POI search screen: onInit titles it from the helper's search scope, and onResume
 * shows the search button and wires it to the activity's search request.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import pl.torvabex.bluesend.gdn.R;

public class PoiSearchHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		
		Long categoryId = helper.getSearchScopeId();
		
		// A null or zero scope leaves the title unchanged, and so does a scope id with no stored
		// category.
		if(categoryId!=null && categoryId != 0){
			Category category = CommonHelper.categoryDao.loadByRowId(categoryId);
			if( category != null ){
				activity.setActivityName( category.getName(helper.getCurrentLanguage(), helper.getDefaultLanguage() ) );
			}
		}
	}
	
	@Override
	public void onResume(final BaseActivity activity, CommonHelper helper){
		Button searchButton = (Button) activity.findViewById(R.id.searchButton);
		if (searchButton != null) {
			searchButton.setVisibility(View.VISIBLE);
			searchButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.onSearchRequested();
				}
			});
		}
	}
}
