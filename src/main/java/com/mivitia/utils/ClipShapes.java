/*
 * Cuts a bitmap to one of three slanted outlines. getMasked builds the outline with clipPath at
 * the image's own size, clips a new ARGB_8888 canvas of that size to it, and draws the image
 * through the clip. Anything outside the outline is not drawn.
 */
package com.mivitia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class ClipShapes {
    public static final int PARRELOGRAM = 1;
    public static final int LEFT_CLIP = 2;
    public static final int RIGHT_CLIP = 3;

    /**
     * Returns a new bitmap of the same width and height; the source image is only read.
     */
    public static Bitmap getMasked(Bitmap image, int shape) {
        Paint mPaintPath = new Paint();
        Bitmap output = null;
        mPaintPath.setARGB(255, 255, 255, 255);
        mPaintPath.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintPath.setAntiAlias(true);
        // The path is built at the image's size so that the outline matches the bitmap it clips.
        Path path = clipPath(shape, image.getWidth(), image.getHeight());

        output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        // The clip must be set before drawBitmap, because clipping only limits drawing that comes
        // after it.
        canvas.clipPath(path);

        canvas.drawBitmap(image, 0, 0, mPaintPath);

        return output;
    }

    /**
     * Builds a closed four-point outline where one eighth of the width is cut off as a diagonal.
     * For width 80 and height 40 the cut is 10. PARRELOGRAM gives (10,0),(80,0),(70,40),(0,40).
     * LEFT_CLIP slants only the left edge and RIGHT_CLIP only the right. Any other shape code
     * leaves the path empty.
     */
    public static Path clipPath(int shape, int width, int height) {
        Path clipPath = new Path();
        switch (shape) {
            case PARRELOGRAM:
                // width / 8 is integer division, so width 20 cuts 2 pixels, not 2.5.
                clipPath.moveTo(0 + width / 8, 0);
                clipPath.lineTo(width, 0);           // top right
                clipPath.lineTo(width - width / 8, height);    // bottom right
                clipPath.lineTo(0, height);           // bottom left
                clipPath.lineTo(0 + width / 8, 0);
                break;
            case LEFT_CLIP:
                clipPath.moveTo(0 + width / 8, 0);
                clipPath.lineTo(width, 0);    // top right
                clipPath.lineTo(width, height);   // bottom right
                clipPath.lineTo(0, height);  // bottom left
                clipPath.lineTo(0 + width / 8, 0);
                break;
            // Mirror of LEFT_CLIP: the top-left corner stays square and the bottom-right is pulled
            // in by width / 8.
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
