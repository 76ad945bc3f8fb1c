/*
 * Static Android view helpers: gradient shaders for text, amount formatting, display metrics
 * lookup and recursive teardown of view trees. The alpha, rotation and background setters choose
 * between the newer View method and an older fallback by SDK level. No state is shared, and the
 * only field is a click listener that logs a view's size in dp.
 */
package com.mivitia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Utils {

    /**
     * the height and width is shown in the debug console.
     */
    public static View.OnClickListener getHieghtAndWidth = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Resources r = v.getContext().getResources();
            DisplayMetrics metrics = r.getDisplayMetrics();

            System.out.println("getHieghtAndWidth!!!!");
            // value in dp
            System.out.println("HEIGHT: " + (int) (v.getHeight() / metrics.density + 0.5));
            // Dividing pixels by density and adding 0.5 before the int cast rounds to the nearest
            // dp. For example, 301 px at density 2.0 gives 150.5 + 0.5, which casts to 151.
            System.out.println("WIDTH: " + (int) (v.getWidth() / metrics.density + 0.5));
        }
    };


    /**
     * A vertical gradient over one text height that alternates the two golds at stops 0, 0.4, 0.6
     * and 1. With CLAMP, rows below the text size keep the last colour.
     */
    public static Shader getTextShaderGold(TextView tv) {
        int col = Color.parseColor("#CCA03B");
        int col2 = Color.parseColor("#FEEE63");

        Shader textShader = new LinearGradient(0, 0, 0, tv.getTextSize(), new int[]{col, col2, col, col2},
                new float[]{0, 0.4f, 0.6f, 1}, Shader.TileMode.CLAMP);
        return textShader;
    }

    /**
     * A gradient from white at the top to light grey at one text height. The int overload takes
     * the height directly when no TextView is at hand.
     */
    public static Shader getTextShader(TextView tv) {
        int grey = Color.parseColor("#DDDDDD");
        int white = Color.parseColor("#FFFFFF");

        Shader textShader = new LinearGradient(0, 0, 0, tv.getTextSize(), new int[]{white, grey},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        return textShader;
    }

    public static Shader getTextShader(int height) {
        int grey = Color.parseColor("#DDDDDD");
        int white = Color.parseColor("#FFFFFF");

        Shader textShader = new LinearGradient(0, 0, 0, height, new int[]{white, grey},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        return textShader;
    }

    /**
     * Groups digits with the US pattern, then replaces each comma with a non-breaking space so an
     * amount never wraps in the middle. For example, 1234567 becomes 1 234 567.
     */
    public static String formatAmount(int pAmount) {
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        return formatter.format(pAmount).replace(',','\u00A0');
    }

    public static void setAlphaOnView(View pView, float pAlpha) {
        if (pView != null) {
            // View.setAlpha exists only from API 11. On older versions, a zero-length
            // AlphaAnimation with fillAfter holds the view at that alpha instead.
            if (Build.VERSION.SDK_INT >= 11) {
                pView.setAlpha(pAlpha);
            } else {
                AlphaAnimation anim = new AlphaAnimation(pAlpha, pAlpha);
                anim.setDuration(0);
                anim.setFillAfter(true);
                pView.startAnimation(anim);
            }
        }
    }

    /**
     * In the pre-11 branch, RotateAnimation(0, angle) pivots around the view's top-left corner,
     * while setRotation pivots around the centre by default.
     */
    public static void rotateView(View pView, float pAngle) {
        if (Build.VERSION.SDK_INT >= 11) {
            pView.setRotation(pAngle);
        } else {
            RotateAnimation anim = new RotateAnimation(0, pAngle);
            anim.setDuration(0);
            anim.setFillAfter(true);
            pView.startAnimation(anim);
        }
    }

    public static void setBackgroundDrawableOnView(View pView, Drawable pDrawable) {

        // View.setBackground exists only from API 16; older versions use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT >= 16) {
            pView.setBackground(pDrawable);
        } else {
            pView.setBackgroundDrawable(pDrawable);
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return metrics;
    }

    /**
     * Clears the background drawable's callback on this view and on every descendant. Children of
     * an AdapterView are not visited.
     */
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Empties nested ViewGroups depth-first before their parent. Any AdapterView is left alone
     * because its removeAllViews throws UnsupportedOperationException.
     */
    public static void removeAllViews(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (vg.getChildAt(i) instanceof ViewGroup && !(vg instanceof AdapterView)) {
                removeAllViews((ViewGroup) vg.getChildAt(i));
            }
        }
        if (!(vg instanceof AdapterView)) {
            vg.removeAllViews();
        }
    }

}
