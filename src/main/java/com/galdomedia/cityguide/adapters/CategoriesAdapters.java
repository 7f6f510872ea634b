/*
 * Lists categories, pages and tracks as single-line text rows in one list. Each row's text is the
 * localized name or title; tracks show their plain name. The row object goes in the view's tag so
 * that a click listener can recover it. Page and track clicks are handled here; category clicks go
 * to the caller's listener.
 */
package com.galdomedia.cityguide.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.Page;
import com.galdomedia.cityguide.models.Track;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of categories, then pages, then tracks. A category row hands its category, as the row's
 * tag, to the given listener; pages and tracks open their own screens.
 */
public class CategoriesAdapters extends BaseAdapter {
	protected Context context;
	protected CommonHelper helper;
	/**
	 * Mixed list of Category, Page and Track objects. A position indexes straight into it.
	 */
	private final List<Object> items = new ArrayList<Object>();
	private final View.OnClickListener categoryOnClickListener;

	/**
	 * The tag holds a Page or a Track, because category rows get the other listener. Any non-Page
	 * tag is cast to Track.
	 */
	private final View.OnClickListener openListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Object item = v.getTag();
			Intent intent = item instanceof Page
					? new Intent(context, helper.getClassForKey(CommonHelper.AvalibleActivities.HtmlDocActivity)).putExtra("pageId", ((Page) item).getId())
					: new Intent(context, helper.getClassForKey(CommonHelper.AvalibleActivities.RoutActivity)).putExtra("trackId", ((Track) item).getId());
			context.startActivity(intent);
		}
	};

	public CategoriesAdapters(Context context, List<Category> categoryList, List<Page> pagesList, List<Track> trackList, View.OnClickListener categoryOnClickListener,
			CommonHelper helper) {
		this.context = context;
		this.helper = helper;
		this.categoryOnClickListener = categoryOnClickListener;
		// The order of these adds fixes the row order. For example, with 2 categories, 1 page and
		// 3 tracks, positions 0-1 are categories, 2 is the page and 3-5 are tracks.
		items.addAll(categoryList);
		items.addAll(pagesList);
		items.addAll(trackList);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position, not the entity's database id, so ids from this adapter cannot be used
		// to load records.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 inflates a bare TextView, so both a recycled view and a new one can
		// be cast directly.
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		Object item = items.get(position);
		// Both languages are passed so the model can fall back to the default language's text.
		String language = helper.getCurrentLanguage();
		String defaultLanguage = helper.getDefaultLanguage();

		if (item instanceof Category) {
			view.setText(((Category) item).getName(language, defaultLanguage));
		} else if (item instanceof Page) {
			view.setText(((Page) item).getTitle(language, defaultLanguage));
		} else {
			view.setText(((Track) item).getName());
		}
		// The tag and the listener are set on every call because a recycled view still carries the
		// previous row's item and listener.
		view.setTag(item);
		view.setOnClickListener(item instanceof Category ? categoryOnClickListener : openListener);
		return view;
	}
}
