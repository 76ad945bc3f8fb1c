/*
 * Joins strings into one styled text where each piece gets its own foreground color, matched by
 * index.
 */
package com.mivitia.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class ColorSpannableBuilder {

    /**
     * colors needs at least as many entries as strings, or the index throws
     * ArrayIndexOutOfBoundsException. For {"ab","cde"} the spans cover [0,2) and [2,5).
     */
    public static SpannableStringBuilder getColorSpannable(String[] strings, int[] colors) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (String s : strings) {
            sb.append(s);
        }
        int start = 0;
        int end = 0;

        int index = 0;
        // start and end walk the same concatenation as the first loop, so each span lines up with
        // its own string.
        for (String s : strings) {
            end += s.length();
            int c = colors[index];
            sb.setSpan(new ForegroundColorSpan(c), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            System.out.println("Span: " + s + ", " + start + ", end: " + end + ", col: " + c);
            start += s.length();
            index++;
        }
        return sb;
    }
}
