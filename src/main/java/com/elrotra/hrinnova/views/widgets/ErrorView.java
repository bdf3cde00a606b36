/*
 * Stacks an image, title, message and retry button vertically and centred. setConfig fills them
 * from a Config and hides the parts that have nothing to show. A click on retry calls the current
 * RetryListener, if one is set.
 */
package com.elrotra.hrinnova.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A full-screen error: an image, a title, a message and a retry button that calls {@link RetryListener#onRetry()}.
 */
public class ErrorView extends LinearLayout {

    public interface RetryListener {
        void onRetry();
    }

    private final ImageView image;
    private final TextView title;
    private final TextView message;
    private final Button retry;
    private RetryListener retryListener;

    /**
     * The children are added in display order: image, title, message, then retry.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        title = new TextView(context);
        message = new TextView(context);
        retry = new Button(context);
        title.setGravity(Gravity.CENTER);
        message.setGravity(Gravity.CENTER);
        addView(image);
        addView(title);
        addView(message);
        addView(retry);
        // The listener is read at click time, so it can be set or replaced after construction.
        retry.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetry();
        });
    }

    public void setOnRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /**
     * An icon of 0 hides the image, an empty title hides the title, and showRetry controls the
     * button. The message is always visible, even when it is null.
     */
    public void setConfig(Config config) {
        if (config.icon != 0) image.setImageResource(config.icon);
        image.setVisibility(config.icon != 0 ? VISIBLE : GONE);
        title.setText(config.title);
        title.setVisibility(TextUtils.isEmpty(config.title) ? GONE : VISIBLE);
        message.setText(config.message);
        retry.setText(config.retryText);
        retry.setVisibility(config.showRetry ? VISIBLE : GONE);
    }

    /**
     * Unset fields keep Java defaults, so an empty build gives no icon, no title and no retry
     * button.
     */
    public static class Config {
        private String title;
        private String message;
        private String retryText;
        private boolean showRetry;
        private int icon;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            /**
             * Every setter changes this single instance, and build returns that same instance.
             * Setters called after build therefore still change the built Config.
             */
            private final Config config = new Config();

            public Builder title(String title) {
                config.title = title;
                return this;
            }

            public Builder message(String message) {
                config.message = message;
                return this;
            }

            public Builder retryText(String retryText) {
                config.retryText = retryText;
                return this;
            }

            public Builder showRetry(boolean showRetry) {
                config.showRetry = showRetry;
                return this;
            }

            /**
             * Takes a drawable resource id; 0 means no image.
             */
            public Builder icon(@DrawableRes int icon) {
                config.icon = icon;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }
}
