package com.galdomedia.cityguide.controllers;

/** A screen with a map. The map itself needs a renderer that this build does not have. */
public class BaseMapActivity extends BaseActivity {
	@Override
	protected void initHooks() {
		hooks.onInit(this, commonHelper);
	}
}
