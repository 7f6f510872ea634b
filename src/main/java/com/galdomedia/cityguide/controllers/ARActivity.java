package com.galdomedia.cityguide.controllers;

import android.os.Bundle;
import android.widget.ListView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.adapters.PoisAdapter;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.models.PoiDao;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/**
 * The camera overlay needs a camera that this build does not have: the POIs of categoryId (all
 * without it) are listed with their distances instead.
 */
public class ARActivity extends BaseActivity {
	public ARActivity() {
		activityKey = CommonHelper.AvalibleActivities.ARActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		List<Poi> pois = getIntent().hasExtra("categoryId")
				? CommonHelper.poiDao.queryBuilder().where(PoiDao.Properties.CategoryId.eq(getIntent().getLongExtra("categoryId", 0))).list()
				: CommonHelper.poiDao.loadAll();
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new PoisAdapter(this, pois, commonHelper, commonHelper.getlastLocation(), commonHelper.isUseGps(), commonHelper.shouldShowNameInitials()));
		openDetailsOnClick(list, "poiId");
	}
}
