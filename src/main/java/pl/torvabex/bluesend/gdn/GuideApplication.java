/*
 * At process start this opens the database and shared state, then registers this package's
 * activity classes and hook objects under the shared screen keys. Shared code resolves each key
 * through CommonHelper. A key registered here opens this package's class or runs these hooks; an
 * unregistered key falls back to the shared controllers package and to hooks that do nothing.
 */
package pl.torvabex.bluesend.gdn;

import android.app.Application;

import com.galdomedia.cityguide.utils.CommonHelper;
import com.galdomedia.cityguide.utils.CommonHelper.AvalibleActivities;

import pl.torvabex.bluesend.gdn.models.*;

/** Opens the guide's data and puts this city's screens and hooks in place of the shared ones. */
public class GuideApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Must come first, because it creates the DAOs and the helper instance that the screens
		// read.
		CommonHelper.init(this);

		CommonHelper.setClassForKey(AvalibleActivities.MainMenuActivity, MainMenuActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.PoiSearchActivity, PoiSearchActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.Top100SearchActivity, Top100SearchActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.RoutActivity, RoutActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.HtmlDocActivity, HtmlDocActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.CategoriesActivity, CategoriesActivity.class);
		CommonHelper.setClassForKey(AvalibleActivities.EventsActivity, EventsActivity.class);

		CommonHelper.setHooksForKey(AvalibleActivities.PoiSearchActivity, new PoiSearchHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.RoutActivity, new LocationHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.HtmlDocActivity, new HTMLDocsHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.CategoriesActivity, new CategoriesHooks());
		// Several keys get hooks without a registered class, so the shared screen runs with this
		// app's hooks.
		CommonHelper.setHooksForKey(AvalibleActivities.DialListActivity, new DialListHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.EventsTypeActivity, new EventsHooks());
		// The two event keys each get their own EventsHooks instance.
		CommonHelper.setHooksForKey(AvalibleActivities.EventsActivity, new EventsHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.LocationDetailsActivity, new LocationDetailsHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.GalleryActivity, new GalleryHooks());
		CommonHelper.setHooksForKey(AvalibleActivities.SettingsActivity, new SettingsHooks());
	}
}
