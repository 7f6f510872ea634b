/*
 * Holds the guide's process-wide state. init fills the static DAO handles and creates the single
 * helper instance, which reads preferences, location and display data. init must run before
 * getInstance or any DAO field is used, since until then they are all null. Two static registries
 * map screen keys to activity classes and to hook objects. getClassForKey prefers a registered
 * class and otherwise loads the class with that simple name from the shared controllers package.
 * Static helpers turn JSON translation strings into text, decode base64 images and format
 * distances.
 */
package com.galdomedia.cityguide.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.*;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

/**
 * The guide's shared state: the database, the screen and hook registry, the search scope and the
 * user's settings.
 */
public class CommonHelper {
	/**
	 * Each DAO is null until init runs. Every init call replaces it with a DAO from a new session.
	 */
	public static CategoryDao categoryDao;
	public static PageDao pageDao;
	public static PoiDao poiDao;
	public static PollingDao pollingDao;
	public static EventDao eventDao;
	public static TrackDao trackDao;
	public static Intent helpIntent;

	/**
	 * getDeviceDensity returns these constant names as text, so renaming a constant changes the
	 * string callers receive.
	 */
	public enum DisplayDensity { LDPI, MDPI, HDPI, XHDPI }

	/** Screen keys; each value is the screen's class simple name. */
	public static class AvalibleActivities {
		public static final String MainMenuActivity = "MainMenuActivity";
		public static final String PollingActivity = "PollingActivity";
		public static final String CategoriesActivity = "CategoriesActivity";
		public static final String Top100SearchActivity = "Top100SearchActivity";
		public static final String DialListActivity = "DialListActivity";
		public static final String PoiSearchActivity = "PoiSearchActivity";
		public static final String HtmlDocActivity = "HtmlDocActivity";
		public static final String ARActivity = "ARActivity";
		public static final String RoutActivity = "RoutActivity";
		public static final String EventsTypeActivity = "EventsTypeActivity";
		public static final String EventsActivity = "EventsActivity";
		public static final String LocationDetailsActivity = "LocationDetailsActivity";
		public static final String GalleryActivity = "GalleryActivity";
		public static final String SettingsActivity = "SettingsActivity";
	}

	private static final String USE_GPS = "useGps";
	private static final String SHOW_NAME_INITIALS = "showNameInitials";

	private static CommonHelper instance;
	/**
	 * Both registries are static, so they persist when init replaces the instance. A later
	 * registration for the same key overwrites the earlier one.
	 */
	private static final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
	private static final Map<String, ActivityHooks> hooks = new HashMap<String, ActivityHooks>();

	private final Context context;
	private final SharedPreferences preferences;
	/**
	 * Lives only in this instance and is not saved, so it is null again whenever init creates a
	 * new helper.
	 */
	private Long searchScopeId;

	private CommonHelper(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
	}

	/** Opens the database, filling it with the guide's content when it is created. */
	public static void init(final Context context) {
		// onCreate runs only when the database file is first created. This override then loads the
		// bundled SQL script into the new tables.
		SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "guide.db", null) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The generated tables must exist before the script's statements run against them.
				super.onCreate(db);
				// Statements are split on a semicolon followed by a newline. Each statement must
				// end that way, and that pair must not appear inside a statement's text; a
				// semicolon with no newline after it stays inside the statement.
				Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.guide), "UTF-8").useDelimiter(";\n");
				while (scanner.hasNext()) {
					db.execSQL(scanner.next());
				}
				scanner.close();
			}
		}.getWritableDatabase();
		DaoSession session = new DaoMaster(db).newSession();
		categoryDao = session.getCategoryDao();
		pageDao = session.getPageDao();
		poiDao = session.getPoiDao();
		pollingDao = session.getPollingDao();
		eventDao = session.getEventDao();
		trackDao = session.getTrackDao();
		// Created last, so getInstance returns null until the database is open.
		instance = new CommonHelper(context);
	}

	public static CommonHelper getInstance() {
		return instance;
	}

	public static void setClassForKey(String key, Class<?> activityClass) {
		classes.put(key, activityClass);
	}

	public Class<?> getClassForKey(String key) {
		// For example, if nothing is registered for PoiSearchActivity, this loads
		// com.galdomedia.cityguide.controllers.PoiSearchActivity. An unknown key throws an
		// unchecked IllegalArgumentException.
		if (classes.containsKey(key)) {
			return classes.get(key);
		}
		try {
			return Class.forName("com.galdomedia.cityguide.controllers." + key);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No screen for " + key, e);
		}
	}

	public static void setHooksForKey(String key, ActivityHooks activityHooks) {
		hooks.put(key, activityHooks);
	}

	public ActivityHooks getHooksForKey(String key) {
		// An unregistered key gets a new ActivityHooks on each call, and all of its hooks do
		// nothing.
		return hooks.containsKey(key) ? hooks.get(key) : new ActivityHooks();
	}

	public String getDeviceDensity() {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Each bucket includes its upper threshold: 120 dpi gives LDPI, 160 gives MDPI, and 200
		// gives HDPI because it is above 160 but not above 240. Anything above 240, such as 320,
		// gives XHDPI.
		DisplayDensity density = dpi <= DisplayMetrics.DENSITY_LOW ? DisplayDensity.LDPI : dpi <= DisplayMetrics.DENSITY_MEDIUM ? DisplayDensity.MDPI
				: dpi <= DisplayMetrics.DENSITY_HIGH ? DisplayDensity.HDPI : DisplayDensity.XHDPI;
		return density.toString();
	}

	public Long getSearchScopeId() {
		return searchScopeId;
	}

	public void setSearchScopeId(Long searchScopeId) {
		this.searchScopeId = searchScopeId;
	}

	public String getCurrentLanguage() {
		// Only the language code, such as "en", which translate uses as a JSON key.
		return Locale.getDefault().getLanguage();
	}

	public String getDefaultLanguage() {
		return "pl";
	}

	public boolean isUseGps() {
		// GPS use is on until the user saves a choice; showing name initials is off until then.
		return preferences.getBoolean(USE_GPS, true);
	}

	public void setUseGps(boolean useGps) {
		preferences.edit().putBoolean(USE_GPS, useGps).apply();
	}

	public boolean shouldShowNameInitials() {
		return preferences.getBoolean(SHOW_NAME_INITIALS, false);
	}

	public void setShowNameInitials(boolean showNameInitials) {
		preferences.edit().putBoolean(SHOW_NAME_INITIALS, showNameInitials).apply();
	}

	/** The GPS provider's last known location, or null when GPS is off or not permitted. */
	public Location getlastLocation() {
		// The preference is checked before the permission, so turning GPS off returns null even
		// when the permission is granted.
		if (!isUseGps() || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is asked, and it can also return null when it has no fix yet.
		return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Adverts come from an ad service that this build does not have: none is shown, and the caller
	 * falls back to its own banner.
	 */
	public boolean fillAdvertise(ImageView image, String activityKey, Intent intent) {
		return false;
	}

	/** The text for the language from a JSON object of translations, else the default language's. */
	public static String translate(String translations, String language, String defaultLanguage) {
		try {
			JSONObject json = new JSONObject(translations);
			// With {"pl":"Tylko"} and language en, the pl text is returned. If neither key exists,
			// optString gives an empty string. Text that is not a JSON object is returned
			// unchanged by the catch below, so plain single-language strings still work.
			return json.has(language) ? json.getString(language) : json.optString(defaultLanguage);
		} catch (JSONException e) {
			return translations;
		}
	}

	/** The picture of a base64 string, or null when there is none. */
	public static Bitmap decodeImage(String base64) {
		// Null and empty both mean no picture. Otherwise, decodeByteArray returns null when the
		// bytes are not an image.
		if (base64 == null || base64.equals("")) {
			return null;
		}
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	public static String distanceText(float metres) {
		// Above 1000 m the text is kilometres with two decimals: 1520 gives "1.52 km". Exactly
		// 1000 m or less gives whole metres: 946.4 gives "946 m". String.format uses the default
		// locale, so the decimal separator follows it.
		return metres > 1000 ? String.format("%.2f km", metres / 1000) : String.format("%.0f m", metres);
	}
}
