package com.mivitia.transformer;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mivitia.utils.Utils;

/**
 * Shrinks and fades neighbouring pages; any page more than two page widths from centre is made
 * fully transparent.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    /**
     * Alpha runs from 0.5 at MIN_SCALE up to 1 at full size. Any |position| of 0.15 or more
     * already sits at 0.85 scale and 0.5 alpha.
     */
    private static final float MIN_ALPHA = 0.5f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        
        if (position < -2) { // [-Infinity,-2)
            // This page is way off-screen to the left.
            Utils.setAlphaOnView(view, 0);

        } else if (position <= 2) { // [-2,2]

            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: position 0.5 gives scaleFactor 0.85, so a 400x600 page gets horzMargin 30
            // and vertMargin 45.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            
            // Pages left of centre shift right and pages right of centre shift left, pulling the
            // shrunken neighbours toward the middle.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Scaling only happens from Honeycomb on; older versions get translation and alpha
                // alone.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
            // Fade the page relative to its size.
            Utils.setAlphaOnView(view, MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            
        } else { // (2,+Infinity]
            // This page is way off-screen to the right.
            Utils.setAlphaOnView(view, 0);
        }
    }
}
