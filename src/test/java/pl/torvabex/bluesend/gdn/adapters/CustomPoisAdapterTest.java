/*
 * Checks how setupStar maps a star's share of the rating to one of five star images. One ImageView
 * is reused, and the resource id each image was created from is read back.
 */
package pl.torvabex.bluesend.gdn.adapters;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import pl.torvabex.bluesend.gdn.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomPoisAdapterTest {
	@Test
	public void starsTakeQuarterSteps() {
		// An empty list and null, false and zero arguments are enough, because only setupStar is
		// exercised.
		CustomPoisAdapter adapter = new CustomPoisAdapter(RuntimeEnvironment.getApplication(), Collections.emptyList(), null, null, false, false, 0, false);
		ImageView star = new ImageView(RuntimeEnvironment.getApplication());
		// Each share takes the image of the smallest quarter step at or above it, and negative
		// shares count as empty: 0.3 gives the half star, 0.6 three quarters and 0.8 a full star.
		float[] shares = { -0.4f, 0, 0.25f, 0.3f, 0.5f, 0.6f, 0.75f, 0.8f, 1 };
		int[] stars = { R.drawable.star_0, R.drawable.star_0, R.drawable.star_025, R.drawable.star_05, R.drawable.star_05,
				R.drawable.star_075, R.drawable.star_075, R.drawable.star_1, R.drawable.star_1 };
		for (int i = 0; i < shares.length; i++) {
			adapter.setupStar(star, shares[i]);
			assertEquals("share " + shares[i], stars[i], shadowOf(star.getDrawable()).getCreatedFromResId());
		}
	}
}
