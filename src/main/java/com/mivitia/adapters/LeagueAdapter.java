/*
 * Builds the league screen's rows from a flat list of typed items, added in display order, and
 * reuses row views per type through a ViewHolder kept in each view's tag. getView inflates a
 * layout and caches its child views on first use, then binds by type: standings through bindEntry,
 * which colours the place by promotion and relegation zone, games through bindTeams plus a played
 * check, and heads as plain text. Clicks go to the three listeners the caller hands in, and the
 * team and play listeners read an id from the clicked view's tag.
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
import com.mivitia.models.league.Entry;
import com.mivitia.models.league.Game;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

import java.util.ArrayList;
import java.util.IllegalFormatException;

/**
 * League screen list: a head row, the standings table and the rounds with their games. Each
 * item's object depends on its type: an Entry for TYPE_ENTRY, a Game for the two game rows, an
 * Object[] of league name, division name and season for TYPE_HEAD, and the round name String for
 * the three round heads. The head row is expected first; its layout carries the top margin.
 */
public class LeagueAdapter extends BaseAdapter
{
	public final static int TYPE_ENTRY = 0;
	/**
	 * A game with its result and a play button once played, else with its date only.
	 */
	public final static int TYPE_GAME_ROW = 1;
	public final static int TYPE_NEXT_ROUND_ROW = 2;
	public final static int TYPE_HEAD = 3;
	public final static int TYPE_ROUND_HEAD = 4;
	public final static int TYPE_NEXT_ROUND_HEAD = 5;
	public final static int TYPE_OTHER_ROUND_HEAD = 6;

	/**
	 * Kept in insertion order; a list position is simply the index here.
	 */
	private ArrayList<Item> mItems = new ArrayList<Item>();
	private LayoutInflater mInflater;
	Context context;
	ImageLoader imageloader;
	/**
	 * Standings zones: places 1 to mUp go up, the next mUpChance places may go up, and the last
	 * mDown of mTeamCount places go down.
	 */
	private final int mTeamCount;
	private final int mUp;
	private final int mUpChance;
	private final int mDown;
	/**
	 * Shared by every row; the team listener finds the team id in the tag of the clicked entryRow,
	 * the play listener the game id in the play button's tag.
	 */
	final View.OnClickListener mTeamClickListener;
	final View.OnClickListener mPlayClickListener;
	final View.OnClickListener mMiviTiaClickListener;

	public LeagueAdapter(Context context, ImageLoader imageLoader, int teamCount, int up, int upChance, int down,
			View.OnClickListener teamClickListener, View.OnClickListener playClickListener, View.OnClickListener miviTiaClickListener)
	{
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageloader = imageLoader;
		mTeamCount = teamCount;
		mUp = up;
		mUpChance = upChance;
		mDown = down;
		mTeamClickListener = teamClickListener;
		mPlayClickListener = playClickListener;
		mMiviTiaClickListener = miviTiaClickListener;
	}

	/**
	 * object must match the type as described on the class; a wrong pairing throws
	 * ClassCastException in getView().
	 */
	public void addItem(int type, Object object)
	{
		// Each add notifies the list, so the screen redraws after every item.
		mItems.add(new Item(type, object));
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		// Drives both getView's switch and the list's recycling, which hands back only a view of
		// the same type, so the cached holder fields match the layout.
		return mItems.get(position).type;
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover every type constant, 0..6.
		return 7;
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
	 * Taps still reach the rows' own buttons and the entry row, since those carry their own click
	 * listeners.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		// Rows are not list items; standings rows and buttons have their own listeners.
		return false;
	}

	/**
	 * Pairs a type constant with the payload the class comment describes for it.
	 */
	class Item
	{
		int type;
		Object object;

		Item(int type, Object object)
		{
			this.type = type;
			this.object = object;
		}
	}

	/**
	 * One holder class serves every layout; only the fields found for the inflated layout are set,
	 * the rest stay null.
	 */
	public static class ViewHolder
	{
		View entryRow;
		TextView position;
		NetworkImageView teamShield;
		TextView teamName;
		TextView gamesPlayed;
		TextView gamesWon;
		TextView gamesDrawn;
		TextView gamesLost;
		TextView goals;
		TextView goalsDiff;
		TextView points;

		TextView date;
		TextView homeTeamName;
		TextView awayTeamName;
		NetworkImageView homeTeamShield;
		NetworkImageView awayTeamShield;
		TextView matchScore;
		TextView halfTimeScore;
		ImageView playBtn;

		TextView leagueName;
		TextView divisionName;
		TextView season;
		View miviTiaBtn;

		TextView roundName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int type = getItemViewType(position);

		View view = convertView;
		ViewHolder viewHolder;

		// A null convertView means no view to recycle, so the layout for this type is inflated and
		// its children are looked up once.
		if(convertView == null)
		{
			viewHolder = new ViewHolder();

			switch(type)
			{
				case TYPE_ENTRY:
					view = mInflater.inflate(R.layout.row_league_entry, null);
					viewHolder.entryRow = view.findViewById(R.id.entryRow);
					viewHolder.position = (TextView) view.findViewById(R.id.position);
					viewHolder.teamShield = (NetworkImageView) view.findViewById(R.id.teamShield);
					viewHolder.teamName = (TextView) view.findViewById(R.id.teamName);
					viewHolder.gamesPlayed = (TextView) view.findViewById(R.id.gamesPlayed);
					viewHolder.gamesWon = (TextView) view.findViewById(R.id.gamesWon);
					viewHolder.gamesDrawn = (TextView) view.findViewById(R.id.gamesDrawn);
					viewHolder.gamesLost = (TextView) view.findViewById(R.id.gamesLost);
					viewHolder.goals = (TextView) view.findViewById(R.id.goals);
					viewHolder.goalsDiff = (TextView) view.findViewById(R.id.goalsDiff);
					viewHolder.points = (TextView) view.findViewById(R.id.points);
					break;

				case TYPE_GAME_ROW:
					// The same rows as the cup screen's rounds.
					view = mInflater.inflate(R.layout.league_last_round_row, null);
					viewHolder.homeTeamShield = (NetworkImageView) view.findViewById(R.id.homeTeamShield);
					viewHolder.awayTeamShield = (NetworkImageView) view.findViewById(R.id.awayTeamShield);
					viewHolder.date = (TextView) view.findViewById(R.id.roundDate);
					viewHolder.homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
					viewHolder.awayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
					viewHolder.matchScore = (TextView) view.findViewById(R.id.matchScore);
					viewHolder.halfTimeScore = (TextView) view.findViewById(R.id.halfTimeScore);
					viewHolder.playBtn = (ImageView) view.findViewById(R.id.see_match_btn);
					break;

				case TYPE_NEXT_ROUND_ROW:
					view = mInflater.inflate(R.layout.league_next_round_row, null);
					viewHolder.homeTeamShield = (NetworkImageView) view.findViewById(R.id.homeTeamShield);
					viewHolder.awayTeamShield = (NetworkImageView) view.findViewById(R.id.awayTeamShield);
					viewHolder.date = (TextView) view.findViewById(R.id.roundDate);
					viewHolder.homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
					viewHolder.awayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
					break;

				case TYPE_HEAD:
					view = mInflater.inflate(R.layout.row_league_head, null);
					viewHolder.leagueName = (TextView) view.findViewById(R.id.leagueName);
					viewHolder.divisionName = (TextView) view.findViewById(R.id.divisionName);
					viewHolder.season = (TextView) view.findViewById(R.id.season);
					viewHolder.miviTiaBtn = view.findViewById(R.id.miviTiaBtn);
					break;

				case TYPE_ROUND_HEAD:
				case TYPE_NEXT_ROUND_HEAD:
				case TYPE_OTHER_ROUND_HEAD:
					view = mInflater.inflate(R.layout.row_league_round_head, null);
					viewHolder.roundName = (TextView) view.findViewById(R.id.roundName);
					break;
			}

			// Stored so a recycled view skips the findViewById lookups in the else branch.
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}

		switch(type)
		{
			case TYPE_ENTRY:
				bindEntry(viewHolder, (Entry) getItem(position).object);
				setStripe(view, position);
				// The team id travels in the tag of the row's content to the shared team listener; the
				// row's own tag holds the ViewHolder.
				viewHolder.entryRow.setTag(((Entry) getItem(position).object).getTeamId());
				viewHolder.entryRow.setOnTouchListener(OnTouchUtils.btn);
				viewHolder.entryRow.setOnClickListener(mTeamClickListener);
				break;

			// Both scores must be present, not only the played flag, because the text below reads
			// from each of them.
			case TYPE_GAME_ROW:
			{
				Game game = (Game) getItem(position).object;
				bindTeams(viewHolder, game);
				// A game counts as played only with both scores; otherwise the result and the play
				// button are hidden, also on a recycled row.
				if(Boolean.TRUE.equals(game.getPlayed()) && game.getHomeTeamScore() != null && game.getAwayTeamScore() != null)
				{
					// Shows full time and half time, e.g. 2 - 1 with (1 - 0) below.
					viewHolder.matchScore.setText(game.getHomeTeamScore().getFulltimeScore() + " - " + game.getAwayTeamScore().getFulltimeScore());
					viewHolder.halfTimeScore.setText("(" + game.getHomeTeamScore().getHalftimeScore() + " - " + game.getAwayTeamScore().getHalftimeScore() + ")");
					// The play listener learns which game to show from this tag.
					viewHolder.playBtn.setTag(game.getGameId());
					viewHolder.playBtn.setOnTouchListener(OnTouchUtils.btn);
					viewHolder.playBtn.setOnClickListener(mPlayClickListener);
					viewHolder.matchScore.setVisibility(View.VISIBLE);
					viewHolder.halfTimeScore.setVisibility(View.VISIBLE);
					viewHolder.playBtn.setVisibility(View.VISIBLE);
				}
				else
				{
					viewHolder.matchScore.setVisibility(View.GONE);
					viewHolder.halfTimeScore.setVisibility(View.GONE);
					viewHolder.playBtn.setVisibility(View.GONE);
				}
				setStripe(view, position);
				break;
			}

			case TYPE_NEXT_ROUND_ROW:
				bindTeams(viewHolder, (Game) getItem(position).object);
				setStripe(view, position);
				break;

			case TYPE_HEAD:
			{
				// Expects three elements: league name, division name and season.
				Object[] head = (Object[]) getItem(position).object;
				viewHolder.leagueName.setText(head[0] + " ");
				viewHolder.divisionName.setText(head[1] + " ");
				String seasonText;
				try
				{
					// A season that parses as an int fills the localised Season_d pattern, e.g. 3
					// gives that pattern with 3 in it; a value that does not parse, or a pattern
					// that rejects an int, is shown as it stands.
					seasonText = String.format(context.getString(R.string.Season_d), Integer.parseInt(String.valueOf(head[2])));
				}
				catch(NumberFormatException e)
				{
					seasonText = String.valueOf(head[2]);
				}
				catch(IllegalFormatException e)
				{
					seasonText = String.valueOf(head[2]);
				}
				viewHolder.season.setText(seasonText + " ");
				// Set on every bind, so a recycled head row keeps working.
				viewHolder.miviTiaBtn.setOnTouchListener(OnTouchUtils.btn);
				viewHolder.miviTiaBtn.setOnClickListener(mMiviTiaClickListener);
				break;
			}

			case TYPE_ROUND_HEAD:
			case TYPE_NEXT_ROUND_HEAD:
			case TYPE_OTHER_ROUND_HEAD:
				viewHolder.roundName.setText(getItem(position).object + " ");
				break;
		}

		return view;
	}

	/**
	 * The place is coloured by zone: green for promotion, half-strength green for a chance of
	 * promotion, red for relegation.
	 */
	private void bindEntry(ViewHolder viewHolder, Entry entry)
	{
		viewHolder.position.setText(String.valueOf(entry.getPosition()));
		viewHolder.teamShield.setImageUrl(ImageUtil.getImageURL(1000, entry.getLogoBaseUrl(), 0, null, false), imageloader);
		viewHolder.teamName.setText(entry.getTeamName() + " ");
		viewHolder.gamesPlayed.setText(String.valueOf(entry.getGamesPlayed()));
		viewHolder.gamesWon.setText(String.valueOf(entry.getGamesWon()));
		viewHolder.gamesDrawn.setText(String.valueOf(entry.getGamesDrawn()));
		viewHolder.gamesLost.setText(String.valueOf(entry.getGamesLost()));
		viewHolder.goals.setText(entry.getGoalsFor() + "-" + entry.getGoalsAgainst());
		viewHolder.goalsDiff.setText(String.valueOf(entry.getGoalsDiff()));
		viewHolder.points.setText(String.valueOf(entry.getPoints()));

		// A null position becomes 0, which falls below every zone when mDown is smaller than
		// mTeamCount, so the place stays transparent.
		int place = (entry.getPosition() != null) ? entry.getPosition() : 0;
		int green = context.getResources().getColor(R.color.bg_green);
		// Checked in this order, so a place in both a promotion and a relegation range is green.
		// E.g. 16 teams, mUp 2, mUpChance 2, mDown 3: places 1–2 green, 3–4 half green, 14–16 red,
		// 5–13 transparent.
		if(place >= 1 && place <= mUp)
		{
			viewHolder.position.setBackgroundColor(green);
		}
		else if(place > mUp && place <= mUp + mUpChance)
		{
			// Keeps the green's red, green and blue channels and sets alpha to 0x80, 128 of 255,
			// so the colour shows at about half strength.
			viewHolder.position.setBackgroundColor((green & 0x00FFFFFF) | 0x80000000);
		}
		else if(place > mTeamCount - mDown && place <= mTeamCount)
		{
			// The lower bound is exclusive: with 16 teams and mDown 3 it starts above 13.
			viewHolder.position.setBackgroundColor(context.getResources().getColor(R.color.bg_red));
		}
		else
		{
			viewHolder.position.setBackgroundColor(context.getResources().getColor(R.color.trans));
		}
	}

	private void bindTeams(ViewHolder viewHolder, Game game)
	{
		// Used by both game row types, so date, names and shields are always rebound on a recycled
		// row.
		viewHolder.date.setText(DateStringBuilder.getDateString(game.getDate(), 500, context));
		viewHolder.homeTeamName.setText(game.getHomeTeam().getName() + " ");
		viewHolder.awayTeamName.setText(game.getAwayTeam().getName() + " ");
		viewHolder.homeTeamShield.setImageUrl(ImageUtil.getImageURL(1000, game.getHomeTeam().getLogoBaseUrl(), 0, null, false), imageloader);
		viewHolder.awayTeamShield.setImageUrl(ImageUtil.getImageURL(1000, game.getAwayTeam().getLogoBaseUrl(), 0, null, false), imageloader);
	}

	/**
	 * Zebra stripes follow the absolute position, with head rows counted, as on the cup screen.
	 */
	private void setStripe(View view, int position)
	{
		// Position 0, the first row, takes the colour named odd, so the naming counts rows from
		// one.
		if(position % 2 == 0)
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
		}
		else
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_even));
		}
	}
}
