/*
 * Feeds a list of a team's recent games: a header item holding a logo URL string, followed by rows
 * that each hold a Game. Callers build the list with addItem, and the type tag decides both the
 * layout inflated in getView and how the stored object is cast, so a HEAD must carry a String and
 * a ROW a Game. Each row shows the date, teams, formation, score and a collapsible tactics panel
 * whose labels come from the four code-to-text helpers at the bottom. The two listeners passed in
 * are shared by every row, and each row sets its game id as the tag of the views they are attached
 * to.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.ExpandAnimation;
import com.mivitia.models.compare.lastFive.Game;
import com.mivitia.models.compare.lastFive.TacticsReport;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.UnknownFormatConversionException;

public class PlayedGamesAdapter extends BaseAdapter {

    /**
     * Used for string and colour lookups during binding, and as the date formatter's context.
     */
    Context context;
    private LayoutInflater mInflater;

    ImageLoader         imageloader;
    /**
     * Shared by all rows: mLineUp goes on each row's view button and mResultBtn on each row's
     * score text.
     */
    final OnClickListener mLineUp, mResultBtn;

    /**
     * These are stored in Item.type and double as view type ids, so they must stay between 0 and
     * getViewTypeCount() - 1.
     */
    public final static int HEAD = 0, ROW = 1;

    public PlayedGamesAdapter(Context context, ImageLoader imageloader, OnClickListener mLineUp, OnClickListener mResultBtn) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageloader;
        this.mLineUp = mLineUp;
        this.mResultBtn = mResultBtn;
    }

    /**
     * Pairs a view type with its payload; getView casts the payload according to the type, so a
     * mismatched pair fails with a ClassCastException while binding.
     */
    class Item {
        public int  type;
        public Object object;

        Item(int type, Object object) {
            this.type = type;
            this.object = object;
        }
    }

    /**
     * Kept in insertion order, so an item's index here is its adapter position.
     */
    private ArrayList<Item> mItems = new ArrayList<PlayedGamesAdapter.Item>();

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
     * @return The type of the item: header or row, specified by the constants declared
     */
    public int getItemViewType(int position) {
        return mItems.get(position).type;
    }

    /**
     * Return the number of view types available (header and row).
     *
     * @return Number of view types
     */
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool per view type, so a convertView handed to getView
        // always came from an item of the same type and carries the matching holder fields.
        return 2;
    }

    public int getCount() {
        return mItems.size();
    }

    public long getItemId(int position) {
        // The id is just the position, so it names an item only while the list order stays the
        // same.
        return position;
    }

    public Item getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Caches findViewById results: a ROW holder fills every field except teamShield, and a HEAD
     * holder fills only teamShield.
     */
    public static class ViewHolder {
        NetworkImageView teamShield;
        ImageView        resultImg;
        TextView         formation, date, result;
        TextView         homeTeamName, awayTeamName;
        ImageView        gameType;
        ViewGroup        showTacticsBtn;

        View             viewBtn;

        ImageView        arrow;
        ViewGroup        tacticsFrame;
        TextView         stylOfPlay, offensive, defensive, aggresion, playmaker, captain, closely, longBalls, pressure, prepared, offsideTraps, cheating, winBonus;

    }

    public View getView(int position, View convertView, ViewGroup container) {
        int rowType = getItemViewType(position);

        // The holder is built and attached as the view's tag once, at inflation; rebinding below
        // only reads it back.
        if (convertView == null) {
            final ViewHolder holder = new ViewHolder();
            switch (rowType) {
                case ROW:
                    convertView = mInflater.inflate(R.layout.played_game_row, null);
                    holder.date = (TextView) convertView.findViewById(R.id.date);
                    holder.gameType = (ImageView) convertView.findViewById(R.id.type);
                    holder.homeTeamName = (TextView) convertView.findViewById(R.id.home_team);
                    holder.awayTeamName = (TextView) convertView.findViewById(R.id.away_team);
                    holder.formation = (TextView) convertView.findViewById(R.id.formation);
                    holder.showTacticsBtn = (ViewGroup) convertView.findViewById(R.id.show_tactics_btn);
                    holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                    holder.viewBtn = convertView.findViewById(R.id.view_btn);
                    holder.result = (TextView) convertView.findViewById(R.id.result_score);
                    holder.resultImg = (ImageView) convertView.findViewById(R.id.result_img);
                    holder.tacticsFrame = (ViewGroup) convertView.findViewById(R.id.tacticsFrame);

                    holder.stylOfPlay = (TextView) convertView.findViewById(R.id.style_of_play);
                    holder.offensive = (TextView) convertView.findViewById(R.id.offensive);
                    holder.defensive = (TextView) convertView.findViewById(R.id.defensive);
                    holder.aggresion = (TextView) convertView.findViewById(R.id.aggresion);
                    holder.playmaker = (TextView) convertView.findViewById(R.id.playmaker);
                    holder.captain = (TextView) convertView.findViewById(R.id.captain);
                    holder.closely = (TextView) convertView.findViewById(R.id.closely_marked);
                    holder.longBalls = (TextView) convertView.findViewById(R.id.long_balls);
                    holder.pressure = (TextView) convertView.findViewById(R.id.pressure);
                    holder.prepared = (TextView) convertView.findViewById(R.id.prepared);
                    holder.offsideTraps = (TextView) convertView.findViewById(R.id.offside_traps);
                    holder.cheating = (TextView) convertView.findViewById(R.id.cheating);
                    holder.winBonus = (TextView) convertView.findViewById(R.id.win_bonus);

                    break;

                case HEAD:
                    convertView = mInflater.inflate(R.layout.played_game_head, null);

                    holder.teamShield = (NetworkImageView) convertView.findViewById(R.id.teamShield);

                    break;
            }
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        switch (rowType) {
            case ROW:

                final Game gdi = ((Game) getItem(position).object);

                // Only types 1 and 2 set an icon; any other value leaves whatever image the view
                // already showed.
                switch (gdi.getType()) {
                    case 1:
                        holder.gameType.setImageResource(R.drawable.icon_match_type_30);
                        break;
                    case 2:
                        holder.gameType.setImageResource(R.drawable.icon_match_type_20);
                        break;
                }

                holder.date.setText(DateStringBuilder.getDateString(gdi.getDate(), 500, context));
                holder.homeTeamName.setText(gdi.getHomeTeam().getName() + " ");
                holder.awayTeamName.setText(gdi.getAwayTeam().getName() + " ");
                // The formation is read as its decimal digits: 442 becomes "4-4-2". If formatting
                // throws UnknownFormatConversionException, or has fewer than three digits, the plain
                // digits are shown instead.
                String formation = String.valueOf(gdi.getFormation());
                try {
                    formation = String.format("%c-%c-%c", formation.charAt(0), formation.charAt(1), formation.charAt(2));
                } catch (UnknownFormatConversionException | StringIndexOutOfBoundsException e) {
                    formation = String.valueOf(gdi.getFormation());
                }
                holder.formation.setText(formation + " ");
                // Home score always comes first whichever side getHome() picks, so a 2-1 home win
                // reads "2 - 1".
                holder.result.setText(String.format("%d - %d", gdi.getHomeTeamScore().getFulltimeScore(), gdi.getAwayTeamScore().getFulltimeScore()));

                // Green or red depends on whether the side picked by getHome() scored more. For
                // example, 2-1 with getHome() true shows green, and with getHome() false shows
                // red. A draw shows the result image with a black colour filter.
                holder.resultImg.clearColorFilter();
                // The black filter set for a draw stays on the view, so the clearColorFilter call
                // above must run before any branch, or a recycled draw row would tint a later win
                // or loss black.
                if (gdi.getHomeTeamScore().getFulltimeScore() == gdi.getAwayTeamScore().getFulltimeScore()) {
                    holder.resultImg.setImageResource(R.drawable.performance_result_green);
                    holder.resultImg.setColorFilter(Color.BLACK);
                }
                else if (gdi.getHomeTeamScore().getFulltimeScore() > gdi.getAwayTeamScore().getFulltimeScore()) holder.resultImg.setImageResource(gdi.getHome() ? R.drawable.performance_result_green : R.drawable.performance_result_red);
                else holder.resultImg.setImageResource(gdi.getHome() ? R.drawable.performance_result_red : R.drawable.performance_result_green);

                // The score text and the view button both carry the game id, since the same
                // listener object is attached to every row's views.
                holder.result.setTag(gdi.getGameId());
                holder.result.setOnTouchListener(OnTouchUtils.btn);

                holder.result.setOnClickListener(mResultBtn);

                holder.viewBtn.setTag(gdi.getGameId());
                holder.viewBtn.setOnTouchListener(OnTouchUtils.btn);
                holder.viewBtn.setOnClickListener(mLineUp);

                // A new listener is created on each bind and captures this holder, so a tap
                // animates the frame and arrow of the row it was bound with.
                holder.showTacticsBtn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        View row = (View) v.getParent().getParent();
                        System.out.println("Row: " + row.toString());
                        // The frame expands or collapses over 1000 ms, and the flag saved is the
                        // negation of the animation's ismIsVisibleAfter().
                        final ExpandAnimation expandAnimation = new ExpandAnimation(holder.tacticsFrame, 1000);
                        holder.tacticsFrame.startAnimation(expandAnimation);
                        System.out.println("Set tag to: " + (!expandAnimation.ismIsVisibleAfter()));
                        // The tag remembers whether the tactics frame is expanded when the view is recycled
                        holder.tacticsFrame.setTag(!expandAnimation.ismIsVisibleAfter());
                        // The arrow follows the same flag: when it is true the arrow turns from 0
                        // to 180 degrees, otherwise back from 180 to 0, over the same 1000 ms as
                        // the frame.
                        if (!expandAnimation.ismIsVisibleAfter()) {
                            AnimationBuilder.rotate(holder.arrow, 0, 180, 1000);
                        } else {
                            AnimationBuilder.rotate(holder.arrow, 180, 0, 1000);
                        }
                    }
                });

                // Restores the panel on rebind from the flag stored on the frame view: only an
                // explicit true shows it, while null (never tapped) or false hides it and sets a
                // -368 bottom margin so it starts collapsed. The flag lives on the view, so it
                // travels with the recycled view rather than with the game.
                if (holder.tacticsFrame.getTag() != null && (Boolean) holder.tacticsFrame.getTag() == true) {
                    holder.tacticsFrame.setVisibility(View.VISIBLE);
                } else {
                    holder.tacticsFrame.setVisibility(View.GONE);
                    ((LinearLayout.LayoutParams) holder.tacticsFrame.getLayoutParams()).bottomMargin = -368;
                }

                // The report is dereferenced without a null check, so every Game placed in a ROW
                // needs a tactics report.
                final TacticsReport trp = gdi.getTacticsReport();

                // Each helper maps an integer code to a localized label and falls back to the
                // literal "Unknown" for codes it does not list.
                holder.stylOfPlay.setText(styleType(trp.getPlayStyle()) + " ");
                holder.offensive.setText(offenceType(trp.getOffence()) + " ");
                holder.defensive.setText(defenceType(trp.getDefence()) + " ");
                holder.aggresion.setText(aggresionType(trp.getAggression()) + " ");

                // A null playmaker or an empty full name shows "- " and removes the cell's
                // background.
                if (trp.getPlayMaker() != null && trp.getPlayMaker().getName().getFullName().isEmpty() == false) {
                    holder.playmaker.setText(trp.getPlayMaker().getName().getFullName() + " ");
                } else {
                    holder.playmaker.setText("- ");
                    Utils.setBackgroundDrawableOnView(holder.playmaker, null);
                }
                // A null captain shows "-".
                holder.captain.setText(trp.getCaptain() != null ? trp.getCaptain().getName().getFullName() : "-");
                // A marked player id of 0 means no close marking: id 0 shows NO on red, and any
                // other id, for example 17, shows YES on green.
                holder.closely.setText(trp.getMarkedPlayerId() == 0 ? context.getString(R.string.No).toUpperCase() + " " : context.getString(R.string.Yes).toUpperCase() + " ");

                if (trp.getMarkedPlayerId() == 0) holder.closely.setBackgroundColor(context.getResources().getColor(R.color.bg_red));
                else holder.closely.setBackgroundColor(context.getResources().getColor(R.color.bg_green));

                // The boolean tactics flags below share one pattern: true shows YES on bg_green,
                // false shows NO on bg_red.
                holder.longBalls.setText(trp.getLongball() ? context.getString(R.string.Yes).toUpperCase() + " " : context.getString(R.string.No).toUpperCase() + " ");
                holder.longBalls.setBackgroundColor(trp.getLongball() ? context.getResources().getColor(R.color.bg_green) : context.getResources().getColor(R.color.bg_red));

                holder.pressure.setText(trp.getPressure() ? context.getString(R.string.Yes).toUpperCase() + " " : context.getString(R.string.No).toUpperCase() + " ");
                holder.pressure.setBackgroundColor(trp.getPressure() ? context.getResources().getColor(R.color.bg_green) : context.getResources().getColor(R.color.bg_red));

                holder.prepared.setText(trp.getPrepared() ? context.getString(R.string.Yes).toUpperCase() + " " : context.getString(R.string.No).toUpperCase() + " ");
                holder.prepared.setBackgroundColor(trp.getPrepared() ? context.getResources().getColor(R.color.bg_green) : context.getResources().getColor(R.color.bg_red));

                holder.offsideTraps.setText(trp.getOffsideTrap() ? context.getString(R.string.Yes).toUpperCase() + " " : context.getString(R.string.No).toUpperCase() + " ");
                holder.offsideTraps.setBackgroundColor(trp.getOffsideTrap() ? context.getResources().getColor(R.color.bg_green) : context.getResources().getColor(R.color.bg_red));

                holder.cheating.setText(trp.getCheat() ? context.getString(R.string.Yes).toUpperCase() + " " : context.getString(R.string.No).toUpperCase() + " ");
                holder.cheating.setBackgroundColor(trp.getCheat() ? context.getResources().getColor(R.color.bg_green) : context.getResources().getColor(R.color.bg_red));

                // As with the marked player, a win bonus of 0 shows NO on red and any non-zero
                // amount shows YES on green.
                holder.winBonus.setText(trp.getWinMoney() == 0 ? context.getString(R.string.No).toUpperCase() + " " : context.getString(R.string.Yes).toUpperCase() + " ");
                if (trp.getWinMoney() == 0) holder.winBonus.setBackgroundColor(context.getResources().getColor(R.color.bg_red));
                else holder.winBonus.setBackgroundColor(context.getResources().getColor(R.color.bg_green));

                // Striping counts the header as a position, so with a header at 0 the first game
                // (position 1) gets the white_alpha_1 tint and the second stays transparent.
                if (position % 2 == 1) convertView.setBackgroundColor(context.getResources().getColor(R.color.white_alpha_1));
                else convertView.setBackgroundColor(Color.TRANSPARENT);
                break;

            case HEAD:
                // The HEAD payload is the logo base URL string, resolved to a full image URL and
                // loaded through the shared ImageLoader.
                holder.teamShield.setImageUrl(ImageUtil.getImageURL(1000, (String) getItem(position).object, 2, null, false), imageloader);
                break;
        }
        // Only position 0 gets top padding, which is normally the header.
        if (position == 0) convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
        return convertView;
    }

    /**
     * Play style codes run from 1 to 6, from very defensive to very offensive; for example 4 gives
     * the Normal string, while 0 or 7 gives "Unknown".
     */
    private String styleType(int value) {
        String string;
        switch (value) {
        case 1:
            string = context.getString(R.string.Very_defensive);
            break;
        case 2:
            string = context.getString(R.string.Defensive);
            break;
        case 3:
            string = context.getString(R.string.Cautious);
            break;
        case 4:
            string = context.getString(R.string.Normal);
            break;
        case 5:
            string = context.getString(R.string.Offensive);
            break;
        case 6:
            string = context.getString(R.string.Very_offensive);
            break;
        default:
            string = "Unknown";
        }

        return string;
    }

    /**
     * Offence codes run from 0 (varied) to 3 (long shots).
     */
    private String offenceType(int value) {
        String string;

        switch (value) {
        case 0:
            string = context.getString(R.string.Varied);
            break;

        case 1:
            string = context.getString(R.string.Through_plays);
            break;

        case 2:
            string = context.getString(R.string.Wing_plays);
            break;

        case 3:
            string = context.getString(R.string.Long_shots);
            break;
        default:
            string = "Unknown";
        }

        return string;
    }

    /**
     * Defence codes run from 0 to 2, and code 0 reuses the same Normal string as the other
     * helpers.
     */
    private String defenceType(int value) {
        String string;

        switch (value) {
        case 0:
            string = context.getString(R.string.Normal);
            break;

        case 1:
            string = context.getString(R.string.Tighten_the_wings);
            break;

        case 2:
            string = context.getString(R.string.Tighten_the_centre);
            break;
        default:
            string = "Unknown";
        }

        return string;

    }

    /**
     * Aggression codes run from 0 (careful) to 2, with 1 mapping to Normal.
     */
    private String aggresionType(int value) {

        String string;

        switch (value) {
        case 0:
            string = context.getString(R.string.Careful);
            break;

        case 1:
            string = context.getString(R.string.Normal);
            break;

        case 2:
            string = context.getString(R.string.Bruise);
            break;
        default:
            string = "Unknown";
        }

        return string;
    }

    /**
     * No item is enabled as a list entry, so taps reach only the child views that have their own
     * listeners, such as the score, the view button and the tactics toggle.
     */
    public boolean isEnabled(int position) {
        return false;
    }
}
