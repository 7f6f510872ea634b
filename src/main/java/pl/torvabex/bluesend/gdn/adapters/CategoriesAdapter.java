/*
 * Lets the shared category list adapter build each row, then gives one row a different click
 * action: the category whose slug equals "Atrakcje turystyczne" opens Top100SearchActivity. Every
 * other row keeps whatever click handling the superclass set up. The context saved by the
 * constructor is the one used to start the activity.
 */
package pl.torvabex.bluesend.gdn.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galdomedia.cityguide.adapters.CategoriesAdapters;
import com.galdomedia.cityguide.models.Category;
import com.galdomedia.cityguide.models.Page;
import com.galdomedia.cityguide.models.Track;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.Top100SearchActivity;

public class CategoriesAdapter extends CategoriesAdapters {

	/**
	 * Kept in this class because the click handler needs a context to start the activity.
	 */
	private Context context;

	public CategoriesAdapter(Context context,List<Category> categoryList, List<Page> pagesList, List<Track> trackList, View.OnClickListener categoryOnClickListener,
			CommonHelper helper) {
		super(context, categoryList, pagesList, trackList, categoryOnClickListener, helper);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// get the view from the superclass
		View rowView = super.getView(position, convertView, parent);
		
		// just add an onClickListener
		final Object obj = this.getItem(position);
		
		// Only Category items are checked, since the adapter's items can also be pages or tracks.
		if(obj instanceof Category){
			
			final Category category = (Category) obj;
			
			// The match is exact and case-sensitive, and getSlug() must not return null for
			// category rows because equals is called on it.
			if( category.getSlug().equals("Atrakcje turystyczne") ){
				// Set after super.getView, so it replaces any listener the superclass put on this
				// row.
				rowView.setOnClickListener(new View.OnClickListener(){
	
					@Override
					public void onClick(View v) {
						onAtrakcjeTurystyczne();
					}
				});
			}
		}
		
		
		return rowView;
	}

	private void onAtrakcjeTurystyczne(){
		
		Intent intent = new Intent(context, Top100SearchActivity.class);
		context.startActivity(intent);
	}
}
