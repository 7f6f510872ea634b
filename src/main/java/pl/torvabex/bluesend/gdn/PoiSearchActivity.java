/*
 * Searches points of interest and lists them with CustomPoisAdapter. When the shared helper holds
 * a search-scope category, results are limited to it, and a hotspots scope switches the list to
 * the hotspot icon. onCreate sets a dedicated layout before the inherited creation runs. The AR
 * button forwards the scope, and orientation handling is replaced with a no-op.
 */
package pl.torvabex.bluesend.gdn;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdomedia.cityguide.adapters.PoisAdapter;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.adapters.CustomPoisAdapter;

public class PoiSearchActivity extends com.galdomedia.cityguide.controllers.v2.PoiSearchActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate so the value is already in place while the inherited
        // creation code runs.
        CONTENT_VIEW_RESOURCE = R.layout.poi_search_v2_activity;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected CustomPoisAdapter getAdapter(Context c, List<Poi> list, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials)
    {
        // Icon 0 with false means the list is built with no special icon.
        return new CustomPoisAdapter(c, list, helper, location, useGps, showNameInitials, 0, false);
    }

    public void onAR(View v)
    {
        Intent intent = new Intent(this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.ARActivity));

        // The categoryId extra is added only when a scope is set, so without one the AR screen
        // receives no category.
        if ( commonHelper.getSearchScopeId() != null )
        {
            intent.putExtra("categoryId", commonHelper.getSearchScopeId());
        }

        startActivity(intent);
    }

    @Override
    protected void onSearchQueryChange()
    {
        Long scopeId = commonHelper.getSearchScopeId();
        // scopeId may have been set by MainMenuActivity.onHotspots; a null scope searches without
        // a category restriction.
        List<Poi> list = performSearch(query, scopeId, true);

        ListView li = (ListView)findViewById(R.id.poiList);

        // This adapter is kept only when scopeId is null; both branches below replace it.
        PoisAdapter adapterV2 = getAdapter(this, list, commonHelper, commonHelper.getlastLocation(), commonHelper.isUseGps(), commonHelper.shouldShowNameInitials());

        if ( scopeId != null )
        {
            // A scope id with no matching category row falls to the else branch, which gives the
            // same plain adapter.
            Category c = CommonHelper.categoryDao.loadByRowId(scopeId);

            // Hotspots are listed with a dedicated icon
            if ( c != null && c.getSlug().equals(MainMenuActivity.HOTSPOTS_SLUG) )
            {
                adapterV2 = new CustomPoisAdapter(this, list, commonHelper, commonHelper.getlastLocation(), commonHelper.isUseGps(), commonHelper.shouldShowNameInitials(), R.drawable.hotspot, true);
            }
            else
            {
                adapterV2 = new CustomPoisAdapter(this, list, commonHelper, commonHelper.getlastLocation(), commonHelper.isUseGps(), commonHelper.shouldShowNameInitials(), 0, false);
            }
        }

        li.setAdapter(adapterV2);

        TextView tv = (TextView)findViewById(R.id.searchQuery);

        // A non-empty query shows as "<search label>: query", while an empty query hides the line
        // with GONE so it takes no space.
        if( !query.equals("") )
        {
            tv.setText(getString(R.string.search) + ": " + query);
            tv.setVisibility(View.VISIBLE);
        }
        else
        {
            tv.setText("");
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Empty override, so the inherited orientation handling is skipped here.
     */
    @Override
    protected void setOrientation()
    {

    }
}
