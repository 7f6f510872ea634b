package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the zxing camera scanner, which needs a camera that this build does not have: a
 * plain screen saying so.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("The QR code scanner needs a camera, which this build does not have.");
		setContentView(text);
	}
}
