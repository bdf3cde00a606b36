/*
 * Shows a single web page in a WebView under a toolbar and a progress bar; the page address comes
 * from the launching intent's "web_page_url" extra. onCreate binds the views through ViewHolder
 * and registers the JavaScript bridge objects before setupWebView loads the page, so scripts on
 * the first page can already call them. The bridges let page scripts open system and device
 * settings screens. A chrome client moves the progress bar as the page loads. PageWebViewClient
 * hides the bar when loading finishes or the main frame fails, and on failure shows an error
 * dialog whose OK button acts like Back.
 */
package com.elrotra.hrinnova.views.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;

import app.util.Logger;

public class WebViewActivity extends BaseScreen {

    String tag = WebViewActivity.class.getSimpleName();
    private ViewHolder viewHolder;
    /**
     * Read once when the activity object is created; miAutostart compares it, ignoring case, to
     * pick the settings screen to open.
     */
    private String manufacturer = Build.MANUFACTURER;
    /**
     * Stays null when the intent has no extras or lacks the "web_page_url" key.
     */
    private String pageUrl;

    @Override
    public void onBackPressed() {

        // Back first walks the WebView's own history, so the activity closes only when no earlier
        // page remains. The error dialog's OK button goes through this same path.
        if (viewHolder.webview.canGoBack()) {
            viewHolder.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must come after setContentView, because ButterKnife looks each view up in the inflated
        // layout.
        viewHolder = new ViewHolder(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("web_page_url")) {
                    pageUrl = bundle.getString("web_page_url");
                }
            }
        }
        // Order matters: injected objects reach page scripts only on a page loaded after they are
        // added, and setupWebView is where loadUrl runs.
        addJavascriptInterfaces();
        setupWebView();
    }

    /**
     * This method is called when exiting activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (viewHolder.webview != null) {
            // Releases the WebView after the base class has torn down the activity.
            viewHolder.webview.destroy();
        }
    }

    /**
     * This method is used to set up the toolbar & webview properties
     */
    private void setupWebView() {

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        // The bar uses a 0 to 100 scale to match the values onProgressChanged reports. Starting at
        // 1 shows a sliver before the first callback arrives.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.progressBar.setMax(100);
        viewHolder.progressBar.setProgress(1);

        viewHolder.webview.setWebChromeClient(createChromeClient());
        viewHolder.webview.setWebViewClient(new PageWebViewClient());

        viewHolder.webview.loadUrl(pageUrl);
    }

    /**
     * This method is used to add javascript interfaces & methods which will be accessed by webview
     */
    private void addJavascriptInterfaces() {

        // Each object added below is exposed to page scripts under the name given as the second
        // argument, e.g. window.openApp.onClickOpenAppSettings(). Only methods marked
        // @JavascriptInterface are callable, and only while JavaScript is enabled.
        viewHolder.webview.getSettings().setJavaScriptEnabled(true);

        /**
         * This method opens application settings
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void onClickOpenAppSettings() {

                Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the app details screen at this app's own entry.
                i.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(i);
            }
        }, "openApp");


        // This method opens Battery Usage Setting of vivo
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void vivoBatterySetting() {
                // An explicit component intent. startActivity throws ActivityNotFoundException
                // when no installed activity matches, and nothing here catches it.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving/.PowerSavingManagerActivity"));
                startActivity(intent);
            }
        }, "vivoBattery");


        /**
         * This method opens Battery Saver Setting of OnePlus
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void onePlusBatterySaver() {
                Intent intent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                startActivity(intent);
            }
        }, "saver");


        /**
         * This method opens Recent App Setting of OnePlus
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void onePlusRecentApp() {
                // Opens the top-level system settings screen, not a specific page within it.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        }, "app");


        /**
         * This method opens Battery Usage Summary Setting
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void onClickPowerUsage() {
                Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                startActivity(intent);
            }
        }, "powerUsage");


        /**
         * This method opens GPS On/OFF Setting
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void milock() {
                // Opens the location source settings, where location services can be switched on.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }, "lock");


        /**
         * This method opens Autostart Setting
         */
        viewHolder.webview.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void miAutostart() {
                Intent intent = new Intent();

                // The branch taken depends on the manufacturer string captured when the activity
                // was created.
                if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));

                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    Toast.makeText(WebViewActivity.this, "Vivo onClick redirect Atostart Setting", Toast.LENGTH_SHORT).show();
                    openVivoBackgroundSettings(getApplicationContext());
                }
                startActivity(intent);
            }
        }, "start");
    }

    /**
     * This method redirects the user to the vivo background start-up settings,
     * trying each known settings screen in turn
     */
    private static void openVivoBackgroundSettings(Context mContext) {
        // One intent is reused for all attempts; each setComponent or setClassName call replaces
        // the previous target.
        Intent intent = new Intent();
        Toast.makeText(mContext, "Vivo onClick redirect", Toast.LENGTH_SHORT).show();
        // Each nested try runs only if the previous startActivity threw, so the first screen that
        // resolves wins. If all three attempts fail, the last exception is printed and no screen
        // opens.
        try {
            intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
            mContext.startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                mContext.startActivity(intent);
            } catch (Exception ex) {
                try {
                    intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                    mContext.startActivity(intent);
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
    }

    /**
     * This method creates the chromeclient to update the progressbar
     */
    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // progress runs from 0 to 100. For example, 45 shows the bar at 45 percent, and
                // 100 hides it.
                viewHolder.progressBar.setProgress(progress);
                viewHolder.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, progress);
            }
        };
    }

    /**
     * This method displays error messages
     */
    private void showErrorDialog() {
        // Builds a modal alert using the error_alert title and the page-load failure message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.error_alert));
        builder.setMessage(R.string.web_page_load_failed);
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Going back leaves the failed page if the WebView has history, or closes the
                // activity otherwise.
                WebViewActivity.this.onBackPressed();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * @param url text checked for the location settings hint
     * @return always true
     */
    private boolean checkLocationHint(String url) {
        url.contains(getString(R.string.tap_here_to_open_location_settings));
        return true;
    }

    /**
     * @class ViewHolder
     * This class holds the different view to be used,by binding it via butterknife
     */
    static class ViewHolder {

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.webview)
        WebView webview;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @BindView(R.id.rl_main_webview)
        RelativeLayout rlMainWebview;

        ViewHolder(Activity target) {
            ButterKnife.bind(this, target);
        }
    }

    /**
     * @class PageWebViewClient
     * This class is used to handle the shouldOverrideUrlLoading & onReceivedError methods of webView
     */
    public class PageWebViewClient extends WebViewClient {

        /**
         * Older overload that receives the URL as a string. Returning true tells the WebView the
         * app handled the navigation, and loadUrl then opens the link inside this same view. The
         * location settings screen is started whenever checkLocationHint returns true.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.log(tag, "WebView Processing webview url click...");
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            String locationHintStr = getString(R.string.tap_here_to_open_location_settings);
            if (checkLocationHint(locationHintStr)) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                WebViewActivity.this.startActivity(intent);
            }
            return true;
        }

        /**
         * Overload that takes a WebResourceRequest; like the string version, it shows the progress
         * bar and returns true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Logger.log(tag, "WebView Processing webview url click...");
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(pageUrl);
            String locationHintStr = getString(R.string.tap_here_to_open_location_settings);
            if (checkLocationHint(locationHintStr)) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                WebViewActivity.this.startActivity(intent);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            Logger.log(tag, "WebView Received Error");
            viewHolder.progressBar.setVisibility(View.GONE);
            showErrorDialog();
        }

        /**
         * This overload arrived in API 23, so older systems never call it and use the int-based
         * version above instead.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

            Logger.log(tag, "WebView Processing onReceivedError ");
            // Redirect to deprecated method, so you can use it in all SDK versions
            if (req.isForMainFrame()) {
                viewHolder.progressBar.setVisibility(View.GONE);
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.log(tag, "WebView Finished loading URL: " + url);
            // Hides the bar even if onProgressChanged has not yet reported 100.
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

}
