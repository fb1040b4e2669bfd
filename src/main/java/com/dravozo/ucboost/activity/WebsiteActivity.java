/*
 * Shows a web page in an embedded WebView with a banner ad, a progress bar and pull-to-refresh.
 * The address comes from the "website" intent extra. The WebChromeClient feeds load progress to
 * the bar. The WebViewClient shows the bar and the refresh spinner while a page loads and hides
 * them when it finishes or fails. Downloads started by the page go to the system DownloadManager.
 * The swipe container and the WebView are tied both ways: a swipe reloads the WebView, and the
 * WebView's scroll position decides whether swiping is enabled.
 */
package com.dravozo.ucboost.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.dravozo.ucboost.databinding.ActivityWebsiteBinding;

public class WebsiteActivity extends AppCompatActivity {

    ActivityWebsiteBinding binding;

    /**
     * This initial value is always overwritten in onCreate, which repeats the same default as its
     * fallback.
     */
    String url = "https://www.blog.example/search/label/PUBG?&max-results=7&m=1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWebsiteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        url = getIntent().getStringExtra("website");
        // A missing extra or a whitespace-only one such as "   " falls back to the default page.
        if (url == null || url.trim().equals("")) {
            url = "https://www.blog.example/search/label/PUBG?&max-results=7&m=1";
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // Every callback is empty, so the ad's outcome has no effect on the page.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {}

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });


        // Made visible before the first load, so it shows even before onPageStarted fires.
        binding.progressHorizontal.setVisibility(View.VISIBLE);

        // Pinch-zoom works while the on-screen zoom buttons stay hidden.
        binding.webViewHome.getSettings().setBuiltInZoomControls(true);
        binding.webViewHome.getSettings().setDisplayZoomControls(false);

        binding.webViewHome.getSettings().setJavaScriptEnabled(true);
        binding.webViewHome.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Together with the wide viewport, pages are laid out at their full width and then zoomed
        // out to fit the screen.
        binding.webViewHome.getSettings().setLoadWithOverviewMode(true);
        binding.webViewHome.getSettings().setUseWideViewPort(true);

        // Every load goes to the network, never to the WebView cache.
        binding.webViewHome.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webViewHome.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is passed through unchanged.
                binding.progressHorizontal.setProgress(newProgress);
            }
        });

        binding.webViewHome.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from navigating on its own. The link is loaded here
            // instead, so the bar and spinner appear before the new page starts.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.progressHorizontal.setVisibility(View.VISIBLE);
                binding.swipeContainer.setRefreshing(true);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                binding.progressHorizontal.setVisibility(View.VISIBLE);
                binding.swipeContainer.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                binding.progressHorizontal.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
            }

            // This callback fires for failures of any resource, not only the main page, so one
            // failed subresource also hides the indicators and shows the toast.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                binding.progressHorizontal.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);

                Toast.makeText(WebsiteActivity.this, "Some Error Has Occured.", Toast.LENGTH_SHORT).show();
            }
        });

        binding.webViewHome.loadUrl(url);

        binding.webViewHome.setDownloadListener(new DownloadListener() {
            // Each download runs through the system DownloadManager, not the WebView.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Toast.makeText(WebsiteActivity.this, "Your File Will Be Downloaded Soon.", Toast.LENGTH_SHORT).show();
                // Builds the name from the URL, the Content-Disposition header and the MIME type;
                // for example, a URL ending in report.pdf gives report.pdf.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription(contentDisposition);
                request.setTitle(fileName);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file lands in the public Downloads directory under the guessed name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns at once; the system does the download and posts a notification
                // when it completes.
                downloadManager.enqueue(request);
            }
        });


        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload goes through onPageStarted and onPageFinished, which turn the spinner
                // on and then off again.
                binding.webViewHome.reload();
            }
        });

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        binding.swipeContainer.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // This checks the WebView's own scroll offset, because the page content scrolls
                // inside the WebView rather than the container. Scrolling back up in the middle of
                // a page therefore cannot start a refresh.
                if (binding.webViewHome.getScrollY() == 0)
                    binding.swipeContainer.setEnabled(true);
                else
                    binding.swipeContainer.setEnabled(false);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
