/*
 * Customises the rows of PoisV2Adapter with the category_list_row layout, a fixed or fallback
 * icon, a map button, a five-star rating strip and the address. The constructor adds two settings:
 * a drawable id that replaces every row image when non-zero, and a flag that hides the stars.
 * getView lets the superclass fill the row first and then overrides these parts. setupStar turns
 * the rating into one image per star.
 */
package pl.torvabex.bluesend.gdn.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdomedia.cityguide.adapters.v2.PoisV2Adapter;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

import pl.torvabex.bluesend.gdn.R;

public class CustomPoisAdapter extends PoisV2Adapter {

	/**
	 * When non-zero, this drawable is shown on every row; 0 keeps the POI's own image or the
	 * fallback icon.
	 */
	protected int drawableId;
	protected boolean noRating;

	public CustomPoisAdapter(Context context, List<Poi> poisList, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials, int drawable, boolean norat) {
		super(context, poisList, helper, location, useGps, showNameInitials);
		drawableId = drawable;
		noRating = norat;
	}
	
	@Override
	protected int getResourceForView(int position, View convertView, ViewGroup parent) {
		return R.layout.category_list_row;
	}
	
	/**
	 * Picks one star image from how much of this star is filled, in quarters. Values of 0 or less
	 * give an empty star, up to 0.25 a quarter, up to 0.5 a half, up to 0.75 three quarters, and
	 * anything above that a full star. The checks run in ascending order and later ones overwrite
	 * earlier ones, so 0.6 passes the first three and ends on star_075.
	 */
	void setupStar(ImageView star, float ref){
		 
		int id = R.drawable.star_0;
		if(ref>0)    id = R.drawable.star_025;
		if(ref>0.25) id = R.drawable.star_05;
		if(ref>0.5)  id = R.drawable.star_075;
		if(ref>0.75) id = R.drawable.star_1;
		
		star.setImageResource(id);
		 
	 }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		final View view = super.getView(position, convertView, parent);
		Poi poi = (Poi) this.getItem(position);
		
		ImageView poiImage = (ImageView) view.findViewById(R.id.rowImage);
		
		if(drawableId!=0)
		{
			poiImage.setImageResource(drawableId);
			poiImage.setVisibility(View.VISIBLE);
		}
		else
		{
			// Without drawableId, the fallback icon is set only when the POI has no base64 image;
			// otherwise the superclass's image stays.
			if(poi.getBase64Image()==null || poi.getBase64Image().equals(""))
			{
			poiImage.setImageResource(R.drawable.ikona_temp);
			poiImage.setVisibility(View.VISIBLE);
			}
		}
		
		
		ImageButton button = (ImageButton) view.findViewById(R.id.showOnMapButton);
		
		button.setTag(poi);
		button.setVisibility(View.VISIBLE);
		button.setImageResource( R.drawable.pin_list );
		// The tapped POI's id is passed as the "poiId" extra to the activity class the helper maps
		// to RoutActivity.
		button.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
			
				Poi poi = (Poi) v.getTag();
				Intent intent = new Intent(context, CustomPoisAdapter.this.helper.getClassForKey( CommonHelper.AvalibleActivities.RoutActivity));
				intent.putExtra("poiId", poi.getId());
				context.startActivity(intent);
			}
		});
	       
		ImageView star1 = (ImageView) view.findViewById(R.id.star1);
		ImageView star2 = (ImageView) view.findViewById(R.id.star2);
		ImageView star3 = (ImageView) view.findViewById(R.id.star3);
		ImageView star4 = (ImageView) view.findViewById(R.id.star4);
		ImageView star5 = (ImageView) view.findViewById(R.id.star5);
		
		// This hides the stars before the rating checks, and the branches below make them visible
		// again only when noRating is false.
		if(noRating==true)
			view.findViewById(R.id.starsLayout).setVisibility(View.GONE);

		if(poi.getRating()>0 || poi.getCurrentRating()>0)
		{
			// The larger of the two ratings is shown, and each star gets that rating minus its
			// index. For example, 3.6 fills star1 to star3 (3.6, 2.6, 1.6), gives star4 three
			// quarters (0.6) and leaves star5 empty (-0.4).
			float ratingV = Math.max(poi.getRating(), poi.getCurrentRating());
			if(noRating==false)
				view.findViewById(R.id.starsLayout).setVisibility(View.VISIBLE);
		     
			setupStar(star1, ratingV);
			setupStar(star2, ratingV-1);
			setupStar(star3, ratingV-2);
			setupStar(star4, ratingV-3);
			setupStar(star5, ratingV-4);
		}
		else
		{
			// With no rating, every star is reset to empty, which also clears images left over in
			// a recycled row.
			setupStar(star1, 0);
			setupStar(star2, 0);
			setupStar(star3, 0);
			setupStar(star4, 0);
			setupStar(star5, 0);
			if(noRating==false)
				view.findViewById(R.id.starsLayout).setVisibility(View.VISIBLE);
		}
	     
		TextView address = (TextView) view.findViewById(R.id.address);
		address.setText(poi.getAddress());
		
		return view;
	}
}
