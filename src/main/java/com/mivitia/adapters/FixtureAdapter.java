/*
 * Shows a list of games split into rounds, with one header row per round. Games and round numbers
 * are appended in display order to one shared list. Each header's position goes into a sorted set,
 * and getItemViewType decides header or game by checking that set. getView inflates a layout for
 * each row type, keeps its child views and original padding in a ViewHolder, then fills the row
 * from the game or round number. Every row is disabled, so the play button's click listener is the
 * only way to act on a row.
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
import com.mivitia.models.fixture.Game;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.UnknownFormatConversionException;

public class FixtureAdapter extends BaseAdapter
{
    /**
     * Holds Game and Integer entries mixed together; an entry's index is its list position, and
     * getView casts it by row type.
     */
    private ArrayList<Object> games = new ArrayList<Object>();
    /**
     * Header positions are safe to compute as size minus one because entries are only ever
     * appended, never inserted or removed.
     */
    private TreeSet<Integer> round = new TreeSet<Integer>();
    private LayoutInflater inflater;
    Context context;
    ImageLoader imageloader;
    /**
     * Set on the play button of each played game; the button's tag carries that game's id so one
     * listener can tell games apart.
     */
    View.OnClickListener listener;
    private static final int TYPE_GAME = 0;
    private static final int TYPE_ROUND_HEAD = 1;

    public FixtureAdapter(Context context,ImageLoader imageloader,View.OnClickListener l)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageloader;
		listener = l;
    }

    public void addItem(final Game item)
    {
        games.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final Integer item)
    {
        games.add(item);
        // Example: after two games, a header lands at index 2, so 2 is added and position 2
        // renders as a round header.
        round.add(games.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: with headers at {0, 5}, position 5 is TYPE_ROUND_HEAD and positions 1 to 4 are
        // games.
        return round.contains(position) ?  TYPE_ROUND_HEAD : TYPE_GAME;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must equal the number of type constants, because ListView recycles views per type in the
        // range 0 to count minus one.
        return 2;
    }

    @Override
    public int getCount()
    {
        return games.size();
    }

    @Override
    public Object getItem(int position)
    {
        return games.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Disabling every row stops ListView item clicks and selection.
        return false;
    }

    public static class ViewHolder
    {
        public TextView date;
        public TextView homeTV;
        public TextView awayTV;
        public NetworkImageView homeIV;
        public NetworkImageView awayIV;
        public TextView result;
        public TextView half;
        public TextView headname;
		public ImageView playBtn;
        /**
         * Layout padding taken at inflation, so rows can restore it after being position 0, which
         * overwrites padding.
         */
        public int[] padding;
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
                case TYPE_GAME:
                    convertView = inflater.inflate(R.layout.fixture_table_row, null);
                    holder.date = (TextView) convertView.findViewById(R.id.dateFixtureRow);
                    holder.homeTV = (TextView) convertView.findViewById(R.id.homeTeamFixtureRow);
                    holder.awayTV = (TextView) convertView.findViewById(R.id.awayTeamFixtureRow);
                    holder.result = (TextView) convertView.findViewById(R.id.resultFixtureRow);
					holder.half = (TextView) convertView.findViewById(R.id.halfTimeFixtureRow);
                    holder.homeIV = (NetworkImageView) convertView.findViewById(R.id.teamShieldHome);
                    holder.awayIV = (NetworkImageView) convertView.findViewById(R.id.teamShieldAway);
					holder.playBtn = (ImageView) convertView.findViewById(R.id.see_match_btn);
                    break;
                case TYPE_ROUND_HEAD:
                    convertView = inflater.inflate(R.layout.fixture_round_head, null);
                    holder.headname = (TextView) convertView.findViewById(R.id.name);
                    break;
            }
            // Taken before any setPadding call, so it records the layout's own padding.
            holder.padding = new int[]{convertView.getPaddingLeft(), convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom()};
            convertView.setTag(holder);
        }
        else {
            // ListView hands back only a view of the same type, so the holder has the fields this
            // row type needs.
            holder = (ViewHolder) convertView.getTag();
        }

        switch (rowType)
        {
            case TYPE_GAME:
            // A null date, team or score makes one of these calls throw. The exception is only
            // logged, and the row is cleared so nothing from the recycled view stays shown.
            try
            {
				holder.date.setText(DateStringBuilder.getDateString(((Game)games.get(position)).getDate(), 500, parent.getContext()));
				holder.homeTV.setText(((Game)games.get(position)).getHomeTeam().getName()+" ");
                holder.awayTV.setText(((Game)games.get(position)).getAwayTeam().getName()+" ");
				holder.homeIV.setImageUrl(ImageUtil.getImageURL(1000, ((Game)games.get(position)).getHomeTeam().getLogoBaseUrl(), 0, null, false),imageloader);
				holder.awayIV.setImageUrl(ImageUtil.getImageURL(1000, ((Game)games.get(position)).getAwayTeam().getLogoBaseUrl(), 0, null, false),imageloader);
				// Score, half-time score and play button appear only for played games; INVISIBLE
				// keeps their space so columns stay aligned.
				if(((Game)games.get(position)).getPlayed())
				{
					holder.result.setText(((Game)games.get(position)).getHomeTeamScore().getFulltimeScore()+" - "+ ((Game)games.get(position)).getAwayTeamScore().getFulltimeScore());
					holder.half.setText("("+((Game)games.get(position)).getHomeTeamScore().getHalftimeScore()+" - "+((Game)games.get(position)).getAwayTeamScore().getHalftimeScore()+")");
					holder.playBtn.setTag(((Game)games.get(position)).getGameId());
					holder.playBtn.setOnTouchListener(OnTouchUtils.btn);
					holder.playBtn.setOnClickListener(listener);
					holder.result.setVisibility(View.VISIBLE);
					holder.half.setVisibility(View.VISIBLE);
					holder.playBtn.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.result.setVisibility(View.INVISIBLE);
					holder.half.setVisibility(View.INVISIBLE);
					holder.playBtn.setVisibility(View.INVISIBLE);
				}
                
            }
            catch(NullPointerException npe)
            {
            	npe.printStackTrace();
            	holder.date.setText("");
            	holder.homeTV.setText("");
            	holder.awayTV.setText("");
            	holder.homeIV.setImageUrl(null, imageloader);
            	holder.awayIV.setImageUrl(null, imageloader);
            	holder.result.setVisibility(View.INVISIBLE);
            	holder.half.setVisibility(View.INVISIBLE);
            	holder.playBtn.setVisibility(View.INVISIBLE);
            	holder.playBtn.setTag(null);
            }
           
            // Counts include header rows, so the stripe follows list position: position 0 uses the
            // odd colour, position 1 the even one.
            if(position%2 == 0)
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
            else
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_even));
            	break;
            case TYPE_ROUND_HEAD:
			try
			{
				// Example: round 7 is formatted into the Round_d string; if the resource pattern
				// is malformed, the row shows just "7".
				holder.headname.setText(String.format(context.getString(R.string.Round_d), games.get(position)));
			}
			catch(UnknownFormatConversionException e){
				holder.headname.setText(String.valueOf(games.get(position)));
			}
            break;
        }
        // Extra top padding goes only on the first row of the list; other rows get back their layout padding.
        if(position == 0)
    		convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
        else
    		convertView.setPadding(holder.padding[0], holder.padding[1], holder.padding[2], holder.padding[3]);
        return convertView;
    }
}
