/*
 * Hooks for a category list screen, both driven by the "categoryId" extra. onInit unlocks
 * orientation and titles the screen. onResume shows a left icon when that category is the one with
 * slug "turist_card". Categories are looked up through the static CommonHelper.categoryDao.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.CategoryDao;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.R;

public class CategoriesHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	    
	    Long categoryId = activity.getIntent().getLongExtra("categoryId", 0L);
	    
	    // A missing extra defaults to 0 and gives the generic places title; an id with no stored
	    // category leaves the title unchanged.
	    if(categoryId==0){
	    	activity.setActivityName( activity.getString(R.string.places) );
	    }
	    else {
	    	Category category = CommonHelper.categoryDao.loadByRowId(categoryId);
	    	if(category!=null)
	    		activity.setActivityName( category.getName(helper.getCurrentLanguage(), helper.getDefaultLanguage() ));
	    }
	}

	@Override
	public void onResume(BaseActivity activity, CommonHelper helper) {
		ImageView leftImage = (ImageView) activity.findViewById(R.id.leftImage);
		
		Long categoryId = activity.getIntent().getLongExtra("categoryId", 0L);
		
		if(categoryId > 0){
			Category category = CommonHelper.categoryDao.loadByRowId(categoryId);
			
			// Only the first category with this slug is compared, by primitive id value rather
			// than by Long identity.
			List<Category> list = CommonHelper.categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq("turist_card")).list();
			if(	category!=null && list.size()>0 &&
				list.get(0).getId().longValue() == category.getId().longValue())
			{
				// Nothing here hides the icon, so for other categories it keeps the visibility the
				// layout gives it.
				leftImage.setImageResource( R.drawable.ikona_05 );
				leftImage.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
}
