/*
 * Gallery screen hooks that only unlock screen orientation on init; onResume has an empty body, so
 * nothing happens on resume.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

public class GalleryHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
	    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
	
	@Override
	public void onResume(BaseActivity activity, CommonHelper helper){
	}
	
	
}
