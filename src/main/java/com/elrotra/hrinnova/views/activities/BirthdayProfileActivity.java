/*
 * Shows a birthday greeting screen for one employee and lets the user pick a card and send them a
 * message. The employee's name, photo, id and theme colour arrive as intent extras and fill the
 * fields. The view holder binds the views and the card list, and bindProfile paints the name and a
 * round photo with a coloured ring. A LoginPresenter drives the rest. At creation the screen
 * either logs out or logs in again with stored credentials, and the login callback refreshes the
 * stored server settings before logging out. Card texts arrive through showNames.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.BirthdayCardAdapter;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import utils.StringUtils;
import app.download.LoginView;
import app.presenter.LoginPresenter;
import app.util.AppUtils;
import app.util.CircleTransform;
import com.google.android.material.snackbar.Snackbar;

public class BirthdayProfileActivity extends BaseScreen
        implements LoginView {

    private LoginPresenter presenter;
    private ViewHolder holder;
    /**
     * Theme colour from the intent. It tints the status bar, the greeting bar, the name and the
     * ring around the photo, and stays 0 when the extras are missing.
     */
    private int backgroundColor;
    private List<String> cardMessages = new ArrayList<>();

    private String employeeName = "", employeePhoto = "";
    private int employeeId = 0;

    /**
     * Layers a filled rounded rectangle in backgroundColor under a white one inset 12 pixels on
     * every side, leaving a 12-pixel coloured ring. The corner radius equals the image height,
     * which fully rounds the ends. For a 200-pixel-tall image, the white layer is 176 pixels tall.
     */
    private void applyBackground() {

        float outterRadius = holder.ivProfileImage.getLayoutParams().height;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(outterRadius);
        gradientDrawable.setColor(backgroundColor);

        GradientDrawable strokeColor = new GradientDrawable();
        strokeColor.setShape(GradientDrawable.RECTANGLE);
        strokeColor.setCornerRadius(outterRadius);
        strokeColor.setColor(Color.WHITE);

        Drawable[] layers = new Drawable[2];
        layers[0] = gradientDrawable;
        layers[1] = strokeColor;

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 12, 12, 12, 12);

        holder.ivProfileImage.setBackground(layerDrawable);
    }

    private void bindProfile() {

        holder.empName.setText("Hi, " + employeeName);
        holder.empName.setTextColor(backgroundColor);

        applyBackground();

        // The URL is the image base URL followed by the photo name. user_round shows while loading
        // and on failure. The image is resized to a square of profile_image_big, center-cropped,
        // then made circular.
        Picasso.get().load(ModelApp.getImageUrl() + employeePhoto)
                .placeholder(R.drawable.user_round).error(R.drawable.user_round)
                .resize((int) getResources().getDimension(R.dimen.profile_image_big),
                        (int) getResources().getDimension(R.dimen.profile_image_big)).centerCrop()
                .transform(new CircleTransform())
                .into(holder.ivProfileImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Extras are read before the views are built, so the colour and profile calls below use
        // the passed values.
        readIntentExtras(getIntent());

        setContentView(R.layout.activity_birthday_profile);

        holder = new ViewHolder(this);

        getActivity().getWindow().setStatusBarColor(backgroundColor);
        holder.flSendGreeting.setBackgroundColor(backgroundColor);
        bindProfile();

        presenter = new LoginPresenter(this);

        // When another activity sits below this one in the task, the presenter only logs out. As
        // the task root, the screen logs in again with the stored login fields and the current
        // Firebase token.
        if (!isTaskRoot()) {

            presenter.logout();
        } else {

            SharedPreferences mPrefs = ModelApp.getPreferences("login");
            String token = FirebaseInstanceId.getInstance().getToken();
            presenter.login(mPrefs.getString("userName", ""), mPrefs.getString("ha ha", ""), mPrefs.getString("aType", ""), token);
        }
    }

    @Override
    protected void onDestroy() {

        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        if (intent != null) {
            // Runs when this activity is reused for a new intent. Only when all four extras are
            // present are the fields replaced, the views repainted and a logout issued.
            if (intent.hasExtra("BackgroundColor") && intent.hasExtra("emp_id") && intent.hasExtra("emp_name") && intent.hasExtra("emp_photo")) {
                employeeName = intent.getStringExtra("emp_name");
                employeePhoto = intent.getStringExtra("emp_photo");
                employeeId = intent.getIntExtra("emp_id", 0);
                backgroundColor = intent.getIntExtra("BackgroundColor", 0);

                if (holder == null) {
                    holder = new ViewHolder(this);
                }

                getActivity().getWindow().setStatusBarColor(backgroundColor);
                holder.flSendGreeting.setBackgroundColor(backgroundColor);
                bindProfile();

                if (presenter == null) {
                    presenter = new LoginPresenter(this);
                }
                presenter.logout();
            }
        }
    }

    /**
     * Leaves the defaults (empty strings, id 0, colour 0) in place unless all four extras are
     * present.
     */
    private void readIntentExtras(Intent intent) {

        if (intent != null) {
            if (intent.hasExtra("BackgroundColor") && intent.hasExtra("emp_id") && intent.hasExtra("emp_name") && intent.hasExtra("emp_photo")) {
                employeeName = intent.getStringExtra("emp_name");
                employeePhoto = intent.getStringExtra("emp_photo");
                employeeId = intent.getIntExtra("emp_id", 0);
                backgroundColor = intent.getIntExtra("BackgroundColor", 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showApiError(int forgotPasswordStatus, String mobileNumber) {

    }

    @Override
    public void showProgress() {

        AppUtils.showProgressDialog(this, "");
    }

    /**
     * The list is changed in place because this same object was handed to the adapter constructor.
     * The adapter is then told to redraw.
     */
    @Override
    public void showNames(List<String> names) {

        cardMessages.clear();
        cardMessages.addAll(names);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String error) {

        AppUtils.showSnackbar(holder.tvSendGreeting, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(int employeeId, int logout, String success, String badge) {

    }

    /**
     * The stored client code is decrypted and used to look up the server address settings. If they
     * are found, the client code and the image, notification image and API URLs are stored again
     * encrypted. The current app version is then saved and the presenter logs out.
     */
    @Override
    public void showLogin(CustomerLoginResponse loginResponse) {

        AddressURLVersion addressURLVersion = ModelApp.getAddressUrlVersion(StringUtils.decrypt(ModelApp.
                getPreferences("version").getString("clientCode", "")));

        if (addressURLVersion != null) {

            SharedPreferences.Editor editor = ModelApp.getPreferencesEditor("version");

            editor.putString("clientCode", StringUtils.encrypt(addressURLVersion.getAppId()))
                    .putString("imageUrl", StringUtils.encrypt(addressURLVersion.getImageUrl()))
                    .putString("notificationImageURL", StringUtils.encrypt(addressURLVersion.getNotificationImageURL()))
                    .putString("apiUrl", StringUtils.encrypt(addressURLVersion.getApiUrl()));
            editor.apply();
        }

        ModelApp.getPreferencesEditor("version")
                .putString("AppVersion", appVersion).apply();

        presenter.logout();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    class ViewHolder {

        @BindView(R.id.empName)
        TextView empName;
        @BindView(R.id.img_profile)
        ImageView ivProfileImage;
        @BindView(R.id.mainViewBirthdayProfile)
        FrameLayout mainViewBirthdayProfile;
        @BindView(R.id.flSendGreeting)
        FrameLayout flSendGreeting;
        @BindView(R.id.tvSendGreeting)
        TextView tvSendGreeting;
        @BindView(R.id.rvGreetingCards)
        RecyclerView rvGreetingCards;
        @BindView(R.id.edtMessage)
        EditText edtMessage;

        private final BirthdayCardAdapter adapter;

        ViewHolder(Activity activity) {

            ButterKnife.bind(this, activity);

            adapter = new BirthdayCardAdapter(getActivity(), cardMessages);
            rvGreetingCards.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvGreetingCards.setOnFlingListener(null);
            rvGreetingCards.setAdapter(adapter);

            edtMessage.setTypeface(AppUtils.loadTypeface(getActivity(), "Roboto_Light.ttf"));
        }

        /**
         * An empty message is rejected with a snackbar. Spaces alone count as a message, because
         * the text is not trimmed. Otherwise the employee id, the message and the card photo
         * selected in the adapter go to the presenter.
         */
        @OnClick
        void onClickGreeting() {

            if (TextUtils.isEmpty(edtMessage.getText().toString())) {

                AppUtils.showSnackbar(rvGreetingCards, "Please write a message", Snackbar.LENGTH_LONG);
            } else {

                presenter.sendNotification(employeeId, edtMessage.getText().toString(), adapter.getSelectedPhoto());
            }

        }

    }
}
