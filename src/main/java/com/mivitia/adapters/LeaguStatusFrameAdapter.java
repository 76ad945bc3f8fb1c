/*
 * Sets up a list of teams split into sections by round-number header rows, built the same way as
 * the fixture list. Teams and round numbers go into one list in call order, and header positions
 * are kept in a sorted set that decides each row's type. getView inflates the round-head or
 * fixture-row layout for the type and returns it as inflated, with no data bound. Only the first
 * row gets extra top padding.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.R;
import com.mivitia.models.league.Team;

import java.util.ArrayList;
import java.util.TreeSet;

public class LeaguStatusFrameAdapter extends BaseAdapter
{
    private ArrayList<Object> teams = new ArrayList<Object>();
    /**
     * Positions of header entries; each is size minus one at insertion because entries are only
     * appended.
     */
    private TreeSet<Integer> round = new TreeSet<Integer>();
    private LayoutInflater inflater;
    Context context;
    ImageLoader imageloader;
    View.OnClickListener listener;
	private static final int TYPE_TEAM = 0;
    private static final int TYPE_ROUND_HEAD = 1;

    public LeaguStatusFrameAdapter(Context context,ImageLoader imageloader,View.OnClickListener l)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageloader;
		this.listener = l;
    }

    public void addItem(final Team item)
    {
        teams.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final Integer item)
    {
        teams.add(item);
        round.add(teams.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: with headers at {0, 4}, position 4 gets the round-head layout.
        return round.contains(position) ?  TYPE_ROUND_HEAD : TYPE_TEAM;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getCount()
    {
        return teams.size();
    }

    @Override
    public Object getItem(int position)
    {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // No row takes list clicks or selection.
        return false;
    }

    public static class ViewHolder
    {
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent)
    {
        ViewHolder holder = null;
        final int rowType = getItemViewType(position);

        if (convertView == null)
        {
            holder = new ViewHolder();

            switch(rowType)
            {
            default:
            	// The layout depends only on the row type; the holder is stored on the view so
            	// recycled views keep a tag.
            	convertView = inflater.inflate(rowType == TYPE_ROUND_HEAD ? R.layout.fixture_round_head : R.layout.fixture_table_row, null);
            	convertView.setTag(holder);
            }
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (rowType)
        {
	        default:
	            break;
        }
        if(position == 0)
        	convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
        return convertView;
    }
}
