package app.work;

import android.os.Build;

import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;

/**
 * Run requirements: network type, device state flags and content URI triggers with their delays.
 */
public final class Constraints {

    /**
     * The builder's defaults match the field defaults, so this instance has no requirements on
     * every API level.
     */
    public static final Constraints DEFAULT = new Constraints.Builder().build();

    private NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
    private boolean mRequiresBatteryNotLow;
    private boolean mRequiresCharging;
    private boolean mRequiresDeviceIdle;
    private boolean mRequiresStorageNotLow;
    /**
     * -1 means no delay was given, and it is kept below API 24 whatever the builder holds.
     */
    private long mTriggerContentUpdateDelay = -1;
    private long mTriggerMaxContentDelay = -1;
    private ContentUriTriggers mContentUriTriggers = new ContentUriTriggers();

    /**
     * Creates a set with no requirements.
     */
    public Constraints() {
    }

    /**
     * Creates a set from a {@link Builder}. The device idle flag is only taken on API 23 and up,
     * the content URI triggers and their delays only on API 24 and up.
     *
     * @param builder Builder for this class
     */
    Constraints(Builder builder) {
        mRequiresBatteryNotLow = builder.mRequiresBatteryNotLow;
        mRequiresCharging = builder.mRequiresCharging;
        mRequiredNetworkType = builder.mRequiredNetworkType;
        // Below API 23 a device idle requirement from the builder is dropped and stays false.
        mRequiresDeviceIdle = Build.VERSION.SDK_INT >= 23 && builder.mRequiresDeviceIdle;
        mRequiresStorageNotLow = builder.mRequiresStorageNotLow;
        // Below API 24 the field defaults stay: both delays -1 and an empty trigger set.
        if (Build.VERSION.SDK_INT >= 24) {
            mContentUriTriggers = builder.mContentUriTriggers;
            mTriggerContentUpdateDelay = builder.mTriggerContentUpdateDelay;
            mTriggerMaxContentDelay = builder.mTriggerMaxContentDelay;
        }
    }

    /**
     * Copy-constructor for {@link Constraints}. The two trigger delays are not copied.
     *
     * @param other The other {@link Constraints} to copy
     */
    public Constraints(Constraints other) {
        // The delays keep -1 here, so a copy of an instance with delays set is not equal to it.
        mRequiresBatteryNotLow = other.mRequiresBatteryNotLow;
        mRequiresCharging = other.mRequiresCharging;
        mRequiredNetworkType = other.mRequiredNetworkType;
        mRequiresDeviceIdle = other.mRequiresDeviceIdle;
        mRequiresStorageNotLow = other.mRequiresStorageNotLow;
        // The same trigger set object is shared with other, so changes to either show in both.
        mContentUriTriggers = other.mContentUriTriggers;
    }

    public NetworkType getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public boolean requiresBatteryNotLow() {
        return mRequiresBatteryNotLow;
    }

    public boolean requiresCharging() {
        return mRequiresCharging;
    }

    public boolean requiresDeviceIdle() {
        return mRequiresDeviceIdle;
    }

    public boolean requiresStorageNotLow() {
        return mRequiresStorageNotLow;
    }

    public long getTriggerContentUpdateDelay() {
        return mTriggerContentUpdateDelay;
    }

    public long getTriggerMaxContentDelay() {
        return mTriggerMaxContentDelay;
    }

    public ContentUriTriggers getContentUriTriggers() {
        return mContentUriTriggers;
    }

    /**
     * @return {@code true} if there are one or more content URI triggers
     */
    public boolean hasContentUriTriggers() {
        // The trigger set must be non-null here; the setter does not check it.
        return mContentUriTriggers.size() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so comparing classes gives the same result as instanceof.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Constraints that = (Constraints) o;

        if (mRequiresBatteryNotLow != that.mRequiresBatteryNotLow) {
            return false;
        }
        if (mRequiresCharging != that.mRequiresCharging) {
            return false;
        }
        if (mRequiresDeviceIdle != that.mRequiresDeviceIdle) {
            return false;
        }
        if (mRequiresStorageNotLow != that.mRequiresStorageNotLow) {
            return false;
        }
        if (mTriggerContentUpdateDelay != that.mTriggerContentUpdateDelay) {
            return false;
        }
        if (mTriggerMaxContentDelay != that.mTriggerMaxContentDelay) {
            return false;
        }
        // NetworkType is an enum, so comparing references is enough.
        if (mRequiredNetworkType != that.mRequiredNetworkType) {
            return false;
        }
        // Compared last, by the set's own equals; hashCode folds in the same eight fields, so
        // equal instances hash alike.
        return mContentUriTriggers.equals(that.mContentUriTriggers);
    }

    @Override
    public int hashCode() {
        // Needs a non-null network type; the setter does not check for null.
        int result = mRequiredNetworkType.hashCode();
        result = 31 * result + (mRequiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (mRequiresCharging ? 1 : 0);
        result = 31 * result + (mRequiresDeviceIdle ? 1 : 0);
        result = 31 * result + (mRequiresStorageNotLow ? 1 : 0);
        // Folds the 64-bit value to 32 bits. For example, -1 gives 0xFFFFFFFF00000000 after the
        // xor, and casting that to int gives 0.
        result = 31 * result + (int) (mTriggerContentUpdateDelay ^ (mTriggerContentUpdateDelay >>> 32));
        result = 31 * result + (int) (mTriggerMaxContentDelay ^ (mTriggerMaxContentDelay >>> 32));
        result = 31 * result + mContentUriTriggers.hashCode();
        return result;
    }

    /**
     * The setters skip the API level checks in the builder constructor, so device idle and triggers
     * can be set on any level.
     */
    public void setRequiredNetworkType(NetworkType mRequiredNetworkType) {
        this.mRequiredNetworkType = mRequiredNetworkType;
    }

    public void setRequiresBatteryNotLow(boolean mRequiresBatteryNotLow) {
        this.mRequiresBatteryNotLow = mRequiresBatteryNotLow;
    }

    public void setRequiresCharging(boolean mRequiresCharging) {
        this.mRequiresCharging = mRequiresCharging;
    }

    public void setRequiresDeviceIdle(boolean mRequiresDeviceIdle) {
        this.mRequiresDeviceIdle = mRequiresDeviceIdle;
    }

    public void setRequiresStorageNotLow(boolean mRequiresStorageNotLow) {
        this.mRequiresStorageNotLow = mRequiresStorageNotLow;
    }

    public void setTriggerContentUpdateDelay(long mTriggerContentUpdateDelay) {
        this.mTriggerContentUpdateDelay = mTriggerContentUpdateDelay;
    }

    public void setTriggerMaxContentDelay(long mTriggerMaxContentDelay) {
        this.mTriggerMaxContentDelay = mTriggerMaxContentDelay;
    }

    public void setContentUriTriggers(ContentUriTriggers mContentUriTriggers) {
        this.mContentUriTriggers = mContentUriTriggers;
    }

    /**
     * Builder class for {@link Constraints}.
     */
    public static final class Builder {

        /**
         * These defaults must match the field defaults above, or DEFAULT would stop being "no
         * requirements".
         */
        boolean mRequiresBatteryNotLow = false;
        boolean mRequiresCharging = false;
        NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
        boolean mRequiresDeviceIdle = false;
        boolean mRequiresStorageNotLow = false;
        long mTriggerContentUpdateDelay = -1;
        long mTriggerMaxContentDelay = -1;
        ContentUriTriggers mContentUriTriggers = new ContentUriTriggers();

        public Builder() {
        }

        /**
         * @return The new instance of {@link Constraints}
         */
        public Constraints build() {
            return new Constraints(this);
        }
    }
}
