/*
 * Checks the progress bar that ProgressWebView keeps as its first child. The bar tracks page
 * progress, hides at 100 and comes back for the next load. Its layout position follows the scroll,
 * so it stays at the visible top.
 */
package com.quatato.mrccy.app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressWebViewTest {
    /**
     * Built fresh for each test, since JUnit makes a new instance per test method.
     */
    private final ProgressWebView web =
            new ProgressWebView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    private final ProgressBar bar = (ProgressBar) web.getChildAt(0);

    @Test
    public void barFollowsThePageProgress() {
        // The client is fetched from the shadow and called directly, so no page ever has to load.
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        client.onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(50, bar.getProgress());
        client.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        client.onProgressChanged(web, 10); // next page
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
    }

    @Test
    public void barMovesWithTheScrollToStayOnTop() {
        // AbsoluteLayout places children in content coordinates. For the bar to stay at the
        // top-left of the visible area, its x and y must equal the scroll offsets, 30 and 400
        // here.
        web.scrollTo(30, 400);
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) bar.getLayoutParams();
        assertEquals(30, lp.x);
        assertEquals(400, lp.y);
        web.scrollTo(0, 120);
        lp = (AbsoluteLayout.LayoutParams) bar.getLayoutParams();
        assertEquals(0, lp.x);
        assertEquals(120, lp.y);
    }
}
