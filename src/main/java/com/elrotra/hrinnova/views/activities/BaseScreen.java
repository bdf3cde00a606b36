/*
 * Base activity that adds two shared behaviours to the app's screens. Helpers restart the task on
 * the login or home screen. A proximity-sensor listener shows a net-hour dialog while something is
 * near the sensor. The listener is registered in onResume and removed in onPause, so it only fires
 * for the visible screen. The login and splash screens are excluded from the sensor handling.
 * onCreate also records the installed app version and the version last stored in preferences.
 */
package com.elrotra.hrinnova.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.hrinnova.views.fragments.NetHourDialog;
import com.elrotra.model.ModelApp;

public abstract class BaseScreen extends BaseActivity implements SensorEventListener {

    private final static String TAG = BaseScreen.class.getSimpleName();
    protected int screenMode;
    protected String appVersion, storedAppVersion;

    NetHourDialog netHourDialog;

    private SensorManager sensorManager;
    private Sensor proximitySensor;

    /**
     * Static so it can be called with any Context. NEW_TASK with CLEAR_TASK removes the task's
     * existing activities, leaving login as the only screen.
     */
    public static void showSessionTimeout(Context context) {

        Toast.makeText(context, "You spent too much time during this session.\nStart a new one", Toast.LENGTH_LONG).show();
        Intent login = new Intent(context, LoginActiviy.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }

    /**
     * Uses the same task-clearing flags, so home becomes the root activity and receives the given
     * bundle as its extras.
     */
    public void openHome(Bundle bundle) {

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openLogin() {

        Intent login = new Intent(this, LoginActiviy.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            // When no version has been stored yet, the current version is returned, so the two
            // compare equal on a first run.
            storedAppVersion = ModelApp.getPreferences("version")
                    .getString("AppVersion", appVersion);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        this.proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister sensor listener
        if (!(this instanceof LoginActiviy)
                && !(this instanceof SplashActivity)) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register sensor listener
        if (!(this instanceof LoginActiviy)
                && !(this instanceof SplashActivity)) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        if (!(this instanceof LoginActiviy)
                && !(this instanceof SplashActivity)) {
            // Show the net hour dialog while something is near the proximity sensor
            float distance = sensorEvent.values[0];
            // A reading below the sensor's maximum range means something is near. The dialog is
            // created only when the field is null, so repeated near readings do not stack dialogs.
            // On a far reading it is dismissed and the field cleared, so the next near reading can
            // show a new one.
            if (distance < this.proximitySensor.getMaximumRange()) {
                if (netHourDialog == null) {
                    netHourDialog = NetHourDialog.newInstance();
                    netHourDialog.show(getSupportFragmentManager(), NetHourDialog.class.getSimpleName());
                }
            } else {
                Fragment dialog = netHourDialog;
                if (dialog != null && !dialog.isHidden()) {
                    netHourDialog.dismiss();
                    netHourDialog = null;
                }
            }
        }
    }

}
