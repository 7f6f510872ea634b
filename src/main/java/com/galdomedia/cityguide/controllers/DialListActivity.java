/*
 * Lists the name and phone of every POI in the categoryId extra, in two-line rows. Tapping a row
 * opens the phone dialer with that POI's number. A missing extra queries category 0.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.models.PoiDao;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/** The names and phones of the POIs of categoryId; a row dials its number. */
public class DialListActivity extends BaseActivity {
	public DialListActivity() {
		activityKey = CommonHelper.AvalibleActivities.DialListActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		List<Poi> pois = CommonHelper.poiDao.queryBuilder()
				.where(PoiDao.Properties.CategoryId.eq(getIntent().getLongExtra("categoryId", 0L))).list();
		ListView list = (ListView) findViewById(R.id.list);
		// The text1 id lets ArrayAdapter fill that view before getView overwrites it.
		list.setAdapter(new ArrayAdapter<Poi>(this, android.R.layout.simple_list_item_2, android.R.id.text1, pois) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The super call inflates or reuses the row and sets text1 to the POI's toString.
				// The next lines replace it with the name.
				View view = super.getView(position, convertView, parent);
				Poi poi = getItem(position);
				((TextView) view.findViewById(android.R.id.text1)).setText(poi.getName());
				((TextView) view.findViewById(android.R.id.text2)).setText(poi.getPhone());
				return view;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Poi poi = (Poi) parent.getItemAtPosition(position);
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call. A null phone yields the text "tel:null".
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + poi.getPhone())));
			}
		});
	}
}
