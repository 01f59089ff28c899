/*
 * Shows a toolbar titled with the intent's "title" extra, with an up arrow, above a WebView. It
 * chooses one of two HTML pages under the server base URL by matching that title against two fixed
 * strings. Any other title, or no title at all, leaves the WebView empty.
 */
package com.fenvonia.modulelogin.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.WebViewUtil;
import com.fenvonia.modulelogin.R;

public class PrivacyPolicyActivity extends BaseActivity {
    private String title;

    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the inflated layout.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        tbTitle.setTitle(title);
        setSupportActionBar(tbTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebViewUtil.initWebViewSettings(webView);
        // setTextZoom takes a percentage, so 300 draws page text at three times the default size
        // of 100.
        webView.getSettings().setTextZoom(300);
        // Putting the literal first means a missing extra (null title) does not throw and simply
        // loads nothing.
        if("隐私政策".equals(title)){
            webView.loadUrl(HttpMethod.baseUrl(this) + "campus/resources/privacyPolicy.html?name=知行书院示范平台");
        }else if("用户使用协议".equals(title)){
            webView.loadUrl(HttpMethod.baseUrl(this) + "campus/resources/userServiceAgreement.html?name=知行书院示范平台");
        }
    }
}
