package com.selviro.jpheadphones.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.WebViewDto;

/**
 * Shows one web page, passed as a WebViewDto: its title in the bar and its URL (the dto's name) in
 * the web view. Links open inside the view.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        WebViewDto dto = (WebViewDto) getValue();
        if (dto == null) {
            return;
        }
        tv_title.setText(dto.getTitle());
        webview.setWebViewClient(new WebViewClient());
        // The social pages render with JavaScript only.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(dto.getName());
    }

    @OnClick(R.id.tv_return_btn)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The host and data callbacks below override BaseActivity and do nothing on this screen.
     */
    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int stage) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] pkt) {
        return false;
    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onStatusChanged(int status) {

    }
}
