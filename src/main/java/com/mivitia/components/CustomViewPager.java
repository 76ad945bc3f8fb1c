/*
 * Exposes BaseViewPager with the context and attributes constructor used by XML layout inflation.
 */
package com.mivitia.components;

import android.content.Context;
import android.util.AttributeSet;

public class CustomViewPager extends BaseViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
