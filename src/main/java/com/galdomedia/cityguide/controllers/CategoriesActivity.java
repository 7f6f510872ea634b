/*
 * Browses the category tree one level at a time. It lists the child categories, pages and tracks
 * of the given categoryId, or the top-level categories and the pages and tracks filed under 0 when
 * the extra is missing. Clicking a category that has children opens this screen again one level
 * down. Clicking a leaf category sets it as the helper's search scope and opens the POI search.
 */
package com.galdomedia.cityguide.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.adapters.CategoriesAdapters;
import com.galdomedia.cityguide.models.*;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/** The subcategories, pages and tracks of categoryId; without it, the top-level categories. */
public class CategoriesActivity extends BaseActivity {
	public CategoriesActivity() {
		activityKey = CommonHelper.AvalibleActivities.CategoriesActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		// A missing extra gives 0, which stands for the top level.
		long categoryId = getIntent().getLongExtra("categoryId", 0L);
		List<Category> categories = CommonHelper.categoryDao.queryBuilder()
				.where(categoryId == 0 ? CategoryDao.Properties.ParentId.isNull() : CategoryDao.Properties.ParentId.eq(categoryId)).list();
		// At the top level, this matches pages and tracks whose categoryId is 0.
		List<Page> pages = CommonHelper.pageDao.queryBuilder().where(PageDao.Properties.CategoryId.eq(categoryId)).list();
		List<Track> tracks = CommonHelper.trackDao.queryBuilder().where(TrackDao.Properties.CategoryId.eq(categoryId)).list();

		View.OnClickListener onCategory = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Category category = (Category) v.getTag();
				Intent intent;
				// One count query per click decides between descending into children and searching
				// POIs.
				if (CommonHelper.categoryDao.queryBuilder().where(CategoryDao.Properties.ParentId.eq(category.getId())).count() > 0) {
					intent = new Intent(CategoriesActivity.this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.CategoriesActivity));
					intent.putExtra("categoryId", category.getId());
				} else {
					// Stored in the shared helper before the search screen starts, because
					// PoiSearchActivity reads its scope from there, not from the intent.
					commonHelper.setSearchScopeId(category.getId());
					intent = new Intent(CategoriesActivity.this, commonHelper.getClassForKey(CommonHelper.AvalibleActivities.PoiSearchActivity));
				}
				startActivity(intent);
			}
		};
		((ListView) findViewById(R.id.list)).setAdapter(getAdapter(this, categories, pages, tracks, onCategory, commonHelper));
	}

	/**
	 * Factory that subclasses can override to supply their own adapter.
	 */
	protected CategoriesAdapters getAdapter(Context context, List<Category> categoryList, List<Page> pagesList, List<Track> trackList,
			View.OnClickListener categoryOnClickListener, CommonHelper helper) {
		return new CategoriesAdapters(context, categoryList, pagesList, trackList, categoryOnClickListener, helper);
	}
}
