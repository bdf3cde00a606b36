package com.elrotra.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.provider.db.database.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import utils.AuthorizationInterceptor;
import utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application class, responsible to contain different resources as a global instance
 */

public class ModelApp extends MultiDexApplication {
    /**
     * Built lazily by getHttpClient and cleared by resetHttpClient, so the next call rebuilds it
     * with the currently stored authorization.
     */
    private static OkHttpClient httpClient;
    private static EventBus apiClient;
    private static DatabaseHelper databaseHelper;
    private static HashMap<String, AddressURLVersion> addressUrlMap;
    private static Gson gson;
    private static Context appContext;

    /**
     * The next getHttpClient call re-reads the stored authorization, so call this after
     * saveAuthorization for the new value to be used.
     */
    public static void resetHttpClient(){
        httpClient = null;
    }

    /**
     * To get {@link AddressURLVersion} so that url's could be set accordingly if multiple source and instance are present
     * <br><br>
     *
     * @param appId source identifier
     * @return address url for given source
     */
    public static AddressURLVersion getAddressUrlVersion(String appId) {
        // Returns null both when no map has been set yet and when appId has no entry.
        if (addressUrlMap != null && addressUrlMap.containsKey(appId)) return addressUrlMap.get(appId);
        return null;
    }

    /**
     * Get server address xml response
     * <br><br>
     *
     * @return {@link AddressXmlResponse} containing all required address urls
     */
    public static AddressXmlResponse getAddressXmlResponse() {
        // The address JSON is kept in the "version" preferences under "addressXml"; the
        // empty-string default means nothing is saved, and null is returned.
        SharedPreferences prefs = getPreferences("version");
        String addressXml = prefs.getString("addressXml", "");
        if (!TextUtils.isEmpty(addressXml)) {
            return new Gson().fromJson(addressXml, AddressXmlResponse.class);
        } else {
            return null;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The value was stored encrypted by saveAuthorization; when nothing is stored, an empty string
     * is returned without calling decrypt.
     */
    private static String getAuthorization() {

        SharedPreferences prefs = getPreferences("version");
        String auth = prefs.getString("authorization", "");
        if (!TextUtils.isEmpty(auth)) {
            return StringUtils.decrypt(auth);
        } else {
            return "";
        }
    }

    public static String getImageUrl() {

        // The null default separates missing from stored; missing yields an empty string here,
        // whereas getNotificationImageUrl returns null.
        String url = getPreferences("version").getString("imageUrl", null);

        if (url != null) return StringUtils.decrypt(url);
        else return "";

    }

    /**
     * Get common HTTP client defining various interceptors and configuration for headers/logging/time-out etc.
     * <br><br>
     *
     * @return {@link OkHttpClient}
     */
    public static OkHttpClient getHttpClient() {
        // Created once; the authorization is read only at build time, so a later saveAuthorization
        // takes effect only after resetHttpClient.
        if (httpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor(getAuthorization());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Two-minute connect and read timeouts. Logging is added before authorization, so
            // OkHttp runs it first and it does not see headers the authorization interceptor adds.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authorizationInterceptor)
                    .build();
        }
        return httpClient;
    }

    /**
     * Generate database
     * <br><br>
     *
     * @return {@link DatabaseHelper}
     */
    public static DatabaseHelper getDatabaseHelper() {
        // Depends on appContext, so it must not be called before onCreate has run.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(appContext, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Returns the default EventBus, cached after the first call.
     */
    public static EventBus getApiClient() {
        if (apiClient == null) {
            apiClient = EventBus.getDefault();
        }

        return apiClient;

    }

    /**
     * To get {@link Gson} instance that also serializes null values of JSON request body params
     * <br><br>
     *
     * @return GSON object including null Json params
     */
    public static Gson getGson() {
        // Every call replaces the shared field with a new instance; serializeNulls writes null
        // fields as JSON null.
        if (gson != null) {
            gson = null;
        }

        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson;
    }

    /**
     * To get default {@link Gson} instance<br><br>
     *
     * @return GSON object that skips null Json params
     */
    public static Gson getPlainGson() {
        // Shares the gson field with getGson and replaces it on every call; this builder omits
        // null fields.
        if (gson != null) {
            gson = null;
        }

        gson = new GsonBuilder()
                .create();
        return gson;
    }

    public static long getLastAddressUpdateTime() {
        // 0 when no address was ever saved or when the last save was null or empty.
        return getPreferences("version").getLong("lastAddressUpdateTime", 0L);
    }

    public static String getNotificationImageUrl() {
        // Returns null, not an empty string, when nothing is stored.
        String url = getPreferences("version").getString("notificationImageURL", null);
        if (url != null)
            return StringUtils.decrypt(url);
        else return null;
    }

    /**
     * Depends on appContext being set in onCreate; MODE_PRIVATE limits the file to this app.
     */
    public static SharedPreferences getPreferences(String app) {
        return getContext().getSharedPreferences(app, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferencesEditor(String app) {
        return getContext().getSharedPreferences(app, Context.MODE_PRIVATE).edit();
    }

    /**
     * To save address xml
     * <br><br>
     *
     * @param addressXml address xml containing app/instance specific addresses
     */
    public static void saveAddressXml(String addressXml) {
        SharedPreferences.Editor preferences = getPreferencesEditor("version");

        // Stays 0 for null or empty XML, so the update time also marks that no address is cached.
        long val = 0L;
        if (addressXml == null || TextUtils.isEmpty(addressXml)) {
            preferences.putString("addressXml", "").apply();
        } else {
            preferences.putString("addressXml", addressXml).apply();
            val = System.currentTimeMillis();
        }

        // Applied on the same editor after the XML was applied, so both keys end up updated.
        preferences.putLong("lastAddressUpdateTime", val).apply();
    }

    /**
     * Null or empty input leaves the earlier value untouched; the value is stored encrypted and
     * read back by getAuthorization.
     */
    public static void saveAuthorization(String auth) {
        SharedPreferences.Editor preferences = getPreferencesEditor("version");
        if (!TextUtils.isEmpty(auth)) {
           preferences.putString("authorization", StringUtils.encrypt(auth)).apply();
        }
    }

    /**
     * Set url map for App/Source Id
     * <br><br>
     *
     * @param urlMap map of app/source id to its address urls
     */
    public static void setAddressUrlMap(HashMap<String, AddressURLVersion> urlMap) {
        // Null is ignored and the earlier map is kept.
        if (urlMap != null) ModelApp.addressUrlMap = urlMap;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    private void initDatabase() {
        // This instance is not kept; getDatabaseHelper builds its own through OpenHelperManager.
        new DatabaseHelper(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set first, because getPreferences and getDatabaseHelper depend on it.
        appContext = this;

        initDatabase();
    }
}
