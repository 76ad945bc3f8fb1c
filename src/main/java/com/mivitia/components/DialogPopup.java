/*
 * A PopupWindow that applies the app's popup animation style as soon as it is constructed.
 */
package com.mivitia.components;

import android.view.View;
import android.widget.PopupWindow;

import com.mivitia.R;

public class DialogPopup extends PopupWindow {

    public DialogPopup(View view, int w, int h, boolean focus) {
        super(view, w, h, focus);
        super.setAnimationStyle(R.style.AppTheme_PopupWindow);
    }
}
