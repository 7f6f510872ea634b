package com.galdomedia.cityguide.models;

import com.galdomedia.cityguide.utils.CommonHelper;

/** Superclass of the generated Page: its title and content hold translations. */
public abstract class PageBase {
	public abstract String getTitle();

	public abstract String getContent();

	public String getTitle(String language, String defaultLanguage) {
		return CommonHelper.translate(getTitle(), language, defaultLanguage);
	}

	public String getContent(String language, String defaultLanguage) {
		return CommonHelper.translate(getContent(), language, defaultLanguage);
	}
}
