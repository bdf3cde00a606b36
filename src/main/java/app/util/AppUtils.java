/*
 * Static helpers shared across the app's screens: network and GPS checks, date and time
 * conversions between fixed text patterns, XML parsing of per-app service addresses, dialogs,
 * snackbars, keyboard control, fragment switching and storage of the current punch. The date
 * formatters parse with one fixed pattern in the default locale and return their input unchanged
 * when parsing fails. parseXml feeds parseAppUrlVersions. savePunchDetails, loadSavedPunch and
 * clearSavedPunch share the "punch_details" key in the "punch" preferences store.
 * showProgressDialog and hideProgressDialog share the single static progressDialog, so only one
 * progress dialog is tracked at a time.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrotra.hrinnova.R;
import com.elrotra.model.AppConfig;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.PunchDetails;
import com.google.android.material.snackbar.Snackbar;

import dialog.AlertOkButtonListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AppUtils {
    /**
     * The local part is 1 to 256 characters from letters, digits and + . _ % -, then "@", a domain
     * label that starts with a letter or digit and has up to 64 more, then one or more ".label"
     * groups of the same kind with up to 25 more characters. A name@host address with no dot after
     * the host therefore fails.
     */
    public static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\._%\\-\\+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final String TAG = AppUtils.class.getSimpleName();
    /**
     * Keyed by asset path, so each font file is loaded from assets at most once per process;
     * access goes through loadTypeface, which synchronizes on this table.
     */
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();
    /**
     * Holds the most recent snackbar made by showSnackbar; each call replaces it.
     */
    private static Snackbar snackbar;
    /**
     * This Key listener blocks the search and menu keys.
     */
    public static DialogInterface.OnKeyListener keyBlocker = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            // Only the first press of the search or menu key is consumed; key repeats and every
            // other key return false, so the dialog still handles them normally.
            if ((i == KeyEvent.KEYCODE_SEARCH && keyEvent.getRepeatCount() == 0) || (i == KeyEvent.KEYCODE_MENU && keyEvent.getRepeatCount() == 0)) {
                return true;
            } else return false;
        }
    };
    /**
     * The one progress dialog tracked by showProgressDialog and cleared by hideProgressDialog; a
     * second show while this one is visible is ignored.
     */
    private static Dialog progressDialog = null;
    int counter = 0;

    /**
     * A null context, a missing connectivity service or no active network all give false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The active network must be both available and connected; a network that is still
            // connecting counts as unavailable.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                isNetworkAvailable = true;
            }
        }
        return isNetworkAvailable;
    }

    //Utility function to return whether one date is less than or equal to second date.
    public static boolean isDateOnOrBefore(String fromDate, String toDate) {

        boolean bool = false;
        try {
            // Both strings must match MM/dd/yyyy; if either fails to parse the method returns
            // false, the same answer as for a later start date.
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date startDate = dateFormat.parse(fromDate);
            Date endDate = dateFormat.parse(toDate);

            if (startDate.before(endDate) || startDate.equals(endDate))
                bool = true;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return bool;
    }

    //This function will validate the list of punches
    public static boolean areNonOverlappingPunches(List<PunchDetails> punchDetails) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

            // Punches are checked in list order, so the list must already be sorted by in-time. An
            // empty list skips the loop and returns true.
            for (int i = 0; i < punchDetails.size(); i++) {

                PunchDetails p = punchDetails.get(i);

                // Neighbouring punches may touch but not overlap: an out-time of 10:00 followed by
                // an in-time of 10:00 passes, while 10:05 followed by 10:00 returns false.
                if (i != 0) {
                    Date previousOutTime = df.parse(punchDetails.get(i - 1).getOutTime());
                    Date cuurentInTime = df.parse(p.getInTime());

                    if (!previousOutTime.equals(cuurentInTime) && !previousOutTime.before(cuurentInTime))
                        return false;
                }

                // Each punch must also not end before it starts; equal in- and out-times are
                // allowed, so a zero-length punch passes.
                Date startDatetime = df.parse(p.getInTime());
                Date endDatetime = df.parse(p.getOutTime());

                if (startDatetime.before(endDatetime) || startDatetime.equals(endDatetime))
                    continue;
                else
                    return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when a time string does not match yyyy-MM-dd HH:mm, so bad input is
        // reported as overlapping.
        return false;
    }

    /**
     * Strict comparison on HH:mm: "09:00" to "09:30" gives true, "09:00" to "09:00" gives false,
     * and an unparseable time also gives false.
     */
    public static boolean isTimeBefore(String fromTime, String toTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return simpleDateFormat.parse(fromTime).before(simpleDateFormat.parse(toTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openPlayStoreListing(Context context) {
        // Builds a market: URI from this app's package name, so the store app opens on this app's
        // own listing.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intentAppPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intentAppPlayStore);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the market: URI, a toast is shown instead of an
            // exception escaping.
            Toast.makeText(context, context.getString(R.string.msg_google_play_store_app_missing), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a map from each AppId's value attribute to the Address entry whose serviceVersion
     * equals AppConfig.SERVICE_VERSION, ignoring case. It returns an empty map when nothing
     * matches and null when the XML cannot be read.
     */
    public static HashMap<String, AddressURLVersion> parseAppUrlVersions(String addressVersionUrls) {

        try {
            final Document xmlDocument = parseXml(addressVersionUrls);
            // getElementsByTagName searches all descendants, so AppId elements are found at any
            // depth. If parseXml returned null, this call throws and the catch below turns it into
            // a null result.
            final NodeList childNodesAppIds = xmlDocument.getElementsByTagName("AppId");

            final HashMap<String, AddressURLVersion> map = new HashMap<>();

            for (int appIdPosition = 0; appIdPosition < childNodesAppIds.getLength(); appIdPosition++) {
                final Element appIdElement = (Element) childNodesAppIds.item(appIdPosition);
                final String appId = appIdElement.getAttribute("value");

                // Address elements are searched among every descendant of this AppId, not only its
                // direct children.
                final NodeList childNodesAddressAppCurrent = appIdElement.getElementsByTagName("Address");

                for (int addressPosition = 0; addressPosition < childNodesAddressAppCurrent.getLength(); addressPosition++) {
                    final Element addressElement = (Element) childNodesAddressAppCurrent.item(addressPosition);

                    // getAttribute returns an empty string for a missing attribute, so an Address
                    // without serviceVersion never matches and is skipped.
                    if (addressElement.getAttribute("serviceVersion").equalsIgnoreCase(AppConfig.SERVICE_VERSION)) {
                        final AddressURLVersion app = new AddressURLVersion();
                        app.setServiceVersion(addressElement.getAttribute("serviceVersion"));
                        app.setAppId(appId);

                        // Optional attributes are copied only when present, leaving the entity's
                        // defaults for absent ones.
                        if (addressElement.hasAttribute("imageUrl")) {
                            app.setImageUrl(addressElement.getAttribute("imageUrl"));
                        }

                        if (addressElement.hasAttribute("apiUrl")) {
                            app.setApiUrl(addressElement.getAttribute("apiUrl"));
                        }

                        //Authentication Type
                        if (addressElement.hasAttribute("authenticationType")) {
                            app.setAuthenticationType(addressElement.getAttribute("authenticationType"));
                        }

                        //Setting New Notification Image URL
                        if (addressElement.hasAttribute("notificationImageURL")) {
                            app.setNotificationImageURL(addressElement.getAttribute("notificationImageURL"));
                        }

                        // If one AppId has several Address entries with the matching version, each
                        // later one overwrites the earlier, so the last in document order wins. A
                        // repeated AppId value also overwrites the earlier entry.
                        map.put(appId, app);

                    }
                }
            }
            return map;

        } catch (final Throwable throwable) {
            // Any failure while reading the document yields null
        }

        return null;
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    public static void dialPhoneNumber(Context context, String phoneNumber) {

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
            // showAlertDialog casts the context to Activity, so this fallback needs an Activity
            // context.
            AppUtils.showAlertDialog(context, context.getString(R.string.app_name), "Device does not support calls", context.getString(R.string.btn_ok));
        }

    }


    public static void savePunchDetails(EmpPunchResponse empPunchResponse) {

        SharedPreferences.Editor editor = ModelApp.getPreferencesEditor("punch");
        // Serialized to JSON with the plain Gson instance and written asynchronously by apply();
        // loadSavedPunch reads the same key back.
        editor.putString("punch_details", ModelApp.getPlainGson().toJson(empPunchResponse)).apply();
    }

    public static void sendFeedbackEmail(final String[] address, final Context context) {

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // The intent does not have a URI, so declare the "text/plain" MIME type
        emailIntent.putExtra(Intent.EXTRA_EMAIL, address);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        // Lists every activity that can handle a plain-text send, so a mail client can be
        // preferred over other share targets.
        final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // The loop keeps overwriting best, so when several handlers match (package ending in ".gm"
        // or activity name containing "gmail"), the last one in the list is chosen.
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        if (best != null) {

            // Setting an explicit class skips the chooser and sends the intent straight to the
            // preferred app.
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

        }
        // Without a match the intent stays implicit and the system picks or asks; if nothing
        // handles it, ActivityNotFoundException escapes this method.
        context.startActivity(emailIntent);

    }

    public static void showAlertDialog(Context context, String title, String message, String button_txt) {

        // The context is cast to Activity, so it must be one; the check skips showing on an
        // Activity that is finishing, where the window would no longer be valid.
        if (context != null && !((Activity) context).isFinishing()) {
            AlertDialog alertDialog;
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            // Only the first letter is upper-cased: "request failed" becomes "Request failed". A
            // one-character message is left as it is, and a null message throws.
            alertDialog.setMessage(message.length() > 1 ? Character.toString(message.charAt(0)).toUpperCase() + message.substring(1) : message);

            alertDialog.setCancelable(false);
            // Not cancelable, so only the button closes the dialog; the click handler just
            // dismisses it.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, button_txt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } else
            Logger.error("Remote", String.valueOf(context) + " context null for showDialog");
    }

    /**
     * Like showAlertDialog, but the OK button runs the given listener. The context must be an
     * Activity that also implements AlertOkButtonListener.ButtonCallback, or the cast below
     * throws.
     */
    public static void showAlertDialogWithHandler(Context context, String title, String message, String button_txt, final int methodIdentifier, AlertOkButtonListener alertOkButtonListener) {
        if (context != null && !((Activity) context).isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);

            alertDialog.setMessage(message.length() > 1 ? Character.toString(message.charAt(0)).toUpperCase() + message.substring(1) : message);
            alertDialog.setCancelable(false);
            // The listener receives the caller's methodIdentifier and the activity as its callback
            // before the button is bound, so one listener class can tell which request the OK
            // click answers.
            alertOkButtonListener.setup(methodIdentifier, (AlertOkButtonListener.ButtonCallback) context);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, button_txt, alertOkButtonListener);

            alertDialog.show();
        } else
            Logger.error("Remote", String.valueOf(context) + " context null for showDialogWithHandleButton");
    }

    // method to show the keyboard manually
    public static void showKeyboard(EditText etText, Activity context) {
        InputMethodManager keyboard;

        if (context != null) {
            keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the input method to show the keyboard for etText; nothing happens for a null
            // activity.
            keyboard.showSoftInput(etText, 1);

        }
    }

    /**
     * Shows one non-cancelable progress dialog with a custom layout. The context must be an
     * Activity, and msg must not be null; an empty msg keeps the layout's own text.
     */
    public static void showProgressDialog(Context context, String msg) {
        if (context != null && !((Activity) context).isFinishing()) {
            // A dialog already visible is reused by simply returning. One that exists but is
            // hidden is replaced by a fresh dialog below.
            if (progressDialog != null && progressDialog.isShowing())
                return;

            progressDialog = new Dialog(context);
            // A fully transparent background lets the custom layout draw its own shape.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            try {
                // The title divider is looked up by its "android:id/titleDivider" name and made
                // transparent if it exists. Failures are only printed, so the dialog still shows.
                int dividerId = progressDialog.getContext().getResources()
                        .getIdentifier("android:id/titleDivider", null, null);
                View childDividerView = progressDialog.findViewById(dividerId);
                if (childDividerView != null)
                    childDividerView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A second lookup through the system resources hides the divider under another
            // resource path and aligns any title to the right; this step is also wrapped so a
            // failure does not stop the dialog.
            try {
                TextView alertTitle = (TextView) progressDialog.findViewById(
                        android.R.id.title);
                if (alertTitle != null)
                    alertTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                int dividerId = Resources.getSystem().getIdentifier(
                        "titleDivider",
                        "id", "android");

                View childDividerView = progressDialog.findViewById(dividerId);
                if (childDividerView != null)
                    childDividerView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The content view must be set before txtMessage can be found.
            progressDialog.setContentView(R.layout.dialog_custome_progressbar);
            final TextView txtMessage = (TextView) progressDialog.findViewById(R.id.txtMessage);
            if (!msg.equals(""))
                txtMessage.setText(msg);
            progressDialog.setCancelable(false);

            // The activity is checked again just before show, because showing on a finishing
            // activity can fail.
            if (!((Activity) context).isFinishing())
                progressDialog.show();

        } else {
            Logger.error(TAG, String.valueOf(context) + " Context Null");
        }

    }


    /**
     * length takes the Snackbar duration constants or a custom duration in milliseconds.
     */
    public static void showSnackbar(View coordinatorLayout, String title, int length) {
        snackbar = Snackbar
                .make(coordinatorLayout, title, length)
        ;
        snackbar.show();
    }

    public static void showSnackbarWithAction(final View coordinatorLayout, String title, int length) {
        // Snackbar with action
        final Snackbar snackbarAction = Snackbar
                .make(coordinatorLayout, title, length);
        // The "OK" action only dismisses this snackbar; the final local lets the click handler
        // reach it.
        snackbarAction.setAction("OK", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbarAction.dismiss();

            }
        });
        snackbarAction.show();
    }

    /**
     * Reports only the GPS provider; network-based location being on still gives true here.
     */
    public static boolean isGpsDisabled(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Rounds to exactly two decimals with DecimalFormat's default half-even rounding, so "3.14159"
     * gives "3.14" and "2.5" gives "2.50". Non-numeric text throws NumberFormatException, and the
     * decimal separator follows the default locale.
     */
    public static String formatDecimal(String number) {
        double amount = Double.parseDouble(number);
        DecimalFormat formatter = new DecimalFormat("0.00");
        return formatter.format(amount);
    }

    /**
     * Cuts off digits instead of rounding: with places 2, 2.349 gives 2.34 and -2.349 gives -2.34.
     */
    public static double roundDecimal(double doubleValue, int places) {
        double power_of_ten = (double) Math.pow(10, places); // power of ten is
        // always a
        // double

        double tmp = (int) doubleValue; // get the integer part of the value
        // The integer part is kept apart and only the fraction is scaled and cut: 2.349 → 2 +
        // (int)(0.349 × 100) / 100 = 2 + 34 / 100.
        return (tmp + ((int) ((doubleValue - tmp) * power_of_ten)) / power_of_ten);
    }

    /**
     * Keeps the current fragment alive but hidden and adds the new one on top, tagged with its
     * class's simple name.
     */
    public static void replaceFragment(AppCompatActivity activity, Fragment newFragment, Fragment currentFragment, int containerId) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding instead of removing keeps the current fragment's state, so the back action
        // restores it as it was.
        transaction.hide(currentFragment);
        transaction.add(containerId, newFragment, newFragment.getClass().getSimpleName());
        // The back stack entry is named after the fragment being hidden, so a pop by that name
        // returns to it.
        transaction.addToBackStack(currentFragment.getClass().getSimpleName());
        transaction.commit();
    }

    public static void clearSavedPunch() {
        SharedPreferences.Editor editor = ModelApp.getPreferencesEditor("punch");
        // An empty string, not a removed key, is written; loadSavedPunch treats it as no punch and
        // returns null.
        editor.putString("punch_details", "").apply();
    }

    /**
     * On logout: forgets the stored credentials, the session token, the saved punch and the JSON
     * settings. The company's addresses stay, so the login screen can be used again at once.
     */
    public static void clearUserData() {
        ModelApp.getPreferencesEditor("login").clear().apply();
        ModelApp.getPreferencesEditor("punch").clear().apply();
        ModelApp.getPreferencesEditor("json_settings").clear().apply();
        // remove() instead of clear() keeps every other key in the "version" store.
        ModelApp.getPreferencesEditor("version").remove("authorization").apply();
    }

    /**
     * Parses MM/dd/yyyy into a Calendar. On any failure it returns the current date and time
     * instead of null, so callers cannot tell bad input apart.
     */
    public static Calendar parseDateToCalendar(String text) {
        try {
            Calendar calendar = Calendar.getInstance();

            Date date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(text);
            calendar.setTimeInMillis(date.getTime());

            return calendar;
        } catch (Throwable ignore) {

        }
        return Calendar.getInstance();
    }

    /**
     * Parses yyyy-MM-dd HH:mm; unlike parseDateToCalendar, any failure returns null.
     */
    public static Calendar parseDateTimeToCalendar(String text) {
        try {
            Calendar calendar = Calendar.getInstance();

            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(text);
            calendar.setTimeInMillis(date.getTime());

            return calendar;
        } catch (Throwable ignore) {

        }
        return null;
    }

    /**
     * Turns yyyy-MM-dd HH:mm into "MMM dd, yyyy", dropping the time; month names follow the
     * default locale. Unparseable input comes back unchanged.
     */
    public static String formatDateTimeToLongDate(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Drops the time from an MM/dd/yyyy HH:mm value and keeps MM/dd/yyyy; unparseable input comes
     * back unchanged.
     */
    public static String formatDateTimeAsDate(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Turns MM/dd/yyyy into "dd MMM", dropping the year; unparseable input comes back unchanged.
     */
    public static String formatDateAsDayMonth(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Input must carry seconds (yyyy-MM-dd HH:mm:ss). Output keeps day, month and hours:minutes
     * but drops the year and seconds.
     */
    public static String formatDateTimeAsDayMonthTime(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Reads day before month (dd/MM/yyyy) and writes "MMM dd, yyyy"; it uses the same patterns as
     * formatDayFirstDateLong.
     */
    public static String formatDayFirstDate(String date) {

        String dateString = date;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(date));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Month-first counterpart of formatDayFirstDate: MM/dd/yyyy becomes "MMM dd, yyyy".
     */
    public static String formatLongDate(String date) {

        String dateString = date;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(date));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * The reverse of formatLongDate. The month name is parsed in the default locale, so text
     * written under another locale falls back to the input.
     */
    public static String parseLongDateToShort(String date) {

        String dateString = date;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(date));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Expects seconds in the input (MM/dd/yyyy HH:mm:ss) and writes "MMM dd, yyyy HH:mm", dropping
     * the seconds.
     */
    public static String formatDateTimeLong(String date) {

        String dateString = date;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(date));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Returns the parsed DOM, or null after logging if the parser cannot be built or the text is
     * not well-formed XML. A null string throws NullPointerException instead of returning null.
     */
    public static Document parseXml(String xml) {
        DocumentBuilder docBuilder;
        Document xmlDocument = null;

        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations so external entities are never resolved
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignore) {
            // The platform parser does not support this feature
        }
        try {
            // Built after the feature is set, so every parser made here rejects DOCTYPE where the
            // platform supports it.
            docBuilder = docBuilderFactory.newDocumentBuilder();
            InputSource xmlSource = new InputSource(new StringReader(xml));
            // The bytes come from the platform default charset, so the XML's own encoding
            // declaration should agree with it for non-ASCII text.
            xmlDocument = docBuilder.parse(new ByteArrayInputStream(xml.getBytes()));
        } catch (ParserConfigurationException e) {
            String error = e.getMessage();
            Logger.error("Error: ", error);
        } catch (SAXException e) {
            String error = e.getMessage();
            Logger.error("Error: ", error);
        } catch (IOException e) {
            String error = e.getMessage();
            Logger.error("Error: ", error);
        }
        return xmlDocument;
    }

    /**
     * Returns null when nothing was saved or the punch was cleared to an empty string; otherwise
     * the JSON written by savePunchDetails is read back into an EmpPunchResponse.
     */
    public static EmpPunchResponse loadSavedPunch() {
        final SharedPreferences preferences = ModelApp.getPreferences("punch");
        final String empPunchDetailsString = preferences.getString("punch_details", "");
        if (!TextUtils.isEmpty(empPunchDetailsString)) {
            return ModelApp.getPlainGson().fromJson(empPunchDetailsString, EmpPunchResponse.class);
        }
        return null;
    }

    public static int getScreenWidth() {
        // Width in pixels from the application context's display metrics, in the current
        // orientation.
        return ModelApp.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Parses MM/dd/yyyy and returns null on failure, unlike parseDateToCalendar, which falls back
     * to the current time.
     */
    public static Date parseDate(final String dateString) {
        try {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(dateString);
        } catch (ParseException ignore) {

        }
        return null;
    }

    public static String formatDayFirstDateLong(String date) {

        String dateString = date;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(date));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Keeps only HH:mm from a yyyy-MM-dd HH:mm value; unparseable input comes back unchanged.
     */
    public static String formatTimeOnly(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * Both times parse onto the same base day, so the result is a plain clock difference: "08:30"
     * to "17:15" gives 525. A later fromTime gives a negative number, and a parse failure gives 0.
     */
    public static long minutesBetween(String fromTime, String toTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date fromTimeDate = simpleDateFormat.parse(fromTime);
            Date toTimeDate = simpleDateFormat.parse(toTime);
            // toMinutes drops any leftover milliseconds; with HH:mm input the difference is always
            // a whole number of minutes.
            long duration = toTimeDate.getTime() - fromTimeDate.getTime();
            return TimeUnit.MILLISECONDS.toMinutes(duration);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * HH:mm taken from an MM/dd/yyyy HH:mm value; formatTimeWithSeconds is the same for input that
     * carries seconds.
     */
    public static String formatTime(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    public static String formatTimeWithSeconds(String dateTime) {

        String dateString = dateTime;

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * A null or empty value gives "N/A". "08:30:15" gives "08:30", and text that fails to parse
     * comes back unchanged.
     */
    public static String formatTimeShort(String dateTime) {

        String dateString = dateTime;
        if (TextUtils.isEmpty(dateTime)) {
            return "N/A";
        }

        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    /**
     * A null or empty value gives "N/A". Otherwise a value like yyyy-MM-ddTHH:mm:ss is reduced to
     * MM/dd/yyyy.
     */
    public static String formatIsoDateToShort(String dateTime) {

        String dateString = dateTime;
        if (TextUtils.isEmpty(dateTime)) {
            return "N/A";
        }

        try {
            // Every "T" is replaced, not just the date-time separator, so the pattern below can
            // read the value with a space.
            dateTime = dateTime.replace("T", " ");
            // Assigned before parsing, so on failure the caller gets the text with the T already
            // replaced, not the original. Text after the seconds, such as fractions or a zone, is
            // ignored by parse.
            dateString = dateTime;
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            dateString = targetDateFormat.format(sourceDateFormat.parse(dateTime));
        } catch (ParseException ignore) {

        }
        return dateString;
    }

    public static Typeface loadTypeface(Context context,
                                        String typefacePath) {
        // The check and the insert happen under one lock, so two threads asking for the same path
        // load the font only once.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(typefacePath)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            typefacePath);
                    typefaceCache.put(typefacePath, typeface);
                } catch (Exception e) {
                    Logger.error(TAG, "Could not get1 typeface '" + typefacePath
                            + "' because " + e.getMessage());
                    // A failed load is not cached, so a later call with the same path tries the
                    // asset again.
                    return null;
                }
            }
            return typefaceCache.get(typefacePath);
        }

    }

    // method to hide the keyboard manually
    public static void hideKeyboard(Activity context) {
        if (context != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The decor view's token covers whichever view has focus. HIDE_NOT_ALWAYS leaves a
            // keyboard that the user opened explicitly.
            inputManager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    //method to hide the progress dialog.
    public static void hideProgressDialog() {
        // Safe to call when no dialog is showing; dismiss errors are logged rather than thrown.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
        } catch (final Throwable throwable) {
            Logger.error(TAG, "hideProgressDialog");
            Logger.error("Remote", throwable.getMessage());
        } finally {
            // Always cleared, even if dismiss throws, so the next showProgressDialog builds a
            // fresh dialog instead of returning early.
            progressDialog = null;
        }

    }

}
