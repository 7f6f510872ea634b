package pl.torvabex.bluesend.gdn;

/** This app's HTML document screen; nothing here differs from the shared one. */
public class HtmlDocActivity extends com.galdomedia.cityguide.controllers.HtmlDocActivity {
}
