/*
 * Shows an employee profile built from the CustomerLoginResponse read through CustomerLoginDao.
 * onCreate goes fullscreen, inflates the layout and builds a ViewHolder that sizes the header to
 * the screen height and starts the wave animations. It then fills the views through populateViews,
 * which sets the header text and turns six fields into DetailItem rows shown by
 * PersonalDetailAdapter in a two-column grid. populateViews also loads the photo with Picasso,
 * whose success callback recolours the status bar from the image.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.dao.CustomerLoginDao;

import app.util.AppUtils;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class ProfileActivity extends BaseScreen {
    private ViewHolder viewHolder;
    private CustomerLoginResponse loginResponse;

    /**
     * Static accessor that the anonymous Picasso callback in populateViews uses to reach the
     * holder's image view.
     */
    static ViewHolder viewHolderOf(ProfileActivity activity) {
        return activity.viewHolder;
    }

    /**
     * Needs viewHolder and loginResponse to be set, which onCreate does just before calling it.
     */
    private void populateViews() {
        viewHolder.empName.setText(loginResponse.getFirstName() + " " + loginResponse.getLastName());
        viewHolder.empEmail.setText(loginResponse.getEmail());
        viewHolder.empDesignation.setText(TextUtils.isEmpty(loginResponse.getDesignation()) ? "-" : loginResponse.getDesignation());
        // String.valueOf turns the code into text first, and 'N/A' appears only when that text is
        // empty.
        viewHolder.empCode.setText("Employee Code: " + (TextUtils.isEmpty(String.valueOf(loginResponse.getEmpCode())) ? "N/A" : String.valueOf(loginResponse.getEmpCode())));

        // Each row shows '-' when its value is null or empty. Otherwise the two dates go through
        // AppUtils.formatLongDate.
        DetailItem statusItem = new DetailItem(R.drawable.icon_heart, "Status", TextUtils.isEmpty(loginResponse.getStatus()) ? "-" : loginResponse.getStatus());
        DetailItem levelItem = new DetailItem(R.drawable.icon_badge, "Level", TextUtils.isEmpty(loginResponse.getLevel()) ? "-" : loginResponse.getLevel());
        DetailItem reportingItem = new DetailItem(R.drawable.icon_user_tie, "Reporting", TextUtils.isEmpty(loginResponse.getReporting()) ? "-" : loginResponse.getReporting());
        DetailItem joiningDate = new DetailItem(R.drawable.icon_cal_filled, "Joining Date", TextUtils.isEmpty(loginResponse.getJoinDate()) ? "-" : AppUtils.formatLongDate(loginResponse.getJoinDate()));
        DetailItem birthDate = new DetailItem(R.drawable.icon_birth_red, "Birth Date", TextUtils.isEmpty(loginResponse.getBirthDate()) ? "-" : AppUtils.formatLongDate(loginResponse.getBirthDate()));
        DetailItem bloodGroup = new DetailItem(R.drawable.icon_drop, "Blood Group", !TextUtils.isEmpty(loginResponse.getBloodGroup()) ? loginResponse.getBloodGroup() : "-");

        // List order is display order: with two columns in a default vertical grid, the rows are
        // Status/Level, Reporting/Joining Date and Birth Date/Blood Group.
        List<DetailItem> items = new ArrayList<>();
        items.add(statusItem);
        items.add(levelItem);
        items.add(reportingItem);
        items.add(joiningDate);
        items.add(birthDate);
        items.add(bloodGroup);

        // The photo URL is the image base followed directly by the stored path, with no separator
        // added. The user drawable shows while loading and on failure. The bitmap is resized to
        // full screen width by 60% of screen height and centre-cropped, so a 1080 by 1920 screen
        // gives 1080 by 1152.
        Picasso.get()
                .load(ModelApp.getImageUrl() + loginResponse.getEmployeePhoto())
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .resize(getResources().getDisplayMetrics().widthPixels, (int) (getResources().getDisplayMetrics().heightPixels * 0.6))
                .centerCrop()
                .into(viewHolder.ivProfileImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Runs after Picasso has set the image, so the view's drawable holds the
                        // loaded bitmap; Palette.generate works on it synchronously.
                        Palette p = Palette.from(((BitmapDrawable) viewHolderOf(ProfileActivity.this).ivProfileImage.getDrawable()).getBitmap()).generate();
                        // getDarkVibrantSwatch returns null when the image has no such swatch. The
                        // exception is then caught, and the status bar keeps the colour set in
                        // onCreate.
                        try {
                            ProfileActivity.this.getWindow().setStatusBarColor(p.getDarkVibrantSwatch().getRgb());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load is only logged; the error drawable stays in place and the
                        // status bar is not changed.
                        e.printStackTrace();
                    }
                });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        viewHolder.rvDetails.setLayoutManager(gridLayoutManager);
        // Cleared before the snap helper is attached to the list; keep this order.
        viewHolder.rvDetails.setOnFlingListener(null);
        // attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener, which is why the listener is cleared right before.
        new GravitySnapHelper(48)
                .attachToRecyclerView(viewHolder.rvDetails);
        viewHolder.rvDetails.setAdapter(new PersonalDetailAdapter(this, items));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that flag is turned on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView: the holder binds views from the inflated layout and
        // immediately resizes and animates them.
        viewHolder = new ViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Initial status bar colour, replaced by the photo's dark vibrant swatch if the Picasso
        // load succeeds.
        getWindow().setStatusBarColor(Color.parseColor("#8800BCD4"));
        // Read once per creation; populateViews then uses it for every field.
        loginResponse = new CustomerLoginDao().getCustomerLogin();
        populateViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Plain row data: a drawable resource id, a label and a display value that the caller has
     * already defaulted to '-'.
     */
    class DetailItem {
        int iconResId;
        String label;
        String value;

        public DetailItem(int iconResId, String label, String value) {
            this.iconResId = iconResId;
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Binds each DetailItem to a row inflated from adapter_profile_detail_item; the item count is
     * the list size.
     */
    class PersonalDetailAdapter extends RecyclerView.Adapter<PersonalDetailAdapter.DetailHolder> {

        private final List<DetailItem> items;
        private final Context context;

        PersonalDetailAdapter(Context context, List<DetailItem> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Static accessor the row holder uses to fetch the adapter's context for loading its
         * typeface.
         */
        static Context getContext(PersonalDetailAdapter adapter) {
            return adapter.context;
        }

        /**
         * Backed by List.get, so a position outside 0 to size-1 throws IndexOutOfBoundsException.
         */
        public DetailItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(DetailHolder holder, int position) {
            DetailItem detail = getItem(position);
            holder.detailIcon.setImageResource(detail.iconResId);
            holder.detailLabel.setText(detail.label);
            holder.detailValue.setText(detail.value);
        }

        @Override
        public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent only
            // supplies layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_profile_detail_item, parent, false);
            return new DetailHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class DetailHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.detailLabel)
            TextView detailLabel;
            @BindView(R.id.detailValue)
            TextView detailValue;
            @BindView(R.id.detailIcon)
            ImageView detailIcon;

            /**
             * Binding must come first, since the typeface calls below use the bound label and
             * value views. The font is loaded again for every holder created.
             */
            DetailHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                detailLabel.setTypeface(AppUtils.loadTypeface(PersonalDetailAdapter.getContext(PersonalDetailAdapter.this), "Roboto_Regular.ttf"));
                detailValue.setTypeface(AppUtils.loadTypeface(PersonalDetailAdapter.getContext(PersonalDetailAdapter.this), "Roboto_Regular.ttf"));
            }
        }
    }

    /**
     * Holds the profile screen's views; its constructor binds them and then sizes and animates the
     * header from the screen height.
     */
    static class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.empName)
            TextView empName;
        @BindView(R.id.empEmail)
            TextView empEmail;

        @BindView(R.id.empCode)
            TextView empCode;

        @BindView(R.id.empDesignation)
            TextView empDesignation;
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout mToolbarLayout;

        @BindView(R.id.img_profile)
        ImageView ivProfileImage;

        @BindView(R.id.rvDetails)
        RecyclerView rvDetails;

        @BindView(R.id.blueWave)
        View blueWave;
        @BindView(R.id.greenWave)
        View greenWave;
        @BindView(R.id.redWave1)
        View redWave1;
        @BindView(R.id.redWave2)
        View redWave2;
        @BindView(R.id.redWave3)
        View redWave3;
        @BindView(R.id.rlWave)
        RelativeLayout rlWave;
        @BindView(R.id.detailContainer)
        View detailContainer;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Sizes follow the screen height h. With h = 2000, the collapsing toolbar and photo
            // become 1200 tall, and the wave group starts 1000 down with a bottom margin of -2000
            // and side margins of -420 each.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The casts assume the toolbar layout sits in an AppBarLayout and the photo and wave
            // group in a CollapsingToolbarLayout; any other parent makes them throw
            // ClassCastException.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
            params.height = ((int) (metrics.heightPixels * 0.6));
            mToolbarLayout.setLayoutParams(params);

            CollapsingToolbarLayout.LayoutParams positionParams = (CollapsingToolbarLayout.LayoutParams) ivProfileImage.getLayoutParams();
            positionParams.height = ((int) (metrics.heightPixels * 0.6));
            ivProfileImage.setLayoutParams(positionParams);

            CollapsingToolbarLayout.LayoutParams waveParams = (CollapsingToolbarLayout.LayoutParams) rlWave.getLayoutParams();
            waveParams.topMargin = (int) (metrics.heightPixels * 0.5);
            waveParams.bottomMargin = (int) (-1 * metrics.heightPixels);
            waveParams.leftMargin = (int) (-1 * metrics.heightPixels * 0.21);
            waveParams.rightMargin = (int) (-1 * metrics.heightPixels * 0.21);
            rlWave.setLayoutParams(waveParams);

            // Corner radii also follow h: half of it for the two translucent waves and 60% for the
            // three white ones, so 1000 and 1200 when h is 2000.
            setRoundedBackground(blueWave, Color.parseColor("#88BC2A8D"), (int) (metrics.heightPixels * 0.5));
            setRoundedBackground(greenWave, Color.parseColor("#884FC3F7"), (int) (metrics.heightPixels * 0.5));

            setRoundedBackground(redWave1, Color.parseColor("#FFFFFF"), (int) (metrics.heightPixels * 0.6));
            setRoundedBackground(redWave2, Color.parseColor("#FFFFFF"), (int) (metrics.heightPixels * 0.6));
            setRoundedBackground(redWave3, Color.parseColor("#FFFFFF"), (int) (metrics.heightPixels * 0.6));

            // The animations start as soon as the holder is built, before populateViews runs.
            blueWave.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_blue));
            greenWave.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_green));

            redWave1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_1));
            redWave2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_2));
            redWave3.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_3));
        }

        /**
         * Gives the view a new rectangle GradientDrawable with the given fill colour and corner
         * radius, replacing any background it had.
         */
        public static void setRoundedBackground(View view, int color, int radius) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(radius);
            shape.setColor(color);
            view.setBackground(shape);
        }
    }
}
