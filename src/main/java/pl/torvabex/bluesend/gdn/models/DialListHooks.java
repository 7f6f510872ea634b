/*
 * Unlocks screen orientation and, when the intent carries a positive "categoryId", titles the
 * screen with that category's name for the current and default languages.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

public class DialListHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	    
	    Long categoryId = activity.getIntent().getLongExtra("categoryId", 0L);
	    
	    // Unlike the categories screen, a missing or zero id sets no title, and an id with no
	    // stored category is ignored.
	    if(categoryId>0){
	    	Category category = CommonHelper.categoryDao.loadByRowId(categoryId);
	    	if(category!=null)
	    		activity.setActivityName( category.getName(helper.getCurrentLanguage(), helper.getDefaultLanguage() ));
	    }
	}
}
