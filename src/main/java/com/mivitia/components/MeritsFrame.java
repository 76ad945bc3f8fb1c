/*
 * Builds one merit row from a Merit: a medal icon for first or second place, and four text fields
 * for category, division, league and season, each with a trailing space. The row is inflated
 * without being attached, so the caller must add the returned view to a layout.
 */
package com.mivitia.components;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.models.playerrecord.Merit;

public class MeritsFrame {

    public static ViewGroup buildPlayerRow(LayoutInflater inflater,
            ViewGroup container, Merit merit) {
        ViewGroup frame = (ViewGroup) inflater.inflate(
                R.layout.merits_frame, container, false);
        ImageView medal = (ImageView) frame.findViewById(R.id.medal);
        // Place 1 shows the gold medal and place 2 the silver. Any other place leaves the medal
        // image that merits_frame defines.
        if (merit.getPlace() == 2) {
            medal.setImageResource(R.drawable.icon_medal_silver);
        } else if (merit.getPlace() == 1) {
            medal.setImageResource(R.drawable.icon_medal_gold);
        }
        TextView category = (TextView) frame.findViewById(R.id.category);
        category.setText(merit.getCategory() + " ");
        TextView series = (TextView) frame.findViewById(R.id.series);
        series.setText(merit.getDivision() + " ");
        TextView league = (TextView) frame.findViewById(R.id.league);
        league.setText(merit.getLeague() + " ");
        TextView season = (TextView) frame.findViewById(R.id.season);
        season.setText(merit.getSeason() + " ");
        return frame;
    }
}
