/*
 * Backs a team switcher list in which each item is either a team row or an entry for adding a new
 * team or league. Items are appended with addItem, and their type picks both the layout inflated
 * and how getView fills it; team rows read a Team, while the add entry's object is never read.
 * Both layouts share the league, division and notification text views through one holder.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.models.teamlist.Team;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

import java.util.ArrayList;

public class SwitchTeamAdapter extends BaseAdapter {

    private Context       mContext;
    private LayoutInflater mInflater;
    ImageLoader          imageloader;

    /**
     * These are stored in Item.type and used as view type ids, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    public final static int TYPE_TEAM = 0, TYPE_ADD = 1;

    public SwitchTeamAdapter(Context c, ImageLoader imageloader) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContext = c;
        this.imageloader = imageloader;
    }

    /**
     * Pairs a view type with its payload; a TYPE_TEAM payload must be a Team.
     */
    public class Item {
        public int  type;
        public Object object;

        Item(int type, Object object) {
            this.type = type;
            this.object = object;
        }
    }

    /**
     * shield is found only in the team layout and stays null for the add entry.
     */
    public static class ViewHolder {
        public TextView         leauge, division, notification;
        public NetworkImageView shield;
    }

    private ArrayList<Item> mItems = new ArrayList<SwitchTeamAdapter.Item>();

    /**
     * Refreshes the list after each append, so adding n items triggers n notifyDataSetChanged
     * calls.
     */
    public void addItem(int type, Object object) {
        mItems.add(new Item(type, object));
        notifyDataSetChanged();
    }

    /**
     * Return the type of the item at the specific position
     *
     * @param position The position to search from
     * @return The type of the item: team or add, specified by the constants declared
     */
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Return the number of view types available (team and add).
     *
     * @return Number of view types
     */
    public int getViewTypeCount() {
        // With one recycle pool per type, an add-entry view is never rebound as a team row, or the
        // reverse.
        return 2;
    }

    public int getCount() {
        return mItems.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public Item getItem(int position) {
        return mItems.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);

        if (convertView == null) {
            final ViewHolder holder = new ViewHolder();
            switch (rowType) {

                case TYPE_TEAM:
                    convertView = mInflater.inflate(R.layout.team_list_row, null);
                    holder.shield = (NetworkImageView) convertView.findViewById(R.id.teamlogo);
                    break;
                case TYPE_ADD:
                    convertView = (ViewGroup) mInflater.inflate(R.layout.team_list_new_team, null);
                    break;
            }
            // These are looked up for both layouts, so if an id is absent from one layout, the
            // field stays null for that view.
            holder.leauge = (TextView) convertView.findViewById(R.id.leauge);
            holder.division = (TextView) convertView.findViewById(R.id.division_name);
            holder.notification = (TextView) convertView.findViewById(R.id.notification);
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        switch (rowType) {

            case TYPE_ADD:
                holder.leauge.setText(mContext.getString(R.string.Add_new_teamleague) + " ");
                // Hiding the division text here never needs undoing, because this view is only
                // ever reused for other add entries.
                holder.division.setText("");
                holder.division.setVisibility(View.INVISIBLE);
                break;

            case TYPE_TEAM:
                final Team tm = (Team) getItem(position).object;
                holder.shield.setImageUrl(ImageUtil.getImageURL(1000, tm.getLogoBaseUrl(), 2, null, true), MainActivity.getMainImageLoader(mContext));
                // A missing division name gives an empty label, which also clears text left over
                // from a recycled row.
                if (tm.getDivisionName() != null) holder.division.setText(" " + tm.getDivisionName() + " ");
                else holder.division.setText("");
                // Falls back to the team name when there is no league name; for example, a null
                // league on a team named "Reds" shows " Reds ".
                holder.leauge.setText(" " + (tm.getLeagueName() == null ? tm.getName() : tm.getLeagueName()) + " ");
                // The badge is hidden for null or 0 and otherwise shows the count, for example
                // "3". It is made visible again explicitly because a recycled row may have hidden
                // it.
                if (tm.getNotifications() == null || tm.getNotifications() == 0) holder.notification.setVisibility(View.GONE);
                else {
                    holder.notification.setText(String.valueOf(tm.getNotifications()));
                    holder.notification.setVisibility(View.VISIBLE);
                }

                break;
        }
        // The same touch listener is attached on every bind, for both item types.
        convertView.setOnTouchListener(OnTouchUtils.btn);
        return convertView;
    }

    public boolean isEnabled(int position) {
        // Every item, including the add entry, is enabled, so all rows are clickable.
        return true;
    }
}
