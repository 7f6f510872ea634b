package com.galdomedia.cityguide.models;

import android.location.Location;

/** Superclass of the generated entities that stand at a place. */
public abstract class GeoEntity {
	private float distanceCache;

	public abstract String getName();

	public abstract Double getLatitude();

	public abstract Double getLongitude();

	public boolean hasValidCoordinates() {
		return getLatitude() != null && getLongitude() != null && (getLatitude() != 0 || getLongitude() != 0);
	}

	/** Metres from the location, kept for calls without one. */
	public float getDistanceOrCache(Location location) {
		if (location != null) {
			float[] results = new float[1];
			Location.distanceBetween(location.getLatitude(), location.getLongitude(), getLatitude(), getLongitude(), results);
			distanceCache = results[0];
		}
		return distanceCache;
	}
}
