/*
 * Renders a page's localized HTML content in a WebView. The htmlDocName extra selects the page by
 * slug; otherwise the pageId extra selects it by id. If no page is found, the view stays empty.
 */
package com.galdomedia.cityguide.controllers;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdomedia.cityguide.R;
import com.galdomedia.cityguide.models.Page;
import com.galdomedia.cityguide.models.PageDao;
import com.galdomedia.cityguide.utils.CommonHelper;

/** Shows a page, found by the slug in htmlDocName, else by pageId. */
public class HtmlDocActivity extends BaseActivity {
	public HtmlDocActivity() {
		activityKey = CommonHelper.AvalibleActivities.HtmlDocActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_doc_activity);

		String docName = getIntent().getStringExtra("htmlDocName");
		// limit(1) keeps unique() from failing when several pages share a slug.
		Page page = docName != null
				? CommonHelper.pageDao.queryBuilder().where(PageDao.Properties.Slug.eq(docName)).limit(1).unique()
				: CommonHelper.pageDao.load(getIntent().getLongExtra("pageId", 0));
		// An unknown slug or id leaves the WebView blank instead of failing.
		if (page != null) {
			// The model falls back to the default language when the current one has no content.
			String content = page.getContent(commonHelper.getCurrentLanguage(), commonHelper.getDefaultLanguage());
			((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
		}
	}
}
