/*
 * Shows the image of the POI named by the poiId extra at full size.
 */
package com.galdomedia.cityguide.controllers;

import android.os.Bundle;
import android.widget.ImageView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.utils.CommonHelper;

/** The image of the POI in poiId, large. */
public class GalleryActivity extends BaseActivity {
	public GalleryActivity() {
		activityKey = CommonHelper.AvalibleActivities.GalleryActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_activity);
		// A missing extra loads id 0.
		String image = CommonHelper.poiDao.load(getIntent().getLongExtra("poiId", 0)).getBase64Image();
		((ImageView) findViewById(R.id.image)).setImageBitmap(CommonHelper.decodeImage(image));
	}
}
