/*
 * Shows a WebView with a thin horizontal progress bar laid over its top edge. A chrome client fed
 * by page-load progress fills the bar and hides it at 100, and a scroll hook moves the bar by the
 * scroll offset so it follows the visible area.
 */
package com.quatato.mrccy.app.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quatato.mrccy.R;

public class ProgressWebView extends WebView {
    private ProgressBar progress;// 进度条控件

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The horizontal style gives a determinate bar, whose 0 to 100 range matches the progress
        // values the chrome client reports.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 进度条高度5
        progress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
        // 进度条自定义
        Drawable drawable = context.getResources().getDrawable(R.drawable.pro_bar_xml);
        progress.setProgressDrawable(drawable);
        addView(progress);
        // If another chrome client replaced this one elsewhere, the bar would stop updating.
        setWebChromeClient(new WebClient());
    }

    public class WebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 加载完毕以后设置进度条不可见
            if (newProgress == 100) {
                progress.setVisibility(GONE);
            }else{
                // A new load after a finished one starts below 100, so the hidden bar is shown
                // again here.
                if(progress.getVisibility() == GONE){
                    progress.setVisibility(VISIBLE);
                }
                progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    // 滚动时让进度条保持在可见区域顶部
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 设置进度条的坐标
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progress.getLayoutParams();
        lp.y = t;
        lp.x = l;
        progress.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
