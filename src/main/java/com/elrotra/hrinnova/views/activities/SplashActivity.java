/*
 * Runs the splash screen: onCreate binds the views, creates a SplashPresenter and registers its
 * bus, starts the frame animation on the logo, and posts a request to load address URLs 100 ms
 * later. The presenter answers through the NavigationView callbacks. showError swaps the logo for
 * an ErrorView whose retry button calls loadAddressUrls again. closeScreen shows an update dialog
 * with request id 122, and onRetry(int) with that id calls AppUtils.openPlayStoreListing and
 * finishes. errorCode keeps the last status passed to showError.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.ErrorView;
import com.elrotra.model.entities.HttpError;
import com.google.android.material.snackbar.Snackbar;

import app.download.NavigationView;
import dialog.AlertOkButtonListener;
import app.presenter.SplashPresenter;
import app.util.AppUtils;

public class SplashActivity extends BaseScreen implements NavigationView,
        AlertOkButtonListener.ButtonCallback, ErrorView.RetryListener {

    /**
     * Passed as the handler of the update dialog that closeScreen() shows.
     */
    protected AlertOkButtonListener dialogHelper = new AlertOkButtonListener();
    SplashPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.imgViewSplashLogo)
    ImageView imgViewSplashLogo;
    /**
     * Last status given to showError; it is set even when the status is none of 1, 2 or 3 and no
     * error view is shown.
     */
    int errorCode;
    @BindView(R.id.errorViewSplash)
    ErrorView errorViewSplash;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Bound by SplashActivity_ViewBinding to clicks on errorViewSplash through a debouncing
     * listener; the body is empty.
     */
    @OnClick
    public void onClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The Unbinder is kept so that onDestroy can clear the bound views and the error view's
        // click listener.
        unbinder=ButterKnife.bind(this);

        presenter = new SplashPresenter(this);

        // Registered before the address load is posted below, so the bus is in place before the
        // presenter is asked for anything.
        presenter.registerBus();

        errorViewSplash.setOnRetryListener(this);

        // If the drawable cannot be set or is not an AnimationDrawable, the catch shows a static
        // image and marks the animation finished, so the presenter is not left waiting for frames
        // that never play.
        try {
            imgViewSplashLogo.setBackgroundResource(R.drawable.splash_anim);
            final AnimationDrawable frameAnimation =
                    (AnimationDrawable) imgViewSplashLogo.getBackground();

            frameAnimation.start();

            presenter.waitForAnimation(frameAnimation);
        } catch (Throwable e) {
            imgViewSplashLogo.setBackgroundResource(R.drawable.hrinnova_splash18);
            presenter.setAnimationFinished(true);

        }

        // Handler() uses the main looper because onCreate runs on the main thread; run() executes
        // 100 ms after this post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first pass passes false; onRetry() repeats the call with true.
                presenter.loadAddressUrls(false);
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {

        Log.d("onDestroy", "onDestroy");
        // Clears imgViewSplashLogo and errorViewSplash and removes the error view's click
        // listener; calling unbind() twice would throw.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void showMessage(String message) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced by
        // another Snackbar.
        Snackbar.make(imgViewSplashLogo, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void onRetry() {
        // Called through the retry listener set on errorViewSplash in onCreate.
        presenter.loadAddressUrls(true);
    }

    @Override
    public void openIntent(Intent intent) {
        // This method only finishes this activity; it does not use the intent.
        finish();
    }

    @Override
    public void closeScreen() {

        String positiveTitle = getString(R.string.btn_ok);

        // 122 is the request id that onRetry(int) checks before opening the store listing.
        AppUtils.showAlertDialogWithHandler(this,
                getString(R.string.app_name),
                getString(R.string.msg_application_update),
                positiveTitle,
                (int) 122, dialogHelper);
    }

    @Override
    public void onRetry(int requesID) {

        // Only id 122, the one closeScreen uses, opens the listing and ends the splash; any other
        // id does nothing.
        if (requesID == 122) {
            AppUtils.openPlayStoreListing(this);
            getActivity().finish();
        }

    }

    @Override
    public void showError(int status, int httpCode, String message, String detail) {

        // Status 1 shows a no-internet message, 2 a message built by HttpError from httpCode, and
        // 3 the given message or a default; any other status leaves both views as they were.
        if (status == 1) {
            errorViewSplash.setConfig(ErrorView.Config.builder()
                    .message(getString(R.string.msg_no_internet_message))
                    .retryText(getString(R.string.btn_retry))
                    .showRetry(true)
                    .icon(R.drawable.ic_no_internet)
                    .build());
            errorViewSplash.setVisibility(View.VISIBLE);

            imgViewSplashLogo.setVisibility(View.GONE);

        } else if (status == 2) {
            errorViewSplash.setConfig(ErrorView.Config.builder()
                    .title(getResources().getString(R.string.msg_http_title))
                    .message(new HttpError(httpCode, 0).getErrorMessage(getActivity()))
                    .retryText(getString(R.string.btn_retry))
                    .showRetry(true)
                    .icon(R.drawable.ic_something_wrong)
                    .build());

            errorViewSplash.setVisibility(View.VISIBLE);

            imgViewSplashLogo.setVisibility(View.GONE);

        } else if (status == 3) {

            // A null or empty message falls back to msg_server_error_message1; otherwise the
            // server's text is shown unchanged.
            final String errorMessage = (TextUtils.isEmpty(message)) ? getString(R.string.msg_server_error_message1) : message;

            errorViewSplash.setConfig(ErrorView.Config.builder()
                    .title(getResources().getString(R.string.msg_http_title))
                    .message(errorMessage)
                    .retryText(getString(R.string.btn_retry))
                    .showRetry(true)
                    .icon(R.drawable.ic_something_wrong)
                    .build());

            errorViewSplash.setVisibility(View.VISIBLE);
            imgViewSplashLogo.setVisibility(View.GONE);
        }
        // A hidden logo's animation stops before its last frame, so it no longer holds back the
        // next screen once a retry loads the addresses.
        if (imgViewSplashLogo.getVisibility() == View.GONE) presenter.setAnimationFinished(true);
        errorCode = status;
    }
}
