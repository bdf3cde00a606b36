/*
 * Lists subordinate employees in a RecyclerView, each row showing a circular profile photo and a
 * name. The hosting context must also implement DashboardView, because taps on a row and on its
 * attendance icon are reported to it with the row's position. Photos load through Picasso from the
 * base image URL plus the employee's image path.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.SubordinateEmployee;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.download.DashboardView;

import app.util.CircleTransform;

public class SubordinateEmpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SubordinateEmployee> employees;
    private final Context context;
    private final DashboardView listener;


    public SubordinateEmpListAdapter(ArrayList<SubordinateEmployee> response, Context context) {
        employees = response;
        this.context = context;

        // The cast throws ClassCastException at construction if the context does not implement
        // DashboardView.
        listener = ((DashboardView) this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it; RecyclerView adds the row itself.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subordinate_emp, parent, false);
        return new EmpHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EmpHolder empHolder = (EmpHolder) holder;
        final SubordinateEmployee employee = employees.get(position);
        empHolder.empName.setText(employee.getEmpName());
        // The URL is ModelApp.getImageUrl() joined directly to getEmpImage(), with no separator
        // added. user_round shows while loading and when loading fails. The bitmap is scaled and
        // centre-cropped to a square of profile_image size before CircleTransform runs.
        Picasso
                .get()
                .load(ModelApp.getImageUrl() + employee.getEmpImage())
                .placeholder(R.drawable.user_round)
                .error(R.drawable.user_round)
                .resize((int) context.getResources().getDimension(R.dimen.profile_image), (int) context.getResources().getDimension(R.dimen.profile_image))
                .centerCrop()
                .transform(new CircleTransform())
                .into(empHolder.imgProfile);
        empHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the value reported is the index the row
                // had when it was last bound.
                listener.showPosition(position);
            }
        });
        empHolder.ivAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attendance icon reports through showStatusCode, while a tap on the row
                // reports through showPosition.
                listener.showStatusCode(position);
            }
        });
    }

    public class EmpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile)
        ImageView imgProfile;
        @BindView(R.id.empName)
        CustomTextView empName;
        @BindView(R.id.ivAttendence)
        ImageView ivAttendence;

        public EmpHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
