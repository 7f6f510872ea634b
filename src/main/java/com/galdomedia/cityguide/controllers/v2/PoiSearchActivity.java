package com.galdomedia.cityguide.controllers.v2;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.adapters.v2.PoisV2Adapter;
import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.models.PoiDao;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Searches the POIs by name within the helper's search scope. A search sent by the search dialog
 * arrives as an ACTION_SEARCH intent.
 */
public abstract class PoiSearchActivity extends BaseActivity {
	protected int CONTENT_VIEW_RESOURCE = R.layout.poi_search_v2_activity;
	protected int listId = R.id.poiList;
	/** The extra under which a row's POI id goes to the details screen. */
	protected String detailsExtra = "poiId";
	protected String query = "";

	public PoiSearchActivity() {
		activityKey = CommonHelper.AvalibleActivities.PoiSearchActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOrientation();
		setContentView(CONTENT_VIEW_RESOURCE);

		ListView list = (ListView) findViewById(listId);
		openDetailsOnClick(list, detailsExtra);

		if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
			query = getIntent().getStringExtra(SearchManager.QUERY);
			onSearchQueryChange();
		} else {
			list.setAdapter(getAdapter(this, performSearch(query, commonHelper.getSearchScopeId(), true), commonHelper,
					commonHelper.getlastLocation(), commonHelper.isUseGps(), commonHelper.shouldShowNameInitials()));
		}
	}

	protected abstract PoisV2Adapter getAdapter(Context c, List<Poi> list, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials);

	protected abstract void onSearchQueryChange();

	protected void setOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** POIs whose name contains the query, in the category of scopeId unless it is null. */
	protected List<Poi> performSearch(String query, Long scopeId, boolean orderByName) {
		QueryBuilder<Poi> builder = CommonHelper.poiDao.queryBuilder().where(PoiDao.Properties.Name.like("%" + query + "%"));
		if (scopeId != null) {
			builder.where(PoiDao.Properties.CategoryId.eq(scopeId));
		}
		if (orderByName) {
			builder.orderAsc(PoiDao.Properties.Name);
		}
		return builder.list();
	}

	public void onSearch(View view) {
		onSearchRequested();
	}
}
