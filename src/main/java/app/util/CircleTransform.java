/*
 * Picasso calls transform with each loaded bitmap and uses key to tell cached results of this
 * transformation apart from others.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops the source to a centered square and draws it as a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {

        // For a 400x300 source, size is 300, x is 50 and y is 0, keeping the middle square.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

        // createBitmap can return the source itself when no crop is needed, so the source is
        // recycled only when a new bitmap was made; Picasso expects the input recycled whenever a
        // different bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle(); }

        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // Recycled once its pixels have been drawn into bitmap, which is the only bitmap returned.
        squaredBitmap.recycle();

        return bitmap; }

    @Override
    public String key() {
        return "circle";
    }
}
