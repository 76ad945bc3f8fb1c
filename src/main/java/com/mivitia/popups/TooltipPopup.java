/*
 * Static helpers that create, place and show PopupWindows anchored to a view: a text tooltip, a
 * tooltip with a clickable icon, and a tutorial arrow. Each helper inflates its layout without a
 * parent and measures it unconstrained. It then opens a non-focusable window of exactly that size
 * with a transparent background. The on-screen position comes from getAbsLeft and getAbsTop, which
 * add up offsets along the anchor's parent chain. Each helper then starts an animation and returns
 * the window so the caller can dismiss it.
 */
package com.mivitia.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.utils.Utils;

public class TooltipPopup {

    public static PopupWindow createTooltip(View anchor, String str, boolean onTop) {
        // Shorthand that uses the default, left-style tooltip layout.
        return createTooltip(anchor, str, onTop, false);
    }

    public static PopupWindow createTooltip(View anchor, String str, boolean onTop, boolean right) {
        TextView customView = null;

        if (right) {
            customView = (TextView) LayoutInflater.from(anchor.getContext()).inflate(
                    R.layout.popup_tooltip_right, null);
        } else {
            customView = (TextView) LayoutInflater.from(anchor.getContext()).inflate(
                    R.layout.popup_tooltip, null);
        }
        customView.setText(str + " ");
        // With no parent and unconstrained specs, the measured size is the natural size of the
        // text. That size becomes the window's fixed width and height.
        customView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        PopupWindow popup = new PopupWindow(customView, customView.getMeasuredWidth(),
                customView.getMeasuredHeight(), false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        // Places the tooltip's right edge half its height to the right of the anchor's left edge.
        // For example, anchor left 300, width 200 and height 40 gives 300 - 200 + 20 = 120, so the
        // tooltip spans 120 to 320.
        int popupLeft = getAbsLeft(anchor) - (customView.getMeasuredWidth())
                + (customView.getMeasuredHeight() / 2);

        // With onTop the tooltip's bottom meets the anchor's top; otherwise the tops of both line
        // up.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, popupLeft, (onTop) ? getAbsTop(anchor)
                - (customView.getMeasuredHeight()) : getAbsTop(anchor));
        AnimationBuilder.fadeIn(popup.getContentView(), 500);

        return popup;
    }

    public static PopupWindow createTooltip(View anchor, String str, int iconResId,
            OnClickListener onIconClickListener, Object tag, boolean onTop) {
        LinearLayout customView = (LinearLayout) LayoutInflater.from(anchor.getContext()).inflate(
                R.layout.popup_tooltip_whit_button, null);
        ((TextView) customView.findViewById(R.id.tooltip_txt)).setText(str + " ");
        ((ImageView) customView.findViewById(R.id.tooltip_img)).setImageResource(iconResId);
        // The tag is stored on the icon so the shared click listener can tell from the clicked
        // view which item it belongs to.
        customView.findViewById(R.id.tooltip_img).setTag(tag);
        AnimationBuilder.scaleInAnimation(customView.findViewById(R.id.tooltip_img), 200, 100);
        customView.findViewById(R.id.tooltip_img).setOnClickListener(onIconClickListener);

        customView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        PopupWindow popup = new PopupWindow(customView, customView.getMeasuredWidth(),
                customView.getMeasuredHeight(), false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        // Uses the same horizontal rule as the text tooltip, applied to the combined text-and-icon
        // width.
        int popupLeft = getAbsLeft(anchor) - (customView.getMeasuredWidth())
                + (customView.getMeasuredHeight() / 2);

        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, popupLeft, (onTop) ? getAbsTop(anchor)
                - (customView.getMeasuredHeight()) : getAbsTop(anchor));
        AnimationBuilder.fadeIn(popup.getContentView(), 500);

        return popup;
    }

    public static PopupWindow createArrowPopup(View anchor, boolean up) {
        ImageView customView = (ImageView) LayoutInflater.from(anchor.getContext()).inflate(
                R.layout.tutorial_arrow_popup, null);
        customView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        PopupWindow popup = new PopupWindow(customView, customView.getMeasuredWidth(),
                customView.getMeasuredHeight(), false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        // Centres the arrow on the anchor horizontally, using the anchor's measured width from
        // before the anchor is re-measured on the next line.
        int popupLeft = getAbsLeft(anchor) + (anchor.getMeasuredWidth() / 2)
                - customView.getMeasuredWidth() / 2;

        // The anchor is re-measured with unconstrained specs, and its new measured height is what
        // positions the arrow below it.
        anchor.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int popupTop = 0;

        // Pointing up, the arrow sits just above the anchor unrotated; otherwise it sits just
        // below and is turned 180 degrees.
        if (up) {
            popupTop = getAbsTop(anchor) - customView.getMeasuredHeight();
            Utils.rotateView(customView, 0f);
        } else {
            popupTop = getAbsTop(anchor) + anchor.getMeasuredHeight();
            Utils.rotateView(customView, 180f);
        }

        System.out.println("Left: " + popupLeft + " Top: " + popupTop);

        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, popupLeft, popupTop);

        // When the centred position runs off the left edge, the arrow view gets a left margin of
        // half that overshoot, for example -40 becomes -20. This happens after the window is
        // already shown.
        if (popupLeft < 0) {

            LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(popupLeft / 2, 0, 0, 0);
            customView.setLayoutParams(params);
        }
        // Starts a 6000 ms floating animation on the arrow's content, with true as the second
        // argument.
        popup.getContentView().startAnimation(AnimationBuilder.floatingViewAnimation(6000, true));

        return popup;
    }

    /**
     * Adds each view's top while climbing the parents, and stops at a parent that is not a View
     * and contributes 0 there. Reaching a ScrollView returns minus its scroll and adds nothing for
     * it or its ancestors. For example, anchor top 50 in a layout at 30 inside a ScrollView
     * scrolled by 100 gives -100 + 30 + 50 = -20.
     */
    private static int getAbsTop(View v) {
        if (v.getParent() == null || !(v.getParent() instanceof View)) {
            return 0;
        }

        if (v instanceof ScrollView) {
            return -v.getScrollY();
        }

        return getAbsTop((View) v.getParent()) + v.getTop();
    }

    /**
     * Adds each view's left while climbing to the root. A left value not smaller than the root
     * view's width counts as 0; for example, a left of 2000 on a root 1080 wide adds nothing.
     */
    private static int getAbsLeft(View v) {
        int left = 0;
        if (v.getParent() == null || !(v.getParent() instanceof View)) {
            return left;
        } else {
            left = (v.getLeft() < v.getRootView().getWidth()) ? v.getLeft() : 0;
        }

        return left + getAbsLeft((View) v.getParent());
    }
}
