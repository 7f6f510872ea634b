package com.galdomedia.cityguide.models;

import com.galdomedia.cityguide.utils.CommonHelper;

/** Superclass of the generated Category: its name holds translations. */
public abstract class CategoryBase {
	public abstract String getName();

	public String getName(String language, String defaultLanguage) {
		return CommonHelper.translate(getName(), language, defaultLanguage);
	}
}
