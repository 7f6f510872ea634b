/*
 * Shows the poll named by pollId as a list of its answers, with the question as the screen's name.
 * Tapping an answer stores it, flags the poll as ready to send, writes it to the database and
 * closes the screen.
 */
package com.galdomedia.cityguide.controllers;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Polling;
import com.galdomedia.cityguide.utils.CommonHelper;

/**
 * The poll in pollId: its question is the title, its answers the list. The chosen answer is kept
 * for sending.
 */
public class PollingActivity extends BaseActivity {
	public PollingActivity() {
		activityKey = CommonHelper.AvalibleActivities.PollingActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Polling polling = CommonHelper.pollingDao.load(getIntent().getLongExtra("pollId", 0));
		// Replaces the title-derived name that BaseActivity set in onCreate.
		setActivityName(polling.getQuestion());
		setContentView(R.layout.list_activity);

		ListView list = (ListView) findViewById(R.id.list);
		// The pipe is escaped because split takes a regex. For example, "Yes|No|Maybe" gives three
		// rows.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, polling.getAnswers().split("\\|")));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				polling.setAnswer((String) parent.getItemAtPosition(position));
				// The flag marks the answer as waiting to be sent; the answer itself is stored on
				// the line above.
				polling.setIsReadyToSend(true);
				// Saved before finish so the answer persists after the screen closes.
				CommonHelper.pollingDao.update(polling);
				finish();
			}
		});
	}
}
