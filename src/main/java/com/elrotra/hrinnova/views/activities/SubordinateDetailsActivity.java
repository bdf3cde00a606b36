/*
 * Shows one subordinate employee's profile. onCreate reads emp_id from the intent extras,
 * registers the presenter's bus and asks SubordinateDetailsPresenter to load the details. The
 * presenter answers through showSubordinateDetails, which fills the header texts, loads the photo
 * with Picasso, and lists four detail items in a two-column grid. The Email and Call actions in
 * that grid pass the value to AppUtils.sendFeedbackEmail or AppUtils.dialPhoneNumber. ViewHolder
 * binds the views and, in its constructor, sizes the collapsing header to 60% of the screen height
 * and starts rotating wave views behind it.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.elrotra.model.entities.SubordinateDetailsResponse;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import app.download.SubordinateDetailsView;
import app.dao.CustomerLoginDao;
import app.presenter.SubordinateDetailsPresenter;
import app.util.AppUtils;

public class SubordinateDetailsActivity extends BaseScreen implements SubordinateDetailsView {

    private ViewHolder viewHolder;

    private SubordinateDetailsPresenter presenter;
    private CustomerLoginResponse loginResponse;

    /**
     * Needs viewHolder to be bound, which onCreate does before it requests the load. Empty or null
     * detail values become "-", which PersonalDetailAdapter checks to hide the action; for
     * example, a null contact number shows "-" with no Call Now button.
     */
    private void showEmployeeDetails(SubordinateDetailsResponse response) {
        viewHolder.empName.setText(response.getName());
        viewHolder.empDesignation.setText(response.getDesignation());
        viewHolder.empCode.setText("Employee Code: " + response.getCode());
        viewHolder.addressValue.setText(response.getAddress());

        DetailItem emailItem = new DetailItem(R.drawable.icon_emop_email, "Email Id", TextUtils.isEmpty(response.getEmailId()) ? "-" : response.getEmailId());
        DetailItem contactItem = new DetailItem(R.drawable.icon_emp_cont, "Contact On", TextUtils.isEmpty(response.getContactNumber()) ? "-" : response.getContactNumber());
        DetailItem bloodGroupItem = new DetailItem(R.drawable.icon_drop, "Blood Group", TextUtils.isEmpty(response.getBloodGroup()) ? "-" : response.getBloodGroup());
        // The date is formatted only when it is present, so formatDayFirstDateLong never receives
        // an empty value.
        DetailItem joingDateItem = new DetailItem(R.drawable.icon_cal_filled, "Joining Date", !TextUtils.isEmpty(response.getJoiningDate()) ? AppUtils.formatDayFirstDateLong(response.getJoiningDate()) : "-");

        // Order matters: the adapter chooses the action by position, so email must stay at index 0
        // and contact at index 1.
        List<DetailItem> detailList = new ArrayList<>();
        detailList.add(emailItem);
        detailList.add(contactItem);
        detailList.add(bloodGroupItem);
        detailList.add(joingDateItem);

        // The URL is the image base from ModelApp followed by the response's photo path; the user
        // drawable shows while loading and on failure.
        com.squareup.picasso.Picasso.get().load(ModelApp.getImageUrl() + response.getPhoto())
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .resize(getResources().getDisplayMetrics().widthPixels, (int) (getResources().getDisplayMetrics().heightPixels * 0.6))
                .centerCrop()
                .into(viewHolder.ivProfileImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Tint the status bar with a colour taken from the loaded photo
                        Palette palette = Palette.from(((BitmapDrawable) viewHolder.ivProfileImage.getDrawable()).getBitmap()).generate();
                        // Without a dark vibrant swatch, the status bar keeps the colour set in
                        // onCreate.
                        if (palette.getDarkVibrantSwatch() != null)
                            getWindow().setStatusBarColor(palette.getDarkVibrantSwatch().getRgb());
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure only the stack trace is printed; the error drawable stays in
                        // place and the status bar is unchanged.
                        e.printStackTrace();
                    }
                });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        viewHolder.rvDetails.setLayoutManager(layoutManager);
        // The fling listener is cleared first because attachToRecyclerView throws
        // IllegalStateException when an OnFlingListener is already set.
        viewHolder.rvDetails.setOnFlingListener(null);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.TOP);
        snapHelper.attachToRecyclerView(viewHolder.rvDetails);
        // Each call builds a new adapter, which replaces any earlier list.
        viewHolder.rvDetails.setAdapter(new PersonalDetailAdapter(this, detailList));


    }

    @Override
    public void showProgress() {
        // Shows an AppUtils progress dialog with an empty message; hideProgress closes it.
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_subordinate_details);

        viewHolder = new ViewHolder(this);

        viewHolder.toolbar.setTitle("");

        presenter = new SubordinateDetailsPresenter(this);
        // getExtras() is used directly, so the intent must carry extras; if the emp_id key is
        // missing, getInt returns 0.
        int empId = getIntent().getExtras().getInt("emp_id");
        // Registered before the load is requested below, and unregistered in onDestroy.
        presenter.registerBus();

        presenter.loadSubordinateDetails(empId);
        // The toolbar's title was already emptied before it becomes the action bar; the up arrow
        // enabled next is handled in onOptionsItemSelected.
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is the starting status bar colour, kept until onSuccess finds a swatch in the
        // photo.
        getWindow().setStatusBarColor(Color.parseColor("#8800BCD4"));

        loginResponse = new CustomerLoginDao().getCustomerLogin();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterBus();
    }

    @Override
    public void showSubordinateDetails(SubordinateDetailsResponse response) {
        showEmployeeDetails(response);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(int status, int httpCode, String message, String detail) {

    }

    /**
     * One grid cell: an icon resource, a label, and a value that is "-" when the source field was
     * empty.
     */
    class DetailItem {
        int iconRes;
        String label;
        String value;

        public DetailItem(int iconRes, String label, String value) {
            this.iconRes = iconRes;
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Created once in onCreate after setContentView, because binding needs the inflated layout;
     * its constructor also sizes and animates the header.
     */
    static class ViewHolder {

        @BindView(R.id.toolbar)
        Toolbar toolbar;


        @BindView(R.id.empName)
        TextView empName;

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

        @BindView(R.id.addressValue)
        TextView addressValue;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

            // Mondifying Image View for taking 60% of screen size
            AppBarLayout.LayoutParams appBarParams =
                    (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
            // For example, a 1920 px tall screen gives a 1152 px header.
            appBarParams.height = (int) (displayMetrics.heightPixels * 0.6);
            mToolbarLayout.setLayoutParams(appBarParams);

            CollapsingToolbarLayout.LayoutParams imageParams =
                    (CollapsingToolbarLayout.LayoutParams) ivProfileImage.getLayoutParams();
            // The image takes the same height as the header, so it fills it.
            imageParams.height = (int) (displayMetrics.heightPixels * 0.6);
            ivProfileImage.setLayoutParams(imageParams);


            // Mondifying Relative Layout Image View for wave
            CollapsingToolbarLayout.LayoutParams relativeParams = (CollapsingToolbarLayout.LayoutParams) rlWave.getLayoutParams();
            // The wave block starts half a screen down and extends past the edges: on a 1920 px
            // screen the top margin is 960, the bottom margin -1920, and each side margin -403,
            // since -403.2 is truncated by the int cast.
            relativeParams.topMargin = (int) (displayMetrics.heightPixels * 0.5);
            relativeParams.bottomMargin = -1 * (displayMetrics.heightPixels);
            relativeParams.leftMargin = (int) (-1 * (displayMetrics.heightPixels * 0.21));
            relativeParams.rightMargin = (int) (-1 * (displayMetrics.heightPixels * 0.21));

            rlWave.setLayoutParams(relativeParams);
            // The corner radius is half the screen height for the blue and green waves and 60% for
            // the white ones, for example 960 or 1152 px on a 1920 px screen.
            setRoundedBackground(blueWave, Color.parseColor("#88BC2A8D"), (int) ((displayMetrics.heightPixels) * 0.5));
            setRoundedBackground(greenWave, Color.parseColor("#884FC3F7"), (int) ((displayMetrics.heightPixels) * 0.5));
            setRoundedBackground(redWave1, Color.parseColor("#FFFFFF"), (int) ((displayMetrics.heightPixels) * 0.6));
            setRoundedBackground(redWave2, Color.parseColor("#FFFFFF"), (int) ((displayMetrics.heightPixels) * 0.6));
            setRoundedBackground(redWave3, Color.parseColor("#FFFFFF"), (int) ((displayMetrics.heightPixels) * 0.6));

            // Each wave has its own animation resource, and all five start as soon as the holder
            // is built.
            Animation animationBlue = AnimationUtils.loadAnimation(activity, R.anim.rotate_blue);
            blueWave.startAnimation(animationBlue);

            Animation animationGreen = AnimationUtils.loadAnimation(activity, R.anim.rotate_green);
            greenWave.startAnimation(animationGreen);

            Animation animationRed1 = AnimationUtils.loadAnimation(activity, R.anim.rotate_1);
            redWave1.startAnimation(animationRed1);

            Animation animationRed2 = AnimationUtils.loadAnimation(activity, R.anim.rotate_2);
            redWave2.startAnimation(animationRed2);

            Animation animationRed3 = AnimationUtils.loadAnimation(activity, R.anim.rotate_3);
            redWave3.startAnimation(animationRed3);
        }



        /**
         * Replaces the view's background with a new rectangle of the given colour, with the corner
         * radius in pixels.
         */
        public static void setRoundedBackground(View view, int backgroundColor,int radius) {
            GradientDrawable shape =  new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(radius);
            shape.setColor(backgroundColor);
            view.setBackground(shape);

        }
    }

    /**
     * An inner, non-static class, so its listeners can use SubordinateDetailsActivity.this and
     * getActivity().
     */
    class PersonalDetailAdapter extends RecyclerView.Adapter<PersonalDetailAdapter.DetailHolder> {

        private final Context context;
        private final List<DetailItem> items;

        class DetailHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.detailIcon)
            ImageView detailIcon;

            @BindView(R.id.detailLabel)
            TextView detailLabel;

            @BindView(R.id.detailValue)
            TextView detailValue;

            @BindView(R.id.detailAction)
            TextView detailAction;

            DetailHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The typeface is loaded from a file name through AppUtils, using the adapter's
                // context, which DetailHolder can reach because it is an inner class.
                detailLabel.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
                detailValue.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            }
        }

        PersonalDetailAdapter(Context context, List<DetailItem> items) {
            this.context = context;
            this.items = items;
        }

        public DetailItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(DetailHolder holder, int position) {

            DetailItem item = getItem(position);
            holder.detailIcon.setImageResource(item.iconRes);
            holder.detailLabel.setText(item.label);
            holder.detailValue.setText(item.value);
            // Every bind sets the action's visibility and listener again, because a recycled
            // holder keeps the previous row's state; position 0 gets Email Now and position 1 gets
            // Call Now, and any other position hides the action.
            switch (position) {
                case 0:

                    holder.detailAction.setVisibility("-".equals(item.value) ? View.GONE : View.VISIBLE);
                    holder.detailAction.setText("Email Now");
                    holder.detailAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this row's item, so after recycling the new
                            // listener uses the new value.
                            AppUtils.sendFeedbackEmail(new String[]{item.value}, SubordinateDetailsActivity.this);
                        }
                    });
                    break;

                case 1:
                    holder.detailAction.setVisibility("-".equals(item.value) ? View.GONE : View.VISIBLE);
                    holder.detailAction.setText("Call Now");

                    holder.detailAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AppUtils.dialPhoneNumber(getActivity(), item.value);
                        }
                    });
                    break;
                default:
                    holder.detailAction.setVisibility(View.GONE);
            }

        }

        @Override
        public PersonalDetailAdapter.DetailHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
            // Inflated with attachToRoot set to false because the RecyclerView attaches the row
            // itself.
            return new PersonalDetailAdapter.DetailHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_subordinate_detail_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
