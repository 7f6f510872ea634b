/*
 * Route screen whose onCreate only defers to the inherited route screen.
 */
package pl.torvabex.bluesend.gdn;

import android.os.Bundle;

public class RoutActivity extends com.galdomedia.cityguide.controllers.v2.RoutActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }
}
