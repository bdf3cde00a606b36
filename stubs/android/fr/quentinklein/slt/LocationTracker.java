// Stand-in for fr.quentinklein.slt (LocationTracker), which no registry here serves: it hands on the framework
// LocationManager's last known location, or the next update, and reports a timeout when none comes.
package fr.quentinklein.slt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class LocationTracker implements LocationListener {

    private static final long TIMEOUT_MILLIS = 10000;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        if (isListening()) onTimeout();
    };
    private boolean listening;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public abstract void onLocationFound(Location location);

    public abstract void onTimeout();

    @SuppressLint("MissingPermission")
    public void startListening() {
        listening = true;
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) continue;
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationFound(last);
                return;
            }
            locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
        }
    }

    public void stopListening() {
        listening = false;
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(this);
    }

    public boolean isListening() {
        return listening;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (isListening()) onLocationFound(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
