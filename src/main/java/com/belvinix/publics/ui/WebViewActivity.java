/*
 * Displays a web page in a WebView under a title bar. Callers start it through gotoActivity, whose
 * type key selects one of three fixed pages whose path includes the app's package name. The other
 * way in is forward, whose url is loaded only when no known type is present. The first scroll on
 * the page calls YlLib.setCheckPrivacy once.
 */
package com.belvinix.publics.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvinix.players.R;
import com.belvinix.publics.base.BaseActivity;
import com.yl.adsdk.YlLib;

/**
 * 协议与反馈网页
 */
public class WebViewActivity extends BaseActivity {

    private WebView web_view;
    /**
     * Cleared on the first scroll event, so the privacy call runs at most once per activity
     * instance.
     */
    boolean firstScroll = true;

    /**
     * type must be ystk, yhxy or yjfk to load a page. Any other value, with no url extra, leaves
     * the WebView blank.
     */
    public static void gotoActivity(Context context, String title, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** Opens the page at url (the way in of MineFragment). */
    public static void forward(Context context, String title, String url) {
        // No type extra is set, so initView falls through to the url branch.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_activity_webview);
        // initView reads the extras set by gotoActivity or forward, so it needs the intent in
        // place before it runs.
        initView();
        initData();
    }

    private void initView() {
        initTitle();
        String type = getIntent().getStringExtra("type");
        web_view = findViewById(R.id.web_view);
        // View.setOnScrollChangeListener needs API 23 or later.
        web_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 首次滚动时调用一次
                if (firstScroll) {
                    firstScroll = false;
                    // Errors from the SDK call are caught and printed so scrolling keeps working.
                    // Since firstScroll is already false, the call is not retried.
                    try {
                      YlLib.setCheckPrivacy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // JavaScript and DOM storage are turned on for every page, including one loaded from the
        // url extra.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        if ("yhxy".equals(type)) {//用户协议
            // The page path is the package name followed by yhxy.html, so each package gets its
            // own agreement page.
            web_view.loadUrl("http://appsite.example/" + getPackageName() + "/yhxy.html");
        } else if ("ystk".equals(type)) {//隐私
            web_view.loadUrl("http://appsite.example/" + getPackageName() + "/ystk.html");
        } else if ("yjfk".equals(type)) {//反馈
            // Only the feedback page installs a WebViewClient. Its links load in this WebView,
            // while links on the other pages get the default handling.
            web_view.loadUrl("http://appsite.example/" + getPackageName() + "/yjfk.html?v=2");
            //如果不设置WebViewClient，请求会跳转系统浏览器
            web_view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //使用WebView加载显示url
                    view.loadUrl(url);
                    //返回true
                    return true;
                }
            });
        } else if (getIntent().hasExtra("url")) {
            // Reached only when type matches none of the three keys and a url extra is present.
            web_view.loadUrl(getIntent().getStringExtra("url"));
        }
        TextView tv_title = findViewById(R.id.tv_title);
        // If the caller passed no title, the extra is null and the TextView shows empty text.
        tv_title.setText(getIntent().getStringExtra("title"));
    }

    private void initData() {

    }
}
