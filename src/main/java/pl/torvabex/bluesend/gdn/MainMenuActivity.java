/*
 * Runs the app's main menu. onCreate looks up five categories by slug and keeps the first match of
 * each in a field. The button handlers then use those fields to open a category list, a dial list
 * or a POI search, and ignore the tap when the lookup found nothing. onCreate also picks the
 * screen orientation from the display density and stores a help intent in a static CommonHelper
 * field. It then opens the lowest-positioned poll that is still pending. The hotspots button
 * passes its category through the helper's search scope instead of an intent extra, and
 * PoiSearchActivity reads that scope back.
 */
package pl.torvabex.bluesend.gdn;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.CategoryDao;
import com.galdomedia.cityguide.models.Polling;
import com.galdomedia.cityguide.models.PollingDao;
import com.galdomedia.cityguide.utils.CommonHelper;
import com.google.zxing.client.android.CaptureActivity;

import java.util.List;

public class MainMenuActivity extends
        com.galdomedia.cityguide.controllers.MainMenuActivity
{
    /**
     * Slugs are matched against the Category slug column in onCreate. PoiSearchActivity also
     * compares HOTSPOTS_SLUG with the scoped category to choose the hotspot icon.
     */
    public static final String EMERGENCY_CALL_SLUG = "emergency_calls";
    public static final String TOP_100_SLUG = "top100";
    public static final String TURIST_CARD_SLUG = "turist_card";
    public static final String PLACES_SLUG = "points";
    public static final String HOTSPOTS_SLUG = "hotspots";

    /**
     * Each of these cached categories is filled once in onCreate. It stays null when no row has
     * the matching slug, and the button handler that reads it then does nothing.
     */
    protected Category placesCategroy = null;
    protected Category top100Category = null;
    protected Category turistCardCategory = null;
    protected Category emergencyCallCategory = null;
    protected Category hotspotsCategory = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Low-density displays are locked to portrait; every other density leaves the orientation
        // to the system.
        String deviceDensity = commonHelper.getDeviceDensity();

        if (deviceDensity.equals(CommonHelper.DisplayDensity.LDPI.toString()))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        CategoryDao categoryDao = CommonHelper.categoryDao;
        // A slug query may return several rows, but only the first row in query order is kept
        // below.
        List<Category> placesCategories = categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq(PLACES_SLUG)).list();
        List<Category> top100Categories = categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq(TOP_100_SLUG)).list();
        List<Category> turistCardCategories = categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq(TURIST_CARD_SLUG)).list();
        List<Category> emergencyCallsCategories = categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq(EMERGENCY_CALL_SLUG)).list();
        List<Category> hotspotsCategories = categoryDao.queryBuilder().where(CategoryDao.Properties.Slug.eq(HOTSPOTS_SLUG)).list();

        if ( placesCategories != null && placesCategories.size() > 0 )
        {
            placesCategroy = placesCategories.get(0);
        }

        if ( top100Categories != null && top100Categories.size() > 0 )
        {
            top100Category = top100Categories.get(0);
        }

        if ( turistCardCategories != null && turistCardCategories.size() > 0 )
        {
            turistCardCategory = turistCardCategories.get(0);
        }

        if ( emergencyCallsCategories != null && emergencyCallsCategories.size() > 0 )
        {
            emergencyCallCategory = emergencyCallsCategories.get(0);
        }

        if ( hotspotsCategories != null && hotspotsCategories.size() > 0 )
        {
            hotspotsCategory = hotspotsCategories.get(0);
        }

        // Runs after the category lookups and replaces the shared static CommonHelper.helpIntent
        // with one built by the override at the end of this class.
        setupHelpIntent();

        // Open the first visible poll that has not been answered yet
        PollingDao pollingDao = CommonHelper.pollingDao;
        // A poll qualifies when it is not sent, not ready to send and visible. Results are ordered
        // by ascending position, so with pending polls at positions 3 and 1 the poll at position 1
        // is opened.
        List<Polling> pollings = pollingDao.queryBuilder()
                .where(
                        PollingDao.Properties.IsSended.eq(false),
                        PollingDao.Properties.IsReadyToSend.eq(false),
                        PollingDao.Properties.IsVisible.eq(true)
                )
                .orderAsc(PollingDao.Properties.Position).list();

        if ( pollings.size() > 0 )
        {
            // The poll screen is started on top of the menu every time onCreate runs while a
            // qualifying poll exists.
            Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.PollingActivity));

            intent.putExtra("pollId", pollings.get(0).getId());
            startActivity(intent);
        }
    }

    public void onAboutCity(View view)
    {
        Intent intent = new Intent(this, HtmlDocActivity.class);
        // HtmlDocActivity picks the document to show from the htmlDocName extra; the help intent
        // uses the same extra.
        intent.putExtra("htmlDocName", "about_city");
        startActivity(intent);
    }

    public void onPlaces(View view)
    {
        // The category id travels as the categoryId extra to whatever class the helper maps to
        // CategoriesActivity.
        if ( placesCategroy != null )
        {
            Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.CategoriesActivity));
            intent.putExtra("categoryId", placesCategroy.getId());
            startActivity(intent);
        }
    }

    public void onFacebook(View view)
    {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        // A plain ACTION_VIEW intent, so the system chooses which installed app opens the page.
        myIntent.setData(Uri.parse("https://m.facebook.com/examplepage"));
        startActivity(myIntent);
    }

    public void onAtractions(View view)
    {
        Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.Top100SearchActivity));
        startActivity(intent);
    }

    public void onEvents(View view)
    {
        // Delegates to the inherited events handler.
        onOpenEvnets(view);
    }

    public void onAR(View view)
    {
    }
    public void onQrCodeScanner(View view)
    {
        // Opens the ZXing barcode capture screen directly, not through the helper's class mapping.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivity(intent);
    }
    public void onTuristCard(View view)
    {
        if ( turistCardCategory != null )
        {
            Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.CategoriesActivity));
            intent.putExtra("categoryId", turistCardCategory.getId());
            startActivity(intent);
        }
    }

    public void onEmergencyCall(View view)
    {
        if ( emergencyCallCategory != null )
        {
            // The emergency category opens as a dial list rather than a category list.
            Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.DialListActivity));
            intent.putExtra("categoryId", emergencyCallCategory.getId());
            startActivity(intent);
        }
    }

    public void onHotspots(View view)
    {
        if ( hotspotsCategory != null )
        {
            // The scope is set on the shared helper before the search screen starts, because
            // PoiSearchActivity reads getSearchScopeId both to filter its results and to choose
            // its icon.
            commonHelper.setSearchScopeId(hotspotsCategory.getId());
            Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.PoiSearchActivity));
            startActivity(intent);
        }
    }

    @Override
    protected void setupHelpIntent()
    {
        // The target class is resolved through getClassForKey, so the helper's key mapping decides
        // which document screen handles help.
        CommonHelper.helpIntent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.HtmlDocActivity));
        CommonHelper.helpIntent.putExtra("htmlDocName", "help");
    }
}
