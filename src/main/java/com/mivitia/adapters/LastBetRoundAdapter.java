/*
 * Shows a finished betting round as one list of four row kinds: game headers, game rows with the
 * user's bet, winner headers and winner rows. The caller adds each item with its row type in
 * display order. getView uses that type both to choose and recycle a layout and to cast the
 * payload. Each row's ViewHolder is stored under the tag_0 key, and game rows also store their
 * Game under tag_1 on the row view. One click listener from the caller is shared by every game
 * row's info, home and away buttons.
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
import com.mobsandgeeks.ui.TypefaceTextView;
import com.mivitia.R;
import com.mivitia.models.bet.BetWinner;
import com.mivitia.models.bet.Game;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class LastBetRoundAdapter extends BaseAdapter
{
    /**
     * Each Item pairs a row type with its payload: a String for headers, a bet Game or a BetWinner
     * for rows; a mismatch fails the cast in getView.
     */
    private ArrayList<Item> mItems = new ArrayList<Item>();

    private LayoutInflater mInflater;
    /**
     * Attached to the info, home and away buttons of every game row.
     */
    private final View.OnClickListener mGameRowCklickLisner;
    Context context;
    ImageLoader imageloader;
    /**
     * Public so callers can pass them to addItem; the values 0 to 3 fit the range that
     * getViewTypeCount declares.
     */
    public static final int TYPE_ROUND_GAME_HEAD = 0;
	public static final int TYPE_ROUND_GAME_ROW = 1;	
	public static final int TYPE_ROUND_WINNER_HEAD = 2;
	public static final int TYPE_ROUND_WINNER_ROW = 3;
    
    public LastBetRoundAdapter(Context context, ImageLoader imageloader, Integer state, View.OnClickListener rowGameClickLisner)
    {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageloader;
        mGameRowCklickLisner = rowGameClickLisner;
    }

    /**
     * type must be one of the four TYPE_ constants, since it is returned unchanged as the view
     * type.
     */
    public void addItem(final int type,final Object object)
    {
        mItems.add(new Item(type, object));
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
        // Matches the four type constants; ListView recycles views only within a type.
        return 4;
    }

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public Item getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Rows do not take list clicks; the buttons inside game rows handle input.
        return false;
    }
    
    /**
     * Only the fields for the row's own type are set; the rest stay null.
     */
    private static class ViewHolder
    {
    	public TextView betRoundHead;
       	public ImageView infoBtnRow;
    	public View homeBtnRow;
    	public NetworkImageView homeTeamShieldRow;
    	public TextView homeTeamNameRow;
        public NetworkImageView awayTeamShieldRow;
    	public TextView awayTeamNameRow;
    	public View awayBtnRow;
    	public ViewGroup betLinRow;
    	public TextView oneBetRow;
    	public TextView xBetRow;
    	public TextView twoBetRow;
    	public TextView resultRow;
    	public TextView winnerHead;
    	public TextView placeWinnerRow;
    	public NetworkImageView teamShieldRow;
        /**
         * A TypefaceTextView, so its paint can take the gold shader for paid winners.
         */
        public TypefaceTextView winCountRow;
    	public TextView teamNameRow;
    	public TextView winPotRow;
        public ImageView winPotImgRow;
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
            case TYPE_ROUND_GAME_HEAD:
                convertView = mInflater.inflate(R.layout.last_bet_round_game_header, null);
    			holder.betRoundHead = (TextView) convertView.findViewById(R.id.betGameRoundHead);
    			break;
    			
            case TYPE_ROUND_GAME_ROW:
                convertView = mInflater.inflate(R.layout.last_bet_round_game_row, null);
    			holder.infoBtnRow = (ImageView) convertView.findViewById(R.id.infoBtn);
    			holder.homeBtnRow = convertView.findViewById(R.id.homeBtn);
    			holder.homeTeamShieldRow = (NetworkImageView) convertView.findViewById(R.id.homeTeamShield);
    			holder.homeTeamNameRow = (TextView) convertView.findViewById(R.id.homeTeamName);
                holder.awayTeamShieldRow = (NetworkImageView) convertView.findViewById(R.id.awayTeamShield);
    			holder.awayTeamNameRow = (TextView) convertView.findViewById(R.id.awayTeamName);
    			holder.awayBtnRow = convertView.findViewById(R.id.awayBtn);
    			holder.betLinRow = (ViewGroup) convertView.findViewById(R.id.betLin);
    			holder.oneBetRow = (TextView) convertView.findViewById(R.id.oneBtn);
    			holder.xBetRow = (TextView) convertView.findViewById(R.id.xBtn);
    			holder.twoBetRow = (TextView) convertView.findViewById(R.id.twoBtn);
    			holder.resultRow = (TextView) convertView.findViewById(R.id.result);
    			break;
    			
            case TYPE_ROUND_WINNER_HEAD:
                convertView = mInflater.inflate(R.layout.last_bet_round_winner_header, null); 
    			holder.winnerHead = (TextView) convertView.findViewById(R.id.betWinnerRoundHead);
            	break;
            	
            case TYPE_ROUND_WINNER_ROW:
                convertView = mInflater.inflate(R.layout.last_bet_round_winner_row, null); 
    			holder.placeWinnerRow = (TextView) convertView.findViewById(R.id.place);
    			holder.teamShieldRow = (NetworkImageView) convertView.findViewById(R.id.teamShield);
    			holder.teamNameRow = (TextView) convertView.findViewById(R.id.teamName);
    			holder.winPotRow = (TextView) convertView.findViewById(R.id.winPot);
                holder.winPotImgRow = (ImageView) convertView.findViewById(R.id.winPotImg);
                holder.winCountRow = (TypefaceTextView) convertView.findViewById(R.id.winCount);
    			break;
            	
            }
            assert convertView != null;
            // A keyed tag, so tag_1 on the same view can hold the game row's Game.
            convertView.setTag(R.integer.tag_0, holder);
        }
        else
        { 	
            holder = (ViewHolder) convertView.getTag(R.integer.tag_0);  
        }
        switch(rowType)
        {
        case TYPE_ROUND_GAME_HEAD:
        	String ps = (String) getItem(position).object;
        	holder.betRoundHead.setText(ps+" ");
        	break;
        case TYPE_ROUND_GAME_ROW:
            Game p = (Game) getItem(position).object;
            // Puts the bound Game on the row view for this position; the buttons' own tags are not
            // set here.
            convertView.setTag(R.integer.tag_1, p);

            holder.infoBtnRow.setOnClickListener(mGameRowCklickLisner);
            holder.infoBtnRow.setOnTouchListener(OnTouchUtils.btn);
            holder.homeBtnRow.setOnClickListener(mGameRowCklickLisner);
            holder.homeBtnRow.setOnTouchListener(OnTouchUtils.btn);
            holder.homeTeamShieldRow.setImageUrl(ImageUtil.getImageURL(1000, p.getHomeTeam().getLogoBaseUrl(), 0, null, false),imageloader);
            holder.homeTeamNameRow.setText(p.getHomeTeam().getName()+" ");
            holder.awayBtnRow.setOnTouchListener(OnTouchUtils.btn);
            holder.awayBtnRow.setOnClickListener(mGameRowCklickLisner);
            holder.awayTeamShieldRow.setImageUrl(ImageUtil.getImageURL(1000, p.getAwayTeam().getLogoBaseUrl(), 0, null, false),imageloader);
            holder.awayTeamNameRow.setText(p.getAwayTeam().getName()+" ");

            // Every bet cell is reset to dimmed with the selector background first, because a
            // recycled row still shows the previous game's bet.
            Utils.setAlphaOnView(holder.oneBetRow, 0.5f);
            Utils.setAlphaOnView(holder.xBetRow, 0.5f);
            Utils.setAlphaOnView(holder.twoBetRow, 0.5f);
            Utils.setBackgroundDrawableOnView(holder.oneBetRow, context.getResources().getDrawable(R.drawable.selector_selected));
            Utils.setBackgroundDrawableOnView(holder.xBetRow, context.getResources().getDrawable(R.drawable.selector_selected));
            Utils.setBackgroundDrawableOnView(holder.twoBetRow, context.getResources().getDrawable(R.drawable.selector_selected));
            // 1 = home win, 2 = draw, 3 = away win
            int x = 0;
            // Example: 2-1 gives 1, 1-1 gives 2, 0-3 gives 3. Both scores must be set, since
            // nothing here catches a null.
            if(p.getHomeTeamScore().getFulltimeScore().equals(p.getAwayTeamScore().getFulltimeScore()))
            	x = 2;
            else if(p.getHomeTeamScore().getFulltimeScore().intValue() > p.getAwayTeamScore().getFulltimeScore().intValue())
            	x = 1;
            else if(p.getHomeTeamScore().getFulltimeScore().intValue() < p.getAwayTeamScore().getFulltimeScore().intValue())
            	x = 3;
            
            // getYourBet uses the same 1/2/3 coding as x. Any other value leaves all three cells
            // dimmed with their layout background.
            switch (p.getYourBet())
            {
            // Example: bet 1 on a 2-1 game turns the home cell green; bet 1 on a 1-1 game clears
            // its background. The chosen cell is shown at full alpha in both cases.
            case 1:
                if(p.getYourBet().equals(x))
                	Utils.setBackgroundDrawableOnView(holder.oneBetRow, context.getResources().getDrawable(R.drawable.green_background));
                else
                	Utils.setBackgroundDrawableOnView(holder.oneBetRow, null);
                Utils.setAlphaOnView(holder.oneBetRow, 1F);
                break;
            case 2:
                if(p.getYourBet().equals(x))
                	Utils.setBackgroundDrawableOnView(holder.xBetRow, context.getResources().getDrawable(R.drawable.green_background));
                else
                	Utils.setBackgroundDrawableOnView(holder.xBetRow, null);
                Utils.setAlphaOnView(holder.xBetRow, 1F);
                break;
            case 3:
                if(p.getYourBet().equals(x))
                	Utils.setBackgroundDrawableOnView(holder.twoBetRow, context.getResources().getDrawable(R.drawable.green_background));
                else
                	Utils.setBackgroundDrawableOnView(holder.twoBetRow, null);
                Utils.setAlphaOnView(holder.twoBetRow, 1F);
                break;
            }
            // Shows the full-time score with padding spaces.
            holder.resultRow.setText(" "+p.getHomeTeamScore().getFulltimeScore() + " - "+ p.getAwayTeamScore().getFulltimeScore()+" ");
            // Stripes follow list position, header rows included: even positions get the light
            // colour.
            if(position%2 == 0)
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_light));
			else
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
            break;
            
        case TYPE_ROUND_WINNER_HEAD:
        	String w = (String) getItem(position).object;
        	holder.winnerHead.setText(w+" ");
        	break;
        	
        case TYPE_ROUND_WINNER_ROW:
            BetWinner b = (BetWinner) getItem(position).object;
            // Example: place 3 shows as "3. ".
            holder.placeWinnerRow.setText(b.getPlace()+". ");
            holder.teamShieldRow.setImageUrl(ImageUtil.getImageURL(1000, b.getTeam().getLogoBaseUrl(), 0, null, false),imageloader);
            holder.teamNameRow.setText(b.getTeam().getName()+" ");
            holder.winCountRow.setText(b.getRights()+" ");
            
            // Only winners with a positive amount show the pot and gold text; otherwise the shader
            // is cleared, because recycled rows can still carry it.
            if(b.getAmount().intValue() > 0)
            {
            	holder.winPotRow.setVisibility(View.VISIBLE);
                holder.winPotImgRow.setVisibility(View.VISIBLE);
            	holder.winPotRow.setText(Utils.formatAmount(b.getAmount().intValue()) +" ");
                holder.winCountRow.getPaint().setShader(Utils.getTextShaderGold(holder.winCountRow));
                // Redraws so the new shader on the paint takes effect.
                holder.winCountRow.invalidate();
            }
            else
            {
                holder.winCountRow.getPaint().setShader(null);
            	holder.winPotRow.setVisibility(View.GONE);
                holder.winPotImgRow.setVisibility(View.GONE);
            }
            if(position%2 == 0)
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_light));
			else
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
        	break;
        }
        // Only the first row gets extra top padding.
        if(position == 0)
    		convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
        return convertView;
    }
    
    /**
     * Inner class, not static; holds a row type and its payload.
     */
    class Item
    {
        Object object;
        int type;

        Item(int type,Object object )
        {
            this.type = type;
            this.object = object;
        }
    }
    
}
