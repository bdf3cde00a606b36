/*
 * Lists employees with birthdays as coloured cards showing photo, name and day-month date. The
 * card colour cycles through three fixed colours by position, and the same colour goes to the
 * profile screen under "BackgroundColor". Tapping a card opens BirthdayProfileActivity with a
 * shared-element photo transition when the employee's app flag is 1. For any other flag it shows a
 * snackbar instead. Photos load through Picasso from the model's image base URL plus the stored
 * photo name.
 */
package com.elrotra.hrinnova.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BirthdayProfileActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.LstEmployeeBirthDay;
import com.squareup.picasso.Picasso;

import app.util.Logger;

import java.util.List;

import app.util.AppUtils;
import app.util.CircleTransform;

public class BirthDayAdapter extends RecyclerView.Adapter<BirthDayAdapter.ViewHolder> {

    private List<LstEmployeeBirthDay> employees;
    private final Context context;

    public BirthDayAdapter(Context context, List<LstEmployeeBirthDay> employees) {
        this.employees = employees;
        this.context = context;

        picassoBuilder = new Picasso.Builder(context);


        picassoBuilder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                exception.printStackTrace();
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        final LstEmployeeBirthDay employee = employees.get(position);
        // The colour follows position modulo 3. For example, position 4 gives 4 % 3 = 1, the
        // second colour.
        holder.cardBirthday.setCardBackgroundColor(colorForPosition(position));
        holder.empName.setText(employee.getEmployeeName());
        holder.birthDate.setText(AppUtils.formatDateAsDayMonth(employee.getCurrentYearBirthDate()));
        Logger.log("Image", ModelApp.getImageUrl() + employee.getEmployeePhoto());
        // The photo URL is the base image URL joined directly to the photo name. The round user
        // drawable shows while loading and on failure. The image is resized to a profile_width
        // square, cropped, then clipped to a circle.
        Picasso.get().load(ModelApp.getImageUrl() + employee.getEmployeePhoto())
                .placeholder(R.drawable.user_round).error(R.drawable.user_round)
                .resizeDimen(R.dimen.profile_width, R.dimen.profile_width)
                .centerCrop()
                .transform(new CircleTransform())
                .into(holder.empImage);
        // The listener captures this row's employee object. The colour passed on is recomputed
        // from the holder's adapter position at the time of the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a flag of exactly 1 opens the profile. Every other value leads to the
                // snackbar branch.
                if(employee.getIsAppInstalled()==1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("BackgroundColor", colorForPosition(holder.getAdapterPosition()));
                    bundle.putInt("emp_id", employee.getEmployeeId());
                    bundle.putString("emp_name", employee.getEmployeeName());
                    bundle.putString("emp_photo", employee.getEmployeePhoto());
                    Intent birthday = new Intent(context, BirthdayProfileActivity.class);
                    birthday.putExtras(bundle);
                    // Context is cast to Activity, so the adapter has to be built with an Activity
                    // context. The "EmpImage" transition name links the tapped photo view to the
                    // matching view in the started screen.
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation((Activity) context, holder.empImage, "EmpImage");
                    ContextCompat.startActivity(context, birthday, options.toBundle());
                }else {
                    // Only the first space-separated word of the name goes into the message. For
                    // example, "First Last" becomes "First".
                    AppUtils.showSnackbar(holder.empName, "Your wish can not be sent, as "+employee.getEmployeeName().split(" ")[0]+" is not using HRINNOVA App.",0);
                }
            }
        });
    }


    /**
     * Picks one of three colour codes by position % 3 and parses it into a colour int. For
     * example, position 5 gives 5 % 3 = 2, the third code.
     */
    private int colorForPosition(int position) {

        String colorCode = "";
        switch (position % 3) {
            case 0:
                colorCode = "#E91D62";
                break;
            case 1:
                colorCode = "#673BB7";
                break;
            case 2:
                colorCode = "#FE5722";
                break;
            default:
                // Negative positions (e.g. no adapter position) have no color
                return 0;
        }
        return Color.parseColor(colorCode);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_birthday_component, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Static holder with Butter Knife-bound views. The photo, name and date views are public,
     * while the card is package-visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cardBirthday)
        CardView cardBirthday;

        @BindView(R.id.empImage)
        public ImageView empImage;

        @BindView(R.id.empName)
        public TextView empName;

        @BindView(R.id.birthDate)
        public TextView birthDate;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);

        }
    }

    /**
     * Picasso builder created in the constructor, with a listener that prints the stack trace of
     * failed image loads.
     */
    Picasso.Builder picassoBuilder;
}
