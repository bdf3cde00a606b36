/*
 * Shows a full-screen, untitled dialog with the employee's running net working hours. Creating the
 * view asks AccountService for the employee's details. The answer comes back over the default
 * EventBus as a WorkingHours event. That event's net hours are advanced by the time since the last
 * in time and written into the bound text view. An HttpError with code 401 instead sends a fresh
 * login built from the credentials saved in preferences.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.WorkingHours;
import com.google.firebase.iid.FirebaseInstanceId;

import app.api.AccountService;
import app.dao.CustomerLoginDao;
import de.greenrobot.event.EventBus;
import app.util.AppUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** class is used to show the net hour dialog.*/
public class NetHourDialog extends DialogFragment {
    private ViewHolder viewHolder;
    Unbinder unbinder;
    /**
     * Read once when the fragment is constructed; when it is null, no details request is sent.
     */
    private final CustomerLoginResponse loginResponse = new CustomerLoginDao().getCustomerLogin();
    private final EventBus eventBus = EventBus.getDefault();
    private final AccountService presenter;

    /**
     * Registering in the constructor means each instance listens to the bus from creation, before
     * its view is inflated.
     */
    public NetHourDialog() {
        eventBus.register(this);
        presenter = new AccountService();
    }

    /**This method is used to return new instance of the fragment to the caller.
     * @return new {@link NetHourDialog} instance. */
    public static NetHourDialog newInstance() {
        return new NetHourDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before content is added, so it comes before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.net_hour_dialog, container, false);
        // Building the ViewHolder also sets unbinder, which onDestroyView relies on.
        viewHolder = new ViewHolder(view);
        if (loginResponse != null) {
            RequestOnlyEmpId emp = new RequestOnlyEmpId();
            emp.setEmpId(loginResponse.getEmpID());
            presenter.getEmployeeDetails(emp);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
        unbinder.unbind();
    }

    /** respose event method
     * @param error*/
    @SuppressWarnings("unused")
    public void onEvent(HttpError error) {
        // Only code 401 is handled. A new login is sent only when a saved user name and password
        // exist and the network is up; otherwise the error is dropped.
        if (error.getHttpErrorCode() == 401) {
            SharedPreferences preferences = ModelApp.getPreferences("login");
            String iid = FirebaseInstanceId.getInstance().getToken();
            String username = preferences.getString("userName", "");
            String password = preferences.getString("ha ha", "");
            if ((!TextUtils.isEmpty(username)) && !TextUtils.isEmpty(password) && AppUtils.isNetworkAvailable(ModelApp.getContext())) {
                CustomerLoginRequest customerLogin = new CustomerLoginRequest();
                customerLogin.setUserName(username);
                customerLogin.setPassword(password);
                customerLogin.setDeviceId(iid);
                customerLogin.setAppVersion(ModelApp.getPreferences("version").getString("AppVersion", ""));
                customerLogin.setAuthenticationType(preferences.getString("aType", ""));
                presenter.login(customerLogin);
            }
        }
    }

    /** respose event method
     * @param hours*/
    @SuppressWarnings("unused")
    public void onEvent(WorkingHours hours) {
        eventBus.unregister(NetHourDialog.this);
        // getNetHours is read as hours and minutes split on a colon, e.g. "03:15" gives 3 and 15.
        int netHrs = Integer.parseInt(hours.getNetHours().split(":")[0]);
        int netMins = Integer.parseInt(hours.getNetHours().split(":")[1]);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        Date date1;
        try {
            date1 = format.parse(hours.getLastInTime());
            long difference = System.currentTimeMillis() - date1.getTime();
            // Worked example: net "03:15" and a last in time 2 h 10 min ago give 2:10 + 3:15 = 5 h
            // 25 min, in milliseconds.
            difference = difference + TimeUnit.HOURS.toMillis((long) netHrs) + TimeUnit.MINUTES.toMillis((long) netMins);

            netHrs = (int) TimeUnit.MILLISECONDS.toHours(difference);
            // Minutes are taken modulo 60 so only the part past the whole hours remains; 325 total
            // minutes yield 5 and 25.
            netMins = (int) (TimeUnit.MILLISECONDS.toMinutes(difference) % TimeUnit.HOURS.toMinutes(1L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pads to two digits, so 5 and 7 show as "05 : 07".
        NumberFormat nt = new DecimalFormat("00");
        viewHolder.mAdtTVAvTiHrs.setText(nt.format(netHrs) + " : " + nt.format(netMins));
        // Removing the sticky copy stops the same hours being handed to a later subscriber.
        eventBus.removeStickyEvent(hours);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.anim.bottom_down;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(32);
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            dialog.getWindow().getAttributes().dimAmount = 0f;
            dialog.getWindow().setGravity(48);
            dialog.show();
        }
    }

    /** This class contains all butterknife-bound Views and methods.*/
    class ViewHolder {
        @BindView(R.id.adtTVAvTiHrsLbl)
        CustomTextView mAdtTVAvTiHrsLbl;
        @BindView(R.id.adtTVAvTiHrs)
        TextView mAdtTVAvTiHrs;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }
    }
}
