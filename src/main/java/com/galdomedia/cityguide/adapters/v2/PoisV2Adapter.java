/*
 * Provides the POI adapter type that the v2 search screens build.
 */
package com.galdomedia.cityguide.adapters.v2;

import android.content.Context;
import android.location.Location;

import com.galdomedia.cityguide.adapters.PoisAdapter;
import com.galdomedia.cityguide.models.Poi;
import com.galdomedia.cityguide.utils.CommonHelper;

import java.util.List;

/** The POI adapter of the v2 search screens. */
public class PoisV2Adapter extends PoisAdapter {
	/**
	 * Adds no behaviour; rows render exactly as in PoisAdapter.
	 */
	public PoisV2Adapter(Context context, List<Poi> poisList, CommonHelper helper, Location location, boolean useGps, boolean showNameInitials) {
		super(context, poisList, helper, location, useGps, showNameInitials);
	}
}
