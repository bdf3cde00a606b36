// Stand-in for com.github.drjacky:imagepicker, which no registry here serves. Its intent opens the system's image
// chooser; the picked image comes back in the result as a file path (extra "extra.file_path") or a file Uri.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ImagePicker {

    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";

    public static final Companion Companion = new Companion();

    public static class Companion {

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        public File getFile(Intent data) {
            if (data == null) return null;
            String path = data.getStringExtra(EXTRA_FILE_PATH);
            if (path != null) return new File(path);
            Uri uri = data.getData();
            return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        }

        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown Error!";
        }
    }

    public static class Builder {
        private final Activity activity;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Cropping is ignored here, unlike the library, where crop() and cropOval() make it crop
         * the chosen image.
         */
        public Builder crop() {
            return this;
        }

        public Builder cropOval() {
            return this;
        }

        /**
         * The limits are only stored as extras and nothing scales the image, unlike the library,
         * which shrinks it to fit.
         */
        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder galleryOnly() {
            return this;
        }

        public Intent createIntent() {
            return new Intent(Intent.ACTION_PICK).setType("image/*")
                    .putExtra("extra.max_width", maxWidth).putExtra("extra.max_height", maxHeight);
        }
    }
}
