/*
 * Renders POI rows for a list. Each row shows the name, an optional distance from a given
 * location, optional initials and the POI's decoded image. The location, the GPS flag and the
 * initials flag are fixed when the adapter is built. getItemId yields the POI's database id, which
 * callers pass on as the poiId extra. Subclasses can choose the row layout by overriding
 * getResourceForView.
 */
package com.galdomedia.cityguide.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/**
 * POI rows: the name, its initials when asked for, the distance when GPS gives a location, and
 * the POI's own image.
 */
public class PoisAdapter extends BaseAdapter {
	protected Context context;
	protected CommonHelper helper;
	protected List<Poi> poisList;
	protected Location location;
	protected boolean useGps;
	protected boolean showNameInitials;

	public PoisAdapter(Context context, List<Poi> poisList, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials) {
		this.context = context;
		this.poisList = poisList;
		this.helper = helper;
		this.location = location;
		this.useGps = useGps;
		this.showNameInitials = showNameInitials;
	}

	@Override
	public int getCount() {
		return poisList.size();
	}

	@Override
	public Object getItem(int position) {
		return poisList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The database id, so a click can load the POI directly.
		return poisList.get(position).getId();
	}

	/**
	 * Hook for subclasses to pick a layout for new rows. A recycled convertView is reused without
	 * consulting it.
	 */
	protected int getResourceForView(int position, View convertView, ViewGroup parent) {
		return R.layout.category_list_row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(getResourceForView(position, convertView, parent), parent, false);
		Poi poi = poisList.get(position);
		((TextView) view.findViewById(R.id.name)).setText(poi.getName());

		TextView distanceTo = (TextView) view.findViewById(R.id.distanceTo);
		// A distance needs all three: GPS enabled, a known location and usable coordinates.
		boolean showDistance = useGps && location != null && poi.hasValidCoordinates();
		// An empty string clears any distance a recycled row still shows.
		distanceTo.setText(showDistance ? CommonHelper.distanceText(poi.getDistanceOrCache(location)) : "");

		StringBuilder initials = new StringBuilder();
		// Takes the first character of each whitespace-separated word. For example, "Old Town
		// Hall" gives "OTH". A leading space produces an empty first token, which the length check
		// skips.
		for (String word : poi.getName().split("\\s+")) {
			if (word.length() > 0) {
				initials.append(word.charAt(0));
			}
		}
		TextView initialsView = (TextView) view.findViewById(R.id.initials);
		initialsView.setText(initials);
		initialsView.setVisibility(showNameInitials ? View.VISIBLE : View.GONE);

		ImageView rowImage = (ImageView) view.findViewById(R.id.rowImage);
		// When decodeImage returns null, the image view is hidden rather than left with the
		// previous row's picture.
		Bitmap image = CommonHelper.decodeImage(poi.getBase64Image());
		rowImage.setImageBitmap(image);
		rowImage.setVisibility(image != null ? View.VISIBLE : View.GONE);
		return view;
	}
}
