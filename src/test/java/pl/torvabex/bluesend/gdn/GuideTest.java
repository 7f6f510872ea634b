/*
 * Drives the app's screens under Robolectric. Each test starts from the main menu, follows the
 * intents that clicks start, and opens them as new activities to check titles, list rows, icons
 * and saved data. A setup step before each test grants fine location permission and plants a last
 * known GPS fix, so distance texts are measured from that point. Helpers find views by their
 * visible label, build list rows straight from adapters, and read drawables back as resource ids.
 * Many assertions depend on the bundled guide content, such as names, ids and counts.
 */
package pl.torvabex.bluesend.gdn;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.galdomedia.cityguide.models.*;
import com.galdomedia.cityguide.utils.CommonHelper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.text.SimpleDateFormat;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	@Before
	public void locate() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The fix is at latitude 54.3633, longitude 18.6525. An event at 54.3548 on the same
		// longitude is about 0.0085 degrees, roughly 946 m, south of it, which is the value
		// asserted in eventRowsShowDistanceAndMap.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(54.3633);
		here.setLongitude(18.6525);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent next(Activity activity) {
		// Removes and returns the oldest started intent still queued, so each call consumes one
		// intent; returns null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the view that shows the label and gives the intent that it started. */
	static Intent press(Activity activity, String label) {
		// find returns null when no shown TextView has this exact text, so a wrong label fails
		// here with a NullPointerException.
		find(activity.getWindow().getDecorView(), label).performClick();
		return next(activity);
	}

	static View find(View view, String label) {
		// Depth-first search. Buttons are TextViews, so they match too. Views that are not shown
		// are skipped, so hidden duplicates of a label are ignored.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(label) && view.isShown())
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The view with the id in a row view or on a screen. */
	static View in(Object rowOrScreen, int id) {
		return rowOrScreen instanceof Activity ? ((Activity) rowOrScreen).findViewById(id) : ((View) rowOrScreen).findViewById(id);
	}

	static String text(Object rowOrScreen, int id) {
		return ((TextView) in(rowOrScreen, id)).getText().toString();
	}

	static String title(Activity activity) {
		return text(activity, R.id.activityTitle);
	}

	static View row(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// Asks the adapter directly, with no view to reuse, so it works for positions the list has
		// not laid out.
		return list.getAdapter().getView(position, null, list);
	}

	static Intent clickRow(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// Passes a null view, so the screen's item click listener must work from the position or
		// the id alone.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		return next(activity);
	}

	static int drawable(Object rowOrScreen, int id) {
		// Gives the resource id the drawable was created from, so it can be compared with
		// R.drawable constants.
		return shadowOf(((ImageView) in(rowOrScreen, id)).getDrawable()).getCreatedFromResId();
	}

	static int count(Activity activity, int listId) {
		return ((ListView) activity.findViewById(listId)).getCount();
	}

	static MainMenuActivity menu() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Building the menu may start a poll screen. Consuming that intent here means later next
		// calls return only intents the test's own clicks started.
		next(menu);
		return menu;
	}

	@Test
	public void startFindsCategoriesAndOpensTheFirstPoll() {
		long first = CommonHelper.pollingDao.insert(new Polling(null, "Which museum?", "A|B", null, 0, true, false, false));
		CommonHelper.pollingDao.insert(new Polling(null, "Hidden?", "A|B", null, -1, false, false, false));
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

		assertEquals("points", menu.placesCategroy.getSlug());
		assertEquals("help", CommonHelper.helpIntent.getStringExtra("htmlDocName"));
		assertEquals(first, next(menu).getLongExtra("pollId", 0));

		// The qualifier changes before a second menu is built, and that new menu is the one
		// checked for portrait orientation.
		RuntimeEnvironment.setQualifiers("ldpi");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, menu().getRequestedOrientation());
	}

	@Test
	public void headerShowsTitleBannerAndSideImage() {
		MainMenuActivity menu = menu();
		assertEquals("Gdańsk", title(menu));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.imageBanner).getVisibility());
		assertNotNull(((ImageView) menu.findViewById(R.id.leftColumnImageSmall)).getDrawable());
	}

	@Test
	public void hotspotsSearchListsMatchingHotspots() {
		PoiSearchActivity search = open(press(menu(), "Hotspots"));
		assertEquals("Hotspots", title(search));
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchButton).getVisibility());

		search = open(new Intent(Intent.ACTION_SEARCH).setClass(search, PoiSearchActivity.class).putExtra(SearchManager.QUERY, "Oliwa"));
		assertEquals(1, count(search, R.id.poiList));
		View row = row(search, R.id.poiList, 0);
		assertEquals("Wi-Fi Oliwa Park", text(row, R.id.name));
		assertEquals(R.drawable.hotspot, drawable(row, R.id.rowImage));
		assertEquals(View.GONE, row.findViewById(R.id.starsLayout).getVisibility());
		assertEquals("Search: Oliwa", text(search, R.id.searchQuery));

		// Ensures the count does not depend on the search scope left in the shared helper by
		// earlier screens.
		CommonHelper.getInstance().setSearchScopeId(null);
		assertEquals(1, count(open(new Intent(Intent.ACTION_SEARCH).setClass(search, PoiSearchActivity.class).putExtra(SearchManager.QUERY, "Oliwa")), R.id.poiList));
	}

	@Test
	public void top100ListsOnlyTop100WithStarsAndNarrowsBySearch() {
		Top100SearchActivity top100 = open(press(menu(), "Attractions"));
		assertEquals(3, count(top100, R.id.top100List));
		View neptune = row(top100, R.id.top100List, 1);
		// The full fourth star and half fifth star follow the quarter-step images that
		// CustomPoisAdapterTest checks.
		assertEquals(R.drawable.star_1, drawable(neptune, R.id.star4));
		assertEquals(R.drawable.star_05, drawable(neptune, R.id.star5));

		// A search on the Top 100 screen keeps the Top 100 filter, so only one of its three rows
		// matches.
		top100 = open(new Intent(Intent.ACTION_SEARCH).setClass(top100, Top100SearchActivity.class).putExtra(SearchManager.QUERY, "Mary"));
		assertEquals(1, count(top100, R.id.top100List));
	}

	@Test
	public void mapButtonOpensRouteWithDistance() {
		Top100SearchActivity top100 = open(press(menu(), "Attractions"));
		row(top100, R.id.top100List, 1).findViewById(R.id.showOnMapButton).performClick();
		Activity route = open(next(top100));
		assertEquals("Neptune's Fountain", text(route, R.id.name));
		// Any hundredths digit is accepted, so small differences in the distance computation still
		// pass.
		assertTrue(text(route, R.id.distanceTo).matches("1\\.6\\d km"));
	}

	@Test
	public void aboutCityAndHelpShowTheirDocuments() {
		HtmlDocActivity about = open(press(menu(), "About the city"));
		assertEquals("About Gdańsk", title(about));
		assertEquals("Help", title(open(press(about, "Help"))));
	}

	@Test
	public void facebookAndQrButtonsOpenTheirScreens() {
		MainMenuActivity menu = menu();
		Intent facebook = press(menu, "Facebook");
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://m.facebook.com/examplepage", facebook.getDataString());
		assertEquals("com.google.zxing.client.android.CaptureActivity", press(menu, "QR code scanner").getComponent().getClassName());
	}

	@Test
	public void detailsShowThePoiAndOpenTheGallery() {
		PoiSearchActivity hotspots = open(press(menu(), "Hotspots"));
		Activity details = open(clickRow(hotspots, R.id.poiList, 0));
		assertEquals("Hotspots", title(details));
		assertEquals(View.GONE, details.findViewById(R.id.top_100_icon).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.ratingFragment).getVisibility());
		assertEquals(R.drawable.hotspot, drawable(details, R.id.image));

		details = open(clickRow(open(press(menu(), "Attractions")), R.id.top100List, 1));
		assertEquals("Top 100", title(details));
		assertEquals(View.VISIBLE, details.findViewById(R.id.top_100_icon).getVisibility());
		assertEquals("Długi Targ", text(details, R.id.address));
		details.findViewById(R.id.image).performClick();
		Intent gallery = next(details);
		// Row 1 of Attractions is POI 1, as the poiId carried to the gallery shows.
		assertEquals(1, gallery.getLongExtra("poiId", 0));
		assertNotNull(((ImageView) open(gallery).findViewById(R.id.image)).getDrawable());
	}

	@Test
	public void ratingIsSavedAndDrivesTheStars() {
		Top100SearchActivity top100 = open(press(menu(), "Attractions"));
		Activity details = open(clickRow(top100, R.id.top100List, 0));
		((RatingBar) details.findViewById(R.id.ratingFragment)).setRating(4);
		// Setting the rating bar must write to the database at once. POI 4 is the one shown in row
		// 0 of Attractions.
		assertEquals(4, CommonHelper.poiDao.load(4L).getCurrentRating(), 0);
		View row = row(open(press(menu(), "Attractions")), R.id.top100List, 0);
		// A freshly opened list shows four full stars and an empty fifth, so the list reads the
		// saved rating back.
		assertEquals(R.drawable.star_1, drawable(row, R.id.star4));
		assertEquals(R.drawable.star_0, drawable(row, R.id.star5));
	}

	@Test
	public void arListsTheScopeWithDistances() {
		Intent intent = press(open(press(menu(), "Hotspots")), "AR");
		// The AR button carries the Hotspots category as categoryId 6.
		assertEquals(6, intent.getLongExtra("categoryId", 0));
		Activity ar = open(intent);
		assertEquals(2, count(ar, R.id.list));
		// The pattern accepts distances from 1.00 to 9.99 km in distanceText's two-decimal form.
		assertTrue(text(row(ar, R.id.list, 1), R.id.distanceTo).matches("\\d\\.\\d\\d km"));
		assertEquals(8, clickRow(ar, R.id.list, 1).getLongExtra("poiId", 0));
	}

	@Test
	public void settingsChangeThePoiRows() {
		Activity settings = open(press(menu(), "Settings"));
		assertEquals("Settings", title(settings));
		assertEquals(View.GONE, settings.findViewById(R.id.settings_button).getVisibility());
		// Both settings are flipped from their defaults, GPS on and initials off, so rows show no
		// distance and do show initials.
		press(settings, "Use GPS");
		press(settings, "Show name initials");
		View row = row(open(press(menu(), "Attractions")), R.id.top100List, 1);
		assertEquals("", text(row, R.id.distanceTo));
		assertEquals(View.VISIBLE, row.findViewById(R.id.initials).getVisibility());
	}

	@Test
	public void answeringThePollClosesIt() {
		Activity poll = open(next(Robolectric.buildActivity(MainMenuActivity.class).setup().get()));
		assertEquals("How do you like the guide?", title(poll));
		clickRow(poll, R.id.list, 1);
		assertTrue(poll.isFinishing());
		assertEquals("It is fine", CommonHelper.pollingDao.load(1L).getAnswer());
		assertTrue(CommonHelper.pollingDao.load(1L).getIsReadyToSend());
		assertNull(next(Robolectric.buildActivity(MainMenuActivity.class).setup().get()));
	}

	@Test
	public void placesListsSubcategoriesPagesAndTracks() {
		CategoriesActivity places = open(press(menu(), "Places"));
		assertEquals("Places", title(places));
		assertEquals(4, count(places, R.id.list));
		row(places, R.id.list, 0).performClick();
		assertEquals(Top100SearchActivity.class.getName(), next(places).getComponent().getClassName());
		row(places, R.id.list, 1).performClick();
		assertEquals(PoiSearchActivity.class.getName(), next(places).getComponent().getClassName());
		// Opening a subcategory stores its id as the shared search scope, which the next search
		// screen reads.
		assertEquals(3L, (long) CommonHelper.getInstance().getSearchScopeId());

		row(places, R.id.list, 2).performClick();
		Activity page = open(next(places));
		assertEquals(View.GONE, page.findViewById(R.id.navigationFragment).getVisibility());
		row(places, R.id.list, 3).performClick();
		Activity route = open(next(places));
		assertEquals("Royal Route", text(route, R.id.name));
		assertTrue(text(route, R.id.distanceTo).matches("1\\.\\d\\d km"));
	}

	@Test
	public void categoriesWithoutIdListTheTopLevel() {
		// With no categoryId extra, the screen shows the same top-level Places list that the menu
		// button opens.
		CategoriesActivity top = open(new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class));
		assertEquals("Places", title(top));
		assertEquals(4, count(top, R.id.list));
		row(top, R.id.list, 0).performClick();
		assertEquals(1, next(top).getLongExtra("categoryId", 0));
	}

	@Test
	public void touristCardShowsItsIcon() {
		Activity card = open(press(menu(), "Tourist card"));
		assertEquals("Tourist card", title(card));
		assertEquals(R.drawable.ikona_05, drawable(card, R.id.leftImage));
	}

	@Test
	public void emergencyListDialsItsNumbers() {
		Activity dial = open(press(menu(), "Emergency call"));
		assertEquals("Emergency numbers", title(dial));
		assertEquals("997", text(row(dial, R.id.list, 1), android.R.id.text2));
		Intent call = clickRow(dial, R.id.list, 1);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:997", call.getDataString());
	}

	@Test
	public void eventsButtonOpensTheEventTypes() {
		Activity types = open(press(menu(), "Events"));
		assertEquals("Events", title(types));
		assertEquals(R.drawable.ikona_wydarzenia, drawable(types, R.id.leftImage));
	}

	@Test
	public void eventListsFilterToday() {
		// The inserted event carries today's date in the same yyyy-MM-dd form as the stored dates,
		// so it counts for the Today filter.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		CommonHelper.eventDao.insert(new Event(null, "Open-air cinema", "Films", today, 54.3548, 18.6525));
		Activity events = open(press(open(press(menu(), "Events")), "Today"));
		assertEquals("Events for today", title(events));
		assertEquals(1, count(events, R.id.list));
	}

	@Test
	public void eventRowsShowDistanceAndMap() {
		CommonHelper.eventDao.insert(new Event(null, "Open-air cinema", "Films", "2027-01-01", 54.3548, 18.6525));
		Activity events = open(press(open(press(menu(), "Events")), "All events"));
		assertEquals("More events", title(events));
		assertEquals(3, count(events, R.id.list));
		View fair = row(events, R.id.list, 0);
		assertEquals("1.52 km", text(fair, R.id.distanceTo));
		// Row 2 is the event inserted above, about 946 m south of the planted fix.
		assertEquals("946 m", text(row(events, R.id.list, 2), R.id.distanceTo));
		View concert = row(events, R.id.list, 1);
		assertEquals("", text(concert, R.id.distanceTo));
		assertEquals(View.GONE, concert.findViewById(R.id.showOnMapButton).getVisibility());

		fair.findViewById(R.id.showOnMapButton).performClick();
		assertEquals("St. Dominic's Fair", text(open(next(events)), R.id.name));
		Activity details = open(clickRow(events, R.id.list, 0));
		assertEquals("Events", title(details));
		assertEquals("St. Dominic's Fair", text(details, R.id.name));
	}

	@Test
	public void translationsFallBackToTheDefaultLanguage() {
		// With only a pl entry, asking for en falls back to the pl text. With both entries, the en
		// text is returned.
		Category category = new Category(null, "x", "{\"pl\":\"Tylko po polsku\"}", null);
		assertEquals("Tylko po polsku", category.getName("en", "pl"));
		assertEquals("Only", new Category(null, "x", "{\"pl\":\"Tylko\",\"en\":\"Only\"}", null).getName("en", "pl"));
	}
}
