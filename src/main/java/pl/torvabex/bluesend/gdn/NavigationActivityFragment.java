/*
 * Fills a screen's header with a banner image and the host activity's title, and sets a random
 * left-column background on each resume. Which layout variant is present is detected by which view
 * ids exist. The phone banner uses imageBanner and the tablet banner uses imageBannerTab. The left
 * column is either leftColumnImage or leftColumnImageSmall. An advertisement from the activity's
 * helper takes priority over the random banner. The host activity must be a BaseActivity, because
 * it is cast to one.
 */
package pl.torvabex.bluesend.gdn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdomedia.cityguide.controllers.BaseActivity;

import java.util.Random;

public class NavigationActivityFragment extends Fragment {
	/**
	 * Phone banner fallbacks. nextInt(length) picks an index from 0 to 14 with equal odds.
	 */
	private int[] randomImagesIds = {
			R.drawable.random_screen_1,
			R.drawable.random_screen_2,
			R.drawable.random_screen_3,
			R.drawable.random_screen_4,
			R.drawable.random_screen_5,
			R.drawable.random_screen_6,
			R.drawable.random_screen_7,
			R.drawable.random_screen_8,
			R.drawable.random_screen_9,
			R.drawable.random_screen_10,
			R.drawable.random_screen_11,
			R.drawable.random_screen_12,
			R.drawable.random_screen_13,
			R.drawable.random_screen_14,
			R.drawable.random_screen_15,
	};

	/**
	 * Tablet banner fallbacks for imageBannerTab, sixteen entries.
	 */
	private int[] tabRandomImagesIds = {
			R.drawable.tab_random_screen_01,
			R.drawable.tab_random_screen_02,
			R.drawable.tab_random_screen_03,
			R.drawable.tab_random_screen_04,
			R.drawable.tab_random_screen_05,
			R.drawable.tab_random_screen_06,
			R.drawable.tab_random_screen_07,
			R.drawable.tab_random_screen_08,
			R.drawable.tab_random_screen_09,
			R.drawable.tab_random_screen_10,
			R.drawable.tab_random_screen_11,
			R.drawable.tab_random_screen_12,
			R.drawable.tab_random_screen_13,
			R.drawable.tab_random_screen_14,
			R.drawable.tab_random_screen_15,
			R.drawable.tab_random_screen_16,
	};

	/**
	 * Backgrounds for the large left-column image used in onResume.
	 */
	private int[] randomImagesIdsTab = {
			R.drawable.tab_background_1,
			R.drawable.tab_background_2,
			R.drawable.tab_background_3,
			R.drawable.tab_background_4,
			R.drawable.tab_background_5,
			R.drawable.tab_background_6,
			R.drawable.tab_background_7,
			R.drawable.tab_background_8,
			R.drawable.tab_background_9,
			R.drawable.tab_background_10,
			R.drawable.tab_background_11,
			R.drawable.tab_background_12,
			R.drawable.tab_background_13,
			R.drawable.tab_background_14,
			R.drawable.tab_background_15,
			R.drawable.tab_background_16,
	};

	/**
	 * Backgrounds for the small left-column image, used only when the large one is absent.
	 */
	private int[] randomImagesIdsPhone = {
		R.drawable.phone_background_1,
		R.drawable.phone_background_2,
		R.drawable.phone_background_3,
		R.drawable.phone_background_4,
		R.drawable.phone_background_5,
		R.drawable.phone_background_6,
		R.drawable.phone_background_7,
		R.drawable.phone_background_8,
		R.drawable.phone_background_9,
		R.drawable.phone_background_10,
		R.drawable.phone_background_11,
		R.drawable.phone_background_12,
		R.drawable.phone_background_13,
		R.drawable.phone_background_14,
		R.drawable.phone_background_15,
		R.drawable.phone_background_16,
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.navigation_activity_fragment, container, false);
		ImageView image = (ImageView) rootView.findViewById(R.id.imageBanner);
		TextView activityName = (TextView)rootView.findViewById(R.id.activityTitle);

		// Show an advertisement if available, otherwise a random banner image
		if ( image != null )
		{
            Random random = new Random();
            // The random drawable is picked up front but applied only if no advertisement fills
            // the view.
            int randomId = randomImagesIds[random.nextInt(randomImagesIds.length)];
            // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
            String key = ((BaseActivity)getActivity()).getActivityKey();

            // When fillAdvertise returns false, the random banner is set and the view is
            // explicitly made visible.
            if ( !((BaseActivity)getActivity()).getHelper().fillAdvertise(image, key, getActivity().getIntent()) )
			{
				image.setImageResource(randomId);
				image.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// With no phone banner in the layout, the tablet banner id is tried. If neither id
			// exists, no banner is set.
			image = (ImageView) rootView.findViewById(R.id.imageBannerTab);

			if ( image != null )
			{
                Random random = new Random();
                int randomId = tabRandomImagesIds[random.nextInt(tabRandomImagesIds.length)];
                String key = ((BaseActivity)getActivity()).getActivityKey();

                if ( !((BaseActivity)getActivity()).getHelper().fillAdvertise(image, key, getActivity().getIntent()) )
				{
					image.setImageResource(randomId);
					image.setVisibility(View.VISIBLE);
				}
			}
		}

		if ( activityName != null )
		{
			BaseActivity baseActivity = ((BaseActivity)getActivity());
			// The title comes from the hosting activity, so one fragment layout serves every
			// screen.
			activityName.setText(baseActivity.getActivityName());
		}

		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Runs on every resume, so the background changes each time the user returns to the
		// screen.
		Random random = new Random();
		// This lookup searches the activity's view hierarchy, not the fragment's rootView.
		ImageView image = (ImageView) getActivity().findViewById(R.id.leftColumnImage);

		if( image != null )
		{
			int randomId = randomImagesIdsTab[random.nextInt(randomImagesIdsTab.length)];
			image.setImageResource(randomId);
		}
		else
		{
			ImageView smallImage = (ImageView) getActivity().findViewById(R.id.leftColumnImageSmall);

			if ( smallImage != null )
			{
				// A missing small image leaves the left column untouched.
				int randomId = randomImagesIdsPhone[random.nextInt(randomImagesIdsPhone.length)];
				smallImage.setImageResource(randomId);
			}
		}
	}
}
