/*
 * Cuts or fills slanted outlines sized to a bitmap or a view. getOneColoredBG fills the outline
 * with a single color on a view-sized bitmap, and getMasked draws an image through the outline.
 * Both get their outline from clipPath, which builds the same three shapes as ClipShapes.clipPath.
 */
package com.mivitia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ClipSides {
    public static final int PARRELOGRAM = 1;
    public static final int LEFT_CLIP = 2;
    public static final int RIGHT_CLIP = 3;

    /**
     * The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap getOneColoredBG(View view, int color, int shape){
        Paint mPaintPath = new Paint();
        mPaintPath.setColor(color);
        // FILL paints only the interior of the path, so the edges stay within the outline.
        mPaintPath.setStyle(Paint.Style.FILL);
        mPaintPath.setAntiAlias(true);

        Bitmap mask = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = clipPath(shape, view.getWidth(), view.getHeight());

        Canvas canvas = new Canvas(mask);
        canvas.clipPath(path);
        // Fill the clipped shape with the given color
        canvas.drawPath(path, mPaintPath);
        return mask;
    }

    /**
     * Draws the image into a same-size ARGB_8888 bitmap after clipping to the chosen outline; the
     * source is not changed.
     */
    public static Bitmap getMasked(Bitmap image, int shape) {
        Paint mPaintPath = new Paint();
        Bitmap output = null;
        mPaintPath.setARGB(255, 255, 255, 255);
        mPaintPath.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintPath.setAntiAlias(true);
        Path path = clipPath(shape, image.getWidth(), image.getHeight());

        output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        // Clipping has to come before drawBitmap to limit what gets drawn.
        canvas.clipPath(path);

        canvas.drawBitmap(image, 0, 0, mPaintPath);

        return output;
    }

    /**
     * One eighth of the width, rounded down by integer division, is cut off as a diagonal. Width
     * 80 and height 40 give a cut of 10, and PARRELOGRAM gives (10,0),(80,0),(70,40),(0,40). An
     * unknown shape code returns an empty path.
     */
    public static Path clipPath(int shape, int width, int height) {
        Path clipPath = new Path();
        switch (shape) {
            case PARRELOGRAM:
                clipPath.moveTo(0 + width / 8, 0);
                clipPath.lineTo(width, 0);           // top right
                clipPath.lineTo(width - width / 8, height);    // bottom right
                clipPath.lineTo(0, height);           // bottom left
                clipPath.lineTo(0 + width / 8, 0);
                break;
            // Only the left edge slants; both right corners stay at full width.
            case LEFT_CLIP:
                clipPath.moveTo(0 + width / 8, 0);
                clipPath.lineTo(width, 0);    // top right
                clipPath.lineTo(width, height);   // bottom right
                clipPath.lineTo(0, height);  // bottom left
                clipPath.lineTo(0 + width / 8, 0);
                break;
            // Only the right edge slants; the left side stays straight from (0,0) to (0,height).
            case RIGHT_CLIP:
                clipPath.moveTo(0, 0);
                clipPath.lineTo(width, 0);           // top right
                clipPath.lineTo(width - width / 8, height);    // bottom right
                clipPath.lineTo(0, height);           // bottom left
                clipPath.lineTo(0, 0);
                break;
        }

        return clipPath;
    }
}
