package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.mivitia.R;
import com.mivitia.models.log.Entry;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.TeamLogMessageBuilder;

import java.util.ArrayList;

/**
 * The office's team log: one row per Entry, in the same row layout as the notification dialog,
 * filled by TeamLogMessageBuilder. The picture frame of each row carries its Entry as tag and the
 * row listener, which opens what the entry is about.
 */
public class OfficeAdapter extends BaseAdapter
{
	private ArrayList<Entry> mEntries = new ArrayList<Entry>();
	private LayoutInflater mInflater;
	Context context;
	ImageLoader imageloader;
	final View.OnClickListener mRowClickListener;
	/**
	 * The team's logo and home kit, drawn in the pictures of some entry types.
	 */
	private final String mTeamLogo;
	private final String mTeamKit;

	public OfficeAdapter(Context context, ImageLoader imageLoader, View.OnClickListener rowClickListener, String teamLogo, String teamKit)
	{
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageloader = imageLoader;
		mRowClickListener = rowClickListener;
		mTeamLogo = teamLogo;
		mTeamKit = teamKit;
	}

	public void addItem(Entry entry)
	{
		mEntries.add(entry);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return mEntries.size();
	}

	@Override
	public Entry getItem(int position)
	{
		return mEntries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean isEnabled(int position)
	{
		// Only the picture frame reacts, through its own listener.
		return false;
	}

	public static class ViewHolder
	{
		TextView date;
		TextView mainText;
		TextView bottomText;
		FrameLayout imageFrame;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ViewHolder viewHolder;

		if(convertView == null)
		{
			view = mInflater.inflate(R.layout.team_log_row, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.date = (TextView) view.findViewById(R.id.date);
			viewHolder.mainText = (TextView) view.findViewById(R.id.mainText);
			viewHolder.bottomText = (TextView) view.findViewById(R.id.bottomText);
			viewHolder.imageFrame = (FrameLayout) view.findViewById(R.id.image_frame);
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}

		Entry entry = getItem(position);
		viewHolder.date.setText(DateStringBuilder.getDateString(entry.getDate(), context) + " ");
		viewHolder.mainText.setText(TeamLogMessageBuilder.getHeaderText(entry) + " ");
		viewHolder.bottomText.setText(TeamLogMessageBuilder.getBodyText(entry, context) + " ");

		// The builder only adds views and sets the press feedback only for some types, so a
		// recycled frame is emptied and reset first.
		viewHolder.imageFrame.removeAllViews();
		viewHolder.imageFrame.setOnTouchListener(null);
		TeamLogMessageBuilder.setUpImageFrame(viewHolder.imageFrame, entry, false, imageloader, mTeamLogo, mTeamKit);
		viewHolder.imageFrame.setTag(entry);
		viewHolder.imageFrame.setOnClickListener(mRowClickListener);

		if(position % 2 == 0)
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
		}
		else
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_even));
		}

		return view;
	}
}
