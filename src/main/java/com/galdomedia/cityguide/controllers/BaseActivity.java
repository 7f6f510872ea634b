/*
 * Base class for the guide screens. On create, it fetches the shared CommonHelper singleton,
 * records the screen title as its name, and runs the hooks registered for the subclass's
 * activityKey. The hooks run again on each resume. It also offers shared navigation: list rows
 * that open the details screen, a help action and a settings action. Subclasses must set
 * activityKey in their constructor, because onCreate looks the hooks up by it.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdomedia.cityguide.utils.ActivityHooks;
import com.galdomedia.cityguide.utils.CommonHelper;

/** Every guide screen: runs the hooks registered for its key and serves the header. */
public class BaseActivity extends FragmentActivity {
	protected CommonHelper commonHelper;
	protected String activityKey;
	protected String activityName;
	/**
	 * Fetched once in onCreate. onResume relies on it having been set there.
	 */
	protected ActivityHooks hooks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		commonHelper = CommonHelper.getInstance();
		// Taken from the title at creation time. PollingActivity replaces it with the poll
		// question.
		activityName = getTitle().toString();
		// activityKey must already hold the subclass's key, which is why every subclass sets it in
		// its constructor.
		hooks = commonHelper.getHooksForKey(activityKey);
		// Runs before any subclass calls setContentView, since subclasses call super.onCreate
		// first.
		initHooks();
	}

	/**
	 * Overridable step, so a subclass can change how the init hook is run.
	 */
	protected void initHooks() {
		hooks.onInit(this, commonHelper);
	}

	@Override
	protected void onResume() {
		super.onResume();
		hooks.onResume(this, commonHelper);
	}

	public String getActivityKey() {
		return activityKey;
	}

	public CommonHelper getHelper() {
		return commonHelper;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/** Makes a row of the list open the details screen with the row's id under the extra. */
	protected void openDetailsOnClick(ListView list, final String extra) {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The id is the adapter's getItemId, so the adapter must return database ids
				// (EventsAdapter and PoisAdapter do).
				startActivity(new Intent(BaseActivity.this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.LocationDetailsActivity)).putExtra(extra, id));
			}
		});
	}

	public void onHelp(View view) {
		startActivity(CommonHelper.helpIntent);
	}

	public void onSettings(View view) {
		startActivity(new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.SettingsActivity)));
	}
}
