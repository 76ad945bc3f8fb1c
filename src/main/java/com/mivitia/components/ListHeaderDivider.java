/*
 * Static helpers that inflate section headers and list buttons, then add them to the given
 * container. Each builder inflates with attachToRoot false so it can fill in the text first, then
 * adds the view itself, except the new-design form called with add false. Every label gets a
 * trailing space after the supplied string. The new-design overloads share one layout and differ
 * only in which optional part they show: nothing, a checkbox, or a text with an icon.
 */
package com.mivitia.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.utils.Utils;

public class ListHeaderDivider {

    public static TextView buildListHeaderDivider(LayoutInflater inflater,
            ViewGroup container, String name) {
        // Delegates with a null lineupType, so the header keeps the background from
        // section_header.
        return buildListHeaderDivider(inflater, container, name, null);
    }

    public static TextView buildListHeaderDivider(LayoutInflater inflater,
            ViewGroup container, String name, Integer lineupType) {
        TextView headerDivider = (TextView) inflater.inflate(
                R.layout.section_header, container, false);
        // Only types 1 to 4 pick a position_drawable_N_head background. Null or any other number,
        // such as 0 or 5, leaves the layout's own background in place.
        if (lineupType != null) {
            switch (lineupType) {
                case 1:
                    Utils.setBackgroundDrawableOnView(headerDivider, container.getContext()
                            .getResources().getDrawable(R.drawable.position_drawable_1_head));
                    break;
                case 2:
                    Utils.setBackgroundDrawableOnView(headerDivider, container.getContext()
                            .getResources().getDrawable(R.drawable.position_drawable_2_head));
                    break;
                case 3:
                    Utils.setBackgroundDrawableOnView(headerDivider, container.getContext()
                            .getResources().getDrawable(R.drawable.position_drawable_3_head));
                    break;
                case 4:
                    Utils.setBackgroundDrawableOnView(headerDivider, container.getContext()
                            .getResources().getDrawable(R.drawable.position_drawable_4_head));
                    break;
            }
        }
        headerDivider.setText(name + " ");
        container.addView(headerDivider);
        return headerDivider;

    }

    public static TextView buildListButton(LayoutInflater inflater,
            ViewGroup container, PlayerList playerList) {
        TextView avNumberButton = (TextView) inflater.inflate(
                R.layout.row_button, container, false);
        // The label is the player's full name. The returned view already has the container as
        // parent, so callers must not add it again, or Android throws an IllegalStateException.
        avNumberButton.setText(playerList.getName().getFullName() + " ");
        container.addView(avNumberButton);
        return avNumberButton;
    }

    public static RelativeLayout buildListHeaderDividerNewDesign(
            LayoutInflater inflater, ViewGroup container, String name) {
        // Passes add as true, so this form attaches the header like the other builders.
        return buildListHeaderDividerNewDesign(inflater, container, name, true);
    }

    public static RelativeLayout buildListHeaderDividerNewDesign(
            LayoutInflater inflater, ViewGroup container, String name, boolean add) {
        RelativeLayout headerDivider = (RelativeLayout) inflater.inflate(
                R.layout.section_header_new_design, container, false);
        TextView tv = (TextView) headerDivider.findViewById(R.id.header);
        tv.setText(name + " ");
        // With add false the header is returned without a parent, and the caller must put it in a
        // layout for it to show.
        if (add) {
            container.addView(headerDivider);
        }
        return headerDivider;
    }

    public static RelativeLayout buildListHeaderDividerNewDesign(
            LayoutInflater inflater, ViewGroup container, String name, boolean bool,
            Checkbox.OnCheckedChangeListener checkboxListner) {
        RelativeLayout headerDivider = (RelativeLayout) inflater.inflate(
                R.layout.section_header_new_design, container, false);
        TextView tv = (TextView) headerDivider.findViewById(R.id.header);
        tv.setText(name + " ");
        LinearLayout lc = (LinearLayout) headerDivider.findViewById(R.id.checkboxLL);
        // The checkbox is created with an empty label inside the header's checkboxLL container.
        // The bool and listener arguments are passed through to Checkbox unchanged.
        Checkbox checkbox = new Checkbox(lc, "", bool, checkboxListner);
        lc.addView(checkbox);
        // checkboxLL is made visible only here, so the plain new-design header keeps whatever
        // visibility the layout gives it.
        lc.setVisibility(View.VISIBLE);
        container.addView(headerDivider);
        return headerDivider;
    }

    public static RelativeLayout buildListHeaderDividerNewDesign(LayoutInflater inflater,
            ViewGroup container, String name, String teamecon) {
        RelativeLayout headerDivider = (RelativeLayout) inflater.inflate(
                R.layout.section_header_new_design, container, false);
        TextView tv = (TextView) headerDivider.findViewById(R.id.header);
        tv.setText(name + " ");
        TextView econ = (TextView) headerDivider.findViewById(R.id.teamecon);
        // teamecon is set as given, without the trailing space the header text gets. The teamecon
        // text and the econ image are made visible together.
        econ.setText(teamecon);
        econ.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) headerDivider.findViewById(R.id.econ);
        iv.setVisibility(View.VISIBLE);
        container.addView(headerDivider);
        return headerDivider;
    }
}
