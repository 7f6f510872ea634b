/*
 * Map-screen hooks that only unlock screen orientation; onInit takes a BaseMapActivity rather than
 * the BaseActivity used by the other hooks.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;

import com.galdomedia.cityguide.controllers.BaseMapActivity;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

public class LocationHooks extends ActivityHooks {

	@Override
	public void onInit(BaseMapActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
	
}
