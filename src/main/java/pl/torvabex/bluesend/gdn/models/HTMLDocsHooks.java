/*
 * Hooks for a screen showing an HTML page chosen by the "htmlDocName" extra. onInit finds the Page
 * whose slug equals that name and titles the screen with its title. onResume hides the navigation
 * fragment when no name was given.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Page;
import com.galdomedia.cityguide.models.PageDao;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.R;

public class HTMLDocsHooks extends ActivityHooks {
	
	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		
		
		String docName = activity.getIntent().getStringExtra("htmlDocName");
		
		// A null or empty name skips the lookup and leaves the title as it was. If several pages
		// share the slug, the first in query order is used.
		if(docName!=null && !docName.equals("") )
		{
			List<Page> pages = CommonHelper.pageDao.queryBuilder().where(PageDao.Properties.Slug.eq(docName)).build().list();
			
			if(pages!=null && pages.size()>0)
			{
				Page page = pages.get(0);
				activity.setActivityName( page.getTitle(helper.getCurrentLanguage(), helper.getDefaultLanguage() ) );
			}
		}
	}
	
	@Override
	public void onResume(BaseActivity activity, CommonHelper helper){
		String docName = activity.getIntent().getStringExtra("htmlDocName");
		if(docName==null || docName.equals(""))
		{
			// Hidden only when the layout contains the fragment.
			View navFrag = activity.findViewById(R.id.navigationFragment);
			if(navFrag!=null)
				navFrag.setVisibility(View.GONE);
		}
	}
	
}
