package com.galdomedia.cityguide.utils;

import com.galdomedia.cityguide.controllers.BaseActivity;
import com.galdomedia.cityguide.controllers.BaseMapActivity;

/** Lets a city's app change a shared screen; every hook does nothing unless overridden. */
public class ActivityHooks {
	public void onInit(BaseActivity activity, CommonHelper helper) {
	}

	public void onInit(BaseMapActivity activity, CommonHelper helper) {
	}

	public void onResume(BaseActivity activity, CommonHelper helper) {
	}
}
