/*
 * Searches the top-100 list with no category scope and shows the results with CustomPoisAdapter.
 * The current query appears above the list. The adapter is kept in a field so that onResume can
 * ask it and the list to redraw.
 */
package pl.torvabex.bluesend.gdn;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdomedia.cityguide.adapters.PoisAdapter;
import com.galdomedia.cityguide.adapters.v2.PoisV2Adapter;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.adapters.CustomPoisAdapter;

public class Top100SearchActivity extends com.galdomedia.cityguide.controllers.v2.Top100SearchActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by each onSearchQueryChange. It stays null until the first search, in which case
     * onResume skips the notify.
     */
    PoisAdapter poisAdapter = null;

    @Override
    protected void onSearchQueryChange()
    {
        // A null scope means the search is not limited to any category.
        List<Poi> list = performSearch(query, null, true);

        ListView li = (ListView)findViewById(R.id.top100List);

        poisAdapter = new CustomPoisAdapter(this, list, commonHelper, commonHelper.getlastLocation(), commonHelper.isUseGps(),
                commonHelper.shouldShowNameInitials(), 0, false);

        li.setAdapter(poisAdapter);

        TextView tv = (TextView)findViewById(R.id.searchQuery);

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

    @Override
    protected PoisV2Adapter getAdapter(Context c, List<Poi> list, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials)
    {
        // Builds the same adapter configuration as onSearchQueryChange, for inherited code that
        // asks for an adapter through this method.
        return new CustomPoisAdapter(c, list, helper, location, useGps, showNameInitials, 0, false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // notifyDataSetChanged followed by invalidateViews makes the visible rows redraw from the
        // adapter's current data when the screen comes back.
        if ( poisAdapter != null )
        {
            poisAdapter.notifyDataSetChanged();
        }

        ListView li = (ListView)findViewById(R.id.top100List);

        if ( li != null )
        {
            li.invalidateViews();
        }
    }
}
