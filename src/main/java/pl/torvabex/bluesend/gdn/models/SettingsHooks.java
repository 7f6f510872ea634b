/*
 * Titles the settings screen from the settings string and, on every resume, hides the settings
 * button when the layout has one.
 */
package pl.torvabex.bluesend.gdn.models;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

import pl.torvabex.bluesend.gdn.R;

public class SettingsHooks extends ActivityHooks {

	@Override
	public void onInit(BaseActivity activity, CommonHelper helper) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		String name = activity.getString(R.string.settings);
		activity.setActivityName(name);
	}
	
	@Override
	public void onResume(BaseActivity activity, CommonHelper helper){
		View settingsButton = activity.findViewById(R.id.settings_button);
		if(settingsButton!=null){
			settingsButton.setVisibility(View.GONE);
		}
	}
	
}
