/*
 * Runs the sign-in screen: it prefills the company code and user name from saved preferences,
 * resolves the typed company code to server settings, and asks LoginPresenter3 to log in. The
 * presenter answers through the SessionView callbacks. showLogin saves the credentials and calls
 * the presenter again with the company code, showSettings stores module flags and opens home,
 * showGoogleResponse sets up Places, and showMessage reports failures. The presenter listens on
 * the event bus only between onStart and onStop. The inner LoginViewHolder owns the widgets, their
 * entrance animations and both click handlers.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.ErrorView;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.JSONSettings;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.iid.FirebaseInstanceId;

import utils.StringUtils;
import app.download.SessionView;
import app.util.Logger;
import app.presenter.LoginPresenter3;
import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

public class LoginActiviy extends BaseScreen implements SessionView, ErrorView.RetryListener {
    LoginPresenter3 presenter;
    private LoginViewHolder viewHolder;
    private String userName;
    private String password;
    private String companyCode;
    /**
     * Comes from the company lookup on a fresh login, or from saved preferences when the screen
     * opens; onRetry resends it.
     */
    private String authType;
    private int loginMode;
    /**
     * Read once in onCreate and passed with both login calls this screen makes.
     */
    private String fcmToken;

    @Override
    public void showSettings(JSONSettings jsonSettings) {
        // commit is synchronous, so the module flags are written before this screen finishes.
        ModelApp.getPreferencesEditor("json_settings")
                .putBoolean("PunchInOut", jsonSettings.getModules().getPunchInOut())
                .putBoolean("Attendance", jsonSettings.getModules().getAttendance())
                .putBoolean("IsPayrollIntegrate", jsonSettings.getModules().getIsPayrollIntegrate())
                .commit();

        Bundle bundle = new Bundle();
        bundle.putBoolean("doAutoLogin", false);
        openHome(bundle);
        // finish takes the login screen off the back stack, so Back from home does not return
        // here.
        finish();
    }

    @Override
    public void showGoogleResponse(GoogleApiResponseModel googleApiResponseModel) {
        // Places is set up with the key carried in the server response.
        Places.initialize(getApplicationContext(), googleApiResponseModel.getGoogleKey());
    }


    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(LoginActiviy.this, "");
    }

    @Override
    public void showLogin(CustomerLoginResponse customerLoginResponse) {
        hideProgress();
        // Only the day of the year (1 to 366) is saved, e.g. the 32nd day stores 32.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // These are the values onClick captured from the fields, not the fields' current text.
        ModelApp.getPreferencesEditor("login")
                .putString("userName", userName)
                .putString("ha ha", password)
                .putString("aType", authType)
                .putInt("Time", calendar.get(Calendar.DAY_OF_YEAR))
                .commit();
        // kept where the leave form reads it, as the silent re-login stores it
        ModelApp.getPreferencesEditor("version").putString("contactNumber", customerLoginResponse.getmContactNumber()).apply();
        // Uses the company code kept by onClick; the presenter's reply comes back through the view
        // callbacks.
        this.presenter.forgotPassword(this.companyCode);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return LoginActiviy.this;
    }

    @Override
    public void onRetry() {
        // loginMode picks the retry action: 1 does nothing, 2 and 3 resend the last login with the
        // stored fields, and 4 opens the location settings. Any other value, including the default
        // 0, matches no case and does nothing.
        switch (this.loginMode) {
            case 1:
                return;
            case 2:
            case 3:
                this.presenter.login(this.userName, this.password, this.authType, this.fcmToken);
                return;
            case 4:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Request code 22 is matched in onActivityResult, which re-checks GPS once the
                // user returns from settings.
                startActivityForResult(intent, 22);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            AppUtils.isGpsDisabled(LoginActiviy.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pan mode moves the window up to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // The holder binds the widgets and starts their animations, so it must exist before the
        // saved values are written into the fields below.
        this.viewHolder = new LoginViewHolder(this);
        this.presenter = new LoginPresenter3(this);
        this.userName = ModelApp.getPreferences("login")
                .getString("userName", "");
        // onClick stores clientCode encrypted as the resolved app id, so the prefilled company
        // code is that decrypted value.
        this.companyCode = StringUtils.decrypt(ModelApp.getPreferences("version")
                .getString("clientCode", ""));
        this.authType = StringUtils.decrypt(ModelApp.getPreferences("version")
                .getString("aType", ""));
        this.viewHolder.alEdUsername.setText(this.userName);
        this.viewHolder.alEdCompanyCode.setText(this.companyCode);
        // getToken can return null before Firebase has issued a token; the value is passed as it
        // is to login.
        this.fcmToken = FirebaseInstanceId.getInstance().getToken();
        Logger.debug("LoginActivity", "FirebaseInstanceId.getInstance().getToken()=" + this.fcmToken);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean gotIt = false;
        // 16908332 is the platform's home (up) id; the up arrow acts as Back, and any other item
        // goes to the superclass.
        if (item.getItemId() == 16908332) {
            gotIt = true;
            onBackPressed();
        }
        return gotIt ? gotIt : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the presenter listens on the event bus only
        // while the screen is visible.
        this.presenter.registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.presenter.unregisterEventBus();
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        AppUtils.showSnackbar(this.viewHolder.alBtnLogin, message, Snackbar.LENGTH_SHORT);
        Logger.debug("LoginActivity", "Error:" + message);
    }

    @Override
    public void showError(int type, int code, String title, String detail) {
    }

    class LoginViewHolder {
        @BindView(R.id.alBtnLogin)
        Button alBtnLogin;
        @BindView(R.id.alEdCompanyCode)
        EditText alEdCompanyCode;
        @BindView(R.id.alEdUsername)
        EditText alEdUsername;
        @BindView(R.id.dividerUsername)
        View dividerUserName;
        @BindView(R.id.dividerCompanyCode)
        View dividerCompanyCode;
        @BindView(R.id.dividerPassword)
        View dividerPassword;
        @BindView(R.id.alEdPassword)
        EditText alEdPassword;
        @BindView(R.id.ivShowPassword)
        ImageView ivShowPassword;
        @BindView(R.id.lblUserName)
        TextView lblUserName;
        @BindView(R.id.lblPassword)
        TextView lblPassword;
        @BindView(R.id.lblCompanyCode)
        TextView lblCompanyCode;

        boolean passwordVisible = false;
        LoginViewHolder(Activity context) {
            ButterKnife.bind(this, context);
            this.alEdCompanyCode.setTypeface(AppUtils.loadTypeface(LoginActiviy.this.getActivity(), "Roboto_Regular.ttf"));
            this.alEdUsername.setTypeface(AppUtils.loadTypeface(LoginActiviy.this.getActivity(), "Roboto_Regular.ttf"));
            this.alEdPassword.setTypeface(AppUtils.loadTypeface(LoginActiviy.this.getActivity(), "Roboto_Regular.ttf"));
            // The three rows slide in one after another: company code at once, user name after 200
            // ms and password after 400 ms, each with scale_to_right.
            this.lblCompanyCode.startAnimation(AnimationUtils.loadAnimation(LoginActiviy.this.getActivity(), R.anim.scale_to_right));
            this.dividerCompanyCode.startAnimation(AnimationUtils.loadAnimation(LoginActiviy.this.getActivity(), R.anim.scale_to_right));
            this.alEdCompanyCode.startAnimation(AnimationUtils.loadAnimation(LoginActiviy.this.getActivity(), R.anim.scale_to_right));
            // The Handler is created on the main thread during onCreate, so the delayed runnables
            // touch the views on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginViewHolder.this.lblUserName.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                    LoginViewHolder.this.dividerUserName.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                    LoginViewHolder.this.alEdUsername.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                }
            }, 200);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginViewHolder.this.lblPassword.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                    LoginViewHolder.this.dividerPassword.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                    LoginViewHolder.this.alEdPassword.startAnimation(AnimationUtils.loadAnimation(LoginViewHolder.this.getOuter().getActivity(), R.anim.scale_to_right));
                }
            }, 400);
        }

        @OnClick({R.id.alBtnLogin, R.id.ivShowPassword})
        public void onClick(View view) {
            AddressURLVersion addressURLVersion;
            switch (view.getId()) {
                case R.id.alBtnLogin:
                    // The trimmed code is stored on the activity first; showLogin later hands this
                    // typed value to the presenter.
                    LoginActiviy.this.companyCode = alEdCompanyCode.getText().toString().trim();
                    // A null lookup means the company code is unknown: the field gets an error and
                    // no login is sent.
                    addressURLVersion = ModelApp.getAddressUrlVersion(LoginActiviy.this.companyCode);
                    if (addressURLVersion != null) {
                        SharedPreferences.Editor editor = ModelApp.getPreferencesEditor("version");
                        // Each server setting is encrypted before saving, and onCreate decrypts
                        // clientCode the same way on the next launch.
                        editor.putString("clientCode", StringUtils.encrypt(addressURLVersion.getAppId()))
                                .putString("imageUrl", StringUtils.encrypt(addressURLVersion.getImageUrl()))
                                .putString("notificationImageURL", StringUtils.encrypt(addressURLVersion.getNotificationImageURL()))
                                .putString("apiUrl", StringUtils.encrypt(addressURLVersion.getApiUrl()));
                        editor.apply();
                        ModelApp.getPreferencesEditor("version").putString("AppVersion", LoginActiviy.this.appVersion).apply();
                        LoginActiviy.this.userName = alEdUsername.getText().toString().trim();
                        LoginActiviy.this.password = alEdPassword.getText().toString().trim();
                        // Credentials and auth type are kept on the activity so showLogin can save
                        // them and onRetry can resend them.
                        LoginActiviy.this.authType = addressURLVersion.getAuthenticationType();
                        LoginActiviy.this.presenter.login(LoginActiviy.this.userName, LoginActiviy.this.password, addressURLVersion.getAuthenticationType(), LoginActiviy.this.fcmToken);
                        return;
                    }
                    this.alEdCompanyCode.setError("Please provide proper company code");
                    return;
                case R.id.ivShowPassword:
                    // false means masked: the tap reveals the text and shows the slashed eye,
                    // while true masks it again.
                    if (passwordVisible) {
                        ivShowPassword.setImageResource(R.drawable.icon_eye);
                        alEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        ivShowPassword.setImageResource(R.drawable.icon_eye_slash);
                        alEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    alEdPassword.setSelection(alEdPassword.getText().length());
                    passwordVisible = !passwordVisible;
                    break;
            }
        }
        final LoginActiviy getOuter() {
            return LoginActiviy.this;
        }
    }
}
