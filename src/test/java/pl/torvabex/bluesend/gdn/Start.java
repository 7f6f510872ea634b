/*
 * Looks up the launcher activity from the manifest through the package manager and builds it under
 * Robolectric. It prints the title, every shown button and the class of the first activity it
 * starts, or "nothing". It asserts nothing; its output is meant to be read.
 */
package pl.torvabex.bluesend.gdn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The host's part: launches the manifest's launcher activity and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		String app = RuntimeEnvironment.getApplication().getPackageName();
		// Returns null when the manifest has no launcher activity, and the next line then fails.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Title: " + ((TextView) activity.findViewById(R.id.activityTitle)).getText());
		printButtons(activity.getWindow().getDecorView());
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("Opened next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}

	private static void printButtons(View view) {
		// Only shown Buttons are printed, depth first; other TextViews are skipped.
		if (view instanceof Button && view.isShown())
			System.out.println("Button: " + ((Button) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			printButtons(((ViewGroup) view).getChildAt(i));
	}
}
