/*
 * Screen that shows one web page. It takes the title and address from its intent extras, loads the
 * page in a WebView with JavaScript enabled, and hands any download the page starts to
 * WebViewFileDownloadUtility. Only a failed download is shown to the user; success and progress
 * are only logged.
 */
package com.dordazo.webview;

import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.WebViewFileDownloadUtility;

import java.io.File;

public class WebViewActivity extends AppCompatActivity
{
    private static final String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here, because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                // guessFileName takes the name from the Content-Disposition header when it can,
                // otherwise from the URL path, and uses the MIME type for the extension.
                downloadFile(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void downloadFile(String url, String fileName)
    {
        // The progress entry and the result entry need different notification ids.
        int intTime = (int) (System.currentTimeMillis() / 1000);
        WebViewFileDownloadUtility.downloadFile(intTime, intTime + 1, url, WebViewFileDownloadUtility.getReceiverFilePath(this), fileName, new WebViewFileDownloadUtility.OnDownloadFileListener() {
            @Override
            public void onSuccess(File file, String strFileName)
            {
                Logger.d(TAG, "onSuccess: " + file.getAbsolutePath());
            }

            @Override
            public void onProgress(String strFileName, int intProgress)
            {
                Logger.d(TAG, "onProgress: " + strFileName + " " + intProgress);
            }

            @Override
            public void onFailure(Exception e, String strFileName)
            {
                Toast.makeText(WebViewActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
