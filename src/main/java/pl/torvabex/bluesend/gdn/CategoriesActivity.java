/*
 * Subclasses the shared categories screen only to return this app's CategoriesAdapter from
 * getAdapter, the method through which the shared screen gets its adapter.
 */
package pl.torvabex.bluesend.gdn;

import android.content.Context;
import android.view.View;

import com.galdomedia.cityguide.adapters.CategoriesAdapters;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.Page;
import com.galdomedia.cityguide.models.Track;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.adapters.CategoriesAdapter;

/** The shared categories screen with this app's adapter. */
public class CategoriesActivity extends com.galdomedia.cityguide.controllers.CategoriesActivity {
	@Override
	protected CategoriesAdapters getAdapter(Context context, List<Category> categoryList, List<Page> pagesList, List<Track> trackList,
			View.OnClickListener categoryOnClickListener, CommonHelper helper) {
		// Every argument is forwarded unchanged, so the lists, click listener and helper are the
		// ones the shared screen built.
		return new CategoriesAdapter(context, categoryList, pagesList, trackList, categoryOnClickListener, helper);
	}
}
