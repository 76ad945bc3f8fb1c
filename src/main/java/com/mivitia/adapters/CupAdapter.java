/*
 * Drives a cup screen as a single non-clickable list that mixes a cup header, section headers and
 * match rows for the last and next rounds, each tagged with one of five view types. Each entry
 * holds an untyped payload whose class depends on its type: a Game for match rows, a String array
 * for the cup header, and a String for the next-round header. getView inflates a layout per type
 * on first use and binds from the cast payload. Played matches get a score and a play button whose
 * tag carries the game id for the listener passed to the constructor.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.models.cup.Game;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

import java.util.ArrayList;

public class CupAdapter extends BaseAdapter 
{
   
	private ArrayList<Item> mItems = new ArrayList<Item>();
    private LayoutInflater mInflater;
    ImageLoader imageloader;
    Context context;
    /**
     * Shared by every played-match row. The clicked view's tag holds that row's game id, so the
     * listener can tell the matches apart.
     */
    final View.OnClickListener mPlayClickListener;
    /**
     * The type values 0 to 4 are contiguous so they fit the five view types declared by
     * getViewTypeCount.
     */
    public final static int TYPE_LAST_ROUND_ROW = 0;
    public final static int TYPE_NEXT_ROUND_ROW = 1;
    public final static int TYPE_HEAD 	= 2;
    public final static int TYPE_LAST_ROUND_HEAD = 3;
    public final static int TYPE_NEXT_ROUND_HEAD = 4;
    
     
    public CupAdapter(Context context, ImageLoader imageLoader , View.OnClickListener ml)
    {
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageLoader;
        this.mPlayClickListener = ml; 
    }

    /**
     * The payload must match the type. TYPE_LAST_ROUND_ROW and TYPE_NEXT_ROUND_ROW need a Game,
     * TYPE_HEAD needs a String[] of at least three entries, and TYPE_NEXT_ROUND_HEAD needs a
     * String. A wrong payload only fails when getView casts it.
     */
    public void addItem(int type, Object gameRound)
    {
        mItems.add(new Item(type, gameRound));
        
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemViewType(int position)
    {
    	return mItems.get(position).type;
    }
    
    @Override
    public int getViewTypeCount()
    {
    	return 5;
    }
    
    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public Item getItem(int position)
    {
        return mItems.get(position);    
    }
      
    /**
     * Pairs a view type with its untyped payload; the payload is read back by casting in getView.
     */
    class Item
    {        
        int  		type;    
        Object object;
        
        Item(int type, Object gameRound)
        {
            this.type = type;
            this.object = gameRound;
        }
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int type = getItemViewType(position);
		
		View view = convertView;
		ViewHolder viewHolder;
		
		// Holder fields are filled only for the layout inflated here, so each type's bind code may
		// touch only its own group of fields.
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			
			switch(type)
			{
				case TYPE_LAST_ROUND_ROW:
				
					view = mInflater.inflate(R.layout.league_last_round_row, null);
					
					viewHolder.lastTeamShieldHome = (NetworkImageView) view.findViewById(R.id.homeTeamShield);
					viewHolder.lastTeamShieldAway = (NetworkImageView) view.findViewById(R.id.awayTeamShield);
					viewHolder.lastDateCupRow = (TextView) view.findViewById(R.id.roundDate);
					viewHolder.lastHomeTeamCupRow = (TextView) view.findViewById(R.id.homeTeamName);
					viewHolder.lastAwayTeamCupRow = (TextView) view.findViewById(R.id.awayTeamName);
			
					viewHolder.lastResultFull = (TextView) view.findViewById(R.id.matchScore);
					viewHolder.lastResultHalf = (TextView) view.findViewById(R.id.halfTimeScore);
					viewHolder.lastPlayBtn		= (ImageView) view.findViewById(R.id.see_match_btn);
					break;
				
				case TYPE_NEXT_ROUND_ROW:
					
					view = mInflater.inflate(R.layout.league_next_round_row, null);
					
					viewHolder.nextDate = (TextView) view.findViewById(R.id.roundDate);
					viewHolder.nextHomeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
					viewHolder.nextAwayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
					viewHolder.nextHomeTeamShield = (NetworkImageView) view.findViewById(R.id.homeTeamShield);
					viewHolder.nextAwayTeamShield = (NetworkImageView) view.findViewById(R.id.awayTeamShield);
					
					break;
					
				case TYPE_HEAD:
				
					view = mInflater.inflate(R.layout.cup_head, null);
					
					viewHolder.cupName = (TextView) view.findViewById(R.id.cupName);
					viewHolder.reiningChamp = (TextView) view.findViewById(R.id.reigningChampionName);
					viewHolder.round = (TextView) view.findViewById(R.id.noOfRounds);
					
					break;
					
				// This header is static layout, so no holder field is filled and the binding
				// switch below has no case for it.
				case TYPE_LAST_ROUND_HEAD:
					
					view = mInflater.inflate(R.layout.last_cup_round, null);
					
					break;
					
				case TYPE_NEXT_ROUND_HEAD:
					
					view = mInflater.inflate(R.layout.next_cup_round, null);
					
					viewHolder.nextRoundHead = (TextView) view.findViewById(R.id.nextRoundHead);
	
					break;
				
			}
			
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}
		
		switch(type)
		{
			case 	TYPE_LAST_ROUND_ROW:
			
				viewHolder.lastTeamShieldHome.setImageUrl(ImageUtil.getImageURL(1000, ((Game) getItem(position).object).getHomeTeam().getLogoBaseUrl(), 0, null , false), imageloader);
				viewHolder.lastTeamShieldAway.setImageUrl(ImageUtil.getImageURL(1000, ((Game) getItem(position).object).getAwayTeam().getLogoBaseUrl(), 0, null , false), imageloader);
				viewHolder.lastDateCupRow.setText(DateStringBuilder.getDateString(((Game) getItem(position).object).getDate(), 500, context));
				viewHolder.lastHomeTeamCupRow.setText(((Game) getItem(position).object).getHomeTeam().getName() + " ");
				viewHolder.lastAwayTeamCupRow.setText(((Game) getItem(position).object).getAwayTeam().getName() + " ");
			
				// Score fields, the play button and its listener are bound together. If any call
				// here throws, for example when a team score object is null for a match not yet
				// played, all three views are hidden and the row shows just teams, date and
				// shields.
				try
				{
					viewHolder.lastResultFull.setText(String.format("%d - %d", ((Game) getItem(position).object).getHomeTeamScore().getFulltimeScore(), ((Game) getItem(position).object).getAwayTeamScore().getFulltimeScore()));
					viewHolder.lastResultHalf.setText(String.format("(%d - %d)", ((Game) getItem(position).object).getHomeTeamScore().getHalftimeScore(), ((Game) getItem(position).object).getAwayTeamScore().getHalftimeScore()));
					viewHolder.lastPlayBtn.setTag(((Game) getItem(position).object).getGameId());
					viewHolder.lastPlayBtn.setOnClickListener(mPlayClickListener);
					viewHolder.lastPlayBtn.setOnTouchListener(OnTouchUtils.btn);
					
					// Visibility is set again on success because a recycled row may have had these
					// views hidden by the catch branch.
					viewHolder.lastResultFull.setVisibility(View.VISIBLE);
					viewHolder.lastResultHalf.setVisibility(View.VISIBLE);
					viewHolder.lastPlayBtn.setVisibility(View.VISIBLE);
				}
				catch(Exception e)
				{
					viewHolder.lastResultFull.setVisibility(View.GONE);
					viewHolder.lastResultHalf.setVisibility(View.GONE);
					viewHolder.lastPlayBtn.setVisibility(View.GONE);
				}
				
				// Striping counts every list position, headers included. Position 4 gets
				// table_line_backgound_odd and position 5 gets table_line_backgound_even, so the
				// stripe pattern shifts with the number of header rows above.
				if(position % 2 == 0)
				{
					view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
				}
				else
				{
					view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_even));
				}
				
				break;
				
			case 	TYPE_NEXT_ROUND_ROW:
				
				viewHolder.nextDate.setText(DateStringBuilder.getDateString(((Game) getItem(position).object).getDate(), 500, context));
				viewHolder.nextHomeTeamName.setText(((Game) getItem(position).object).getHomeTeam().getName() + " ");
				viewHolder.nextAwayTeamName.setText(((Game) getItem(position).object).getAwayTeam().getName() + " ");
				// The shields are looked up again from the row view rather than taken from the
				// cached holder fields.
				viewHolder.nextHomeTeamShield = (NetworkImageView) view.findViewById(R.id.homeTeamShield);
				viewHolder.nextAwayTeamShield = (NetworkImageView) view.findViewById(R.id.awayTeamShield);
				viewHolder.nextHomeTeamShield.setImageUrl(ImageUtil.getImageURL(1000, ((Game) getItem(position).object).getHomeTeam().getLogoBaseUrl(), 0, null , false), imageloader);
				viewHolder.nextAwayTeamShield.setImageUrl(ImageUtil.getImageURL(1000, ((Game) getItem(position).object).getAwayTeam().getLogoBaseUrl(), 0, null , false), imageloader);
				
				if(position % 2 == 0)
				{
					view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
				}
				else
				{
					view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_even));
				}
				
				break;
				
			case 	TYPE_HEAD:
				
				// The header array is read by index: 0 is the cup name, 1 the reigning champion
				// and 2 the rounds text.
				viewHolder.cupName.setText(((String[])getItem(position).object)[0]);
				viewHolder.reiningChamp.setText(((String[])getItem(position).object)[1]);
				viewHolder.round.setText(((String[])getItem(position).object)[2]);
				
				break;
				
			case 	TYPE_NEXT_ROUND_HEAD:
				
				viewHolder.nextRoundHead.setText(((String)getItem(position).object));
				
				break;
		}
		
		// Only the first row gets extra top padding, taken from margin_top.
		if(position == 0)
		{
			view.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
		}
		
		return view;
	}
	
	public static class ViewHolder
	{
		TextView cupName;
		TextView reiningChamp;
		TextView round;
		
		TextView lastDateCupRow;
		TextView lastHomeTeamCupRow;
		TextView lastAwayTeamCupRow;
		TextView lastResultFull;
		TextView lastResultHalf;
		TextView lastRoundHeadText;
		
		NetworkImageView lastTeamShieldHome;
		NetworkImageView lastTeamShieldAway;
		ImageView lastPlayBtn;
		
		TextView nextRoundHead;
		TextView nextDate;
		TextView nextHomeTeamName;
		TextView nextAwayTeamName;
		NetworkImageView nextHomeTeamShield;
		NetworkImageView nextAwayTeamShield;
	}
	
	/**
	 * No row reacts to list taps; the only interaction is the play button's own click listener.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		return false;
	}

}
