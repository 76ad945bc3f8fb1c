/*
 * Feeds a betting-round list with three row kinds: a header with the round, pot and a countdown
 * clock, one row per Game that either offers or shows the three outcome choices, and a footer with
 * the place-bet button. Callers append rows with addItem, tagging each with a type constant and
 * its payload, and set the betting mode with setBetable before the views are bound. onRowListener,
 * handed out by getOnRowListener, recounts the Game rows that carry a pick. Once every Game row
 * has one, it sets mSendEnabled so the footer can turn its button on. Clicks are not handled here:
 * the constructor's two listeners are attached to the row buttons and to the footer button.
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
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.CountDownClock;
import com.mivitia.listners.OnRowListener;
import com.mivitia.models.bet.Game;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class BetRoundAdapter extends BaseAdapter {
	
	Context context;
	
	ImageLoader imageloader;

	private ArrayList<Item> mItems;

	private LayoutInflater mInflater;
	
	public final static int TYPE_ROUND_HEAD = 0;
	
	public final static int TYPE_ROUND_ROW = 1;
	
	public final static int TYPE_ROUND_FOTER = 2;
	
	/**
	 * Becomes true only through onRowListener and is never reset in this class; the footer looks
	 * at it only while mBetable is true.
	 */
	private Boolean mSendEnabled = false;
	
	/**
	 * Chooses, for every Game row and for the footer, between the betting view (outcome buttons,
	 * live footer button) and the result view (percent split with the user's own pick
	 * highlighted).
	 */
	private Boolean mBetable = false;
	
	private final View.OnClickListener mSendBet;
	
	private final View.OnClickListener mRowCklickLisner;
	
	/**
	 * Total bet count used as the divisor for each outcome's percentage; getView replaces 0 with 1
	 * before dividing.
	 */
	private Integer mBetCount;

	/**
	 * Created once, on the first bind of a header whose clock is shown, and kept for the adapter's
	 * life so later rebinds do not start a second clock.
	 */
	private CountDownClock mCountDown;
	
	public final OnRowListener onRowListener = new OnRowListener() {

		@Override
		public void onRowSet() {
			// Only items of type 1 (TYPE_ROUND_ROW) are counted, and a Game whose getYourBet is
			// anything but 0 counts as set. With no Game rows both counts stay 0, so sending is
			// enabled at once.
			int rows = 0;
			int rowsSet = 0;
			for (Item item : mItems) {
				if (item.type == 1) {
					Game game = (Game) item.object;
					if (!game.getYourBet().equals(0)) {
						rowsSet++;
					}
					rows++;
				}
			}
			System.out.println("rows: " + rows + " rowsSet: " + rowsSet);
			if (rows <= rowsSet) {
				mSendEnabled = true;
				notifyDataSetChanged();
			}
		}
	};
	
	public BetRoundAdapter(Context context, ImageLoader imageloader, Integer betCount , View.OnClickListener rowClickLisner ,View.OnClickListener sendBet) {
		mItems = new ArrayList<Item>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageloader = imageloader;
		mBetCount = betCount;
		mRowCklickLisner = rowClickLisner;
		mSendBet = sendBet;
	}

	/**
	 * Every call triggers notifyDataSetChanged, so adding n rows refreshes the list n times. The
	 * type must be one of the three constants, because getViewTypeCount reports 3 and getView
	 * switches on it.
	 */
	public void addItem(int type, Object object) {
		mItems.add(new Item(type, object));
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).type;
	}
	
	/**
	 * No row is selectable as a whole; all interaction goes through the listeners attached to
	 * child views.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Item getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int rowType = getItemViewType(position);

		ViewHolder holder;
		
		// A fresh view is inflated only when nothing is recycled. The list recycles a view only
		// into a row of the same type, so the holder read back under tag_0 has the fields that
		// rowType needs.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (rowType) {
			case TYPE_ROUND_ROW:
				convertView = mInflater.inflate(R.layout.bet_round_row, null);
				holder.infoBtnRow = (ImageView) convertView.findViewById(R.id.infoBtn);
				holder.homeBtnRow = convertView.findViewById(R.id.homeBtn);
				holder.homeTeamShieldRow = (NetworkImageView) convertView.findViewById(R.id.homeTeamShield);
				holder.homeTeamNameRow = (TextView) convertView.findViewById(R.id.homeTeamName);
				holder.awayBtnRow = convertView.findViewById(R.id.awayBtn);
				holder.awayTeamShieldRow = (NetworkImageView) convertView.findViewById(R.id.awayTeamShield);
				holder.awayTeamNameRow = (TextView) convertView.findViewById(R.id.awayTeamName);
				holder.betLinRow = (ViewGroup) convertView.findViewById(R.id.betLin);
				holder.oneBtnRow = (TextView) convertView.findViewById(R.id.oneBtn);
				holder.xBtnRow = (TextView) convertView.findViewById(R.id.xBtn);
				holder.twoBtnRow = (TextView) convertView.findViewById(R.id.twoBtn);
				holder.oneDataRow = (ViewGroup) convertView.findViewById(R.id.oneData);
				holder.xDataRow = (ViewGroup) convertView.findViewById(R.id.xData);
				holder.twoDataRow = (ViewGroup) convertView.findViewById(R.id.twoData);
				holder.oneDataTxtRow = (TextView) convertView.findViewById(R.id.oneDataTxt);
				holder.xDataTxtRow = (TextView) convertView.findViewById(R.id.xDataTxt);
				holder.twoDataTxtRow = (TextView) convertView.findViewById(R.id.twoDataTxt);
				holder.onePreRow = (TextView) convertView.findViewById(R.id.onePre);
				holder.xPreRow = (TextView) convertView.findViewById(R.id.xPre);
				holder.twoPreRow = (TextView) convertView.findViewById(R.id.twoPre);
				break;
			case TYPE_ROUND_HEAD:
				convertView = mInflater.inflate(R.layout.bet_round_header, null);
				holder.betRoundHead = (TextView) convertView.findViewById(R.id.betRoundHead);
				holder.potHead = (TextView) convertView.findViewById(R.id.pot);
				holder.clockLinHead = (ViewGroup) convertView.findViewById(R.id.clockLin);
				holder.daysHead = (TextView) convertView.findViewById(R.id.days);
				holder.hrsHead = (TextView) convertView.findViewById(R.id.hrs);
				holder.minHead = (TextView) convertView.findViewById(R.id.min);
				holder.secHead = (TextView) convertView.findViewById(R.id.sec);
				break;
			case TYPE_ROUND_FOTER:
				convertView = mInflater.inflate(R.layout.bet_round_fotter, null);
				holder.placeBetFot = (ViewGroup) convertView.findViewById(R.id.placeBetBtn);
				holder.placeBetTxtFot = (TextView) convertView.findViewById(R.id.placeBetTxt);
				holder.betPriceFot = (TextView) convertView.findViewById(R.id.betPrice);
				holder.roofFot = (TextView) convertView.findViewById(R.id.roof);
				holder.stop_dateFot = (TextView) convertView.findViewById(R.id.stop_date);
				holder.potFot = (TextView) convertView.findViewById(R.id.pot);				
				holder.econPlaceBetFot = convertView.findViewById(R.id.econPlaceBet);
				break;
			}
			assert convertView != null;
			// The holder is stored under a resource-id key, which leaves tag_1 free for the row's
			// Game.
			convertView.setTag(R.integer.tag_0, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.integer.tag_0);
		} 
		switch (rowType) {
		case TYPE_ROUND_ROW:
			
			final Game game = (Game) getItem(position).object;
			// Attaches the bound Game to the row view under tag_1, replacing the previous one when
			// the view is recycled.
			convertView.setTag(R.integer.tag_1, game);
			
			holder.infoBtnRow.setOnClickListener(mRowCklickLisner);
			holder.infoBtnRow.setOnTouchListener(OnTouchUtils.btn);
			holder.homeBtnRow.setOnClickListener(mRowCklickLisner);
			holder.homeBtnRow.setOnTouchListener(OnTouchUtils.btn);
			holder.homeTeamShieldRow.setImageUrl(ImageUtil.getImageURL( 1000, game.getHomeTeam().getLogoBaseUrl(), 0, null, false), imageloader);
			holder.homeTeamNameRow.setText(game.getHomeTeam().getName()+" ");
			
			holder.awayBtnRow.setOnTouchListener(OnTouchUtils.btn);
			holder.awayBtnRow.setOnClickListener(mRowCklickLisner);
			holder.awayTeamShieldRow.setImageUrl(ImageUtil.getImageURL( 1000, game.getAwayTeam().getLogoBaseUrl(), 0, null, false), imageloader);
			holder.awayTeamNameRow.setText(game.getAwayTeam().getName()+" ");
			
			// Both branches set all six visibilities, because a recycled row may arrive from the
			// other mode.
			if (mBetable) {
				holder.oneBtnRow.setVisibility(View.VISIBLE);
				holder.xBtnRow.setVisibility(View.VISIBLE);
				holder.twoBtnRow.setVisibility(View.VISIBLE);
				holder.oneDataRow.setVisibility(View.GONE);
				holder.xDataRow.setVisibility(View.GONE);
				holder.twoDataRow.setVisibility(View.GONE);
				
				holder.oneBtnRow.setOnTouchListener(OnTouchUtils.btn);
				holder.oneBtnRow.setOnClickListener(mRowCklickLisner);
				holder.xBtnRow.setOnTouchListener(OnTouchUtils.btn);
				holder.xBtnRow.setOnClickListener(mRowCklickLisner);
				holder.twoBtnRow.setOnTouchListener(OnTouchUtils.btn);
				holder.twoBtnRow.setOnClickListener(mRowCklickLisner);
			} else {
				holder.oneBtnRow.setVisibility(View.GONE);
				holder.xBtnRow.setVisibility(View.GONE);
				holder.twoBtnRow.setVisibility(View.GONE);
				holder.oneDataRow.setVisibility(View.VISIBLE);
				holder.xDataRow.setVisibility(View.VISIBLE);
				holder.twoDataRow.setVisibility(View.VISIBLE);
				// Avoids dividing by zero; the replacement value is kept in the field.
				if (mBetCount == 0) {
					mBetCount = 1;
				}
				// Integer percentage, truncated toward zero: 3 home bets out of 8 gives 300 / 8 =
				// 37, shown as "37%". Because of the truncation, the three values need not add up
				// to 100.
				holder.onePreRow.setText(((game.getTotalBets().getHome() * 100) / mBetCount) + "%");
				holder.xPreRow.setText(((game.getTotalBets().getDraw() * 100) / mBetCount) + "%");
				holder.twoPreRow.setText(((game.getTotalBets().getAway() * 100) / mBetCount) + "%");
				// All three labels are dimmed first, then the one matching getYourBet (1 first
				// column, 2 middle, 3 last) is restored to full opacity. A pick of 0 or any other
				// value leaves all three dimmed.
				Utils.setAlphaOnView(holder.oneDataTxtRow, 0.5f);
				Utils.setAlphaOnView(holder.xDataTxtRow, 0.5f);
				Utils.setAlphaOnView(holder.twoDataTxtRow, 0.5f);
				
				switch (game.getYourBet()) {
				case 1:
					Utils.setAlphaOnView(holder.oneDataTxtRow, 1f);
					break;
				case 2:
					Utils.setAlphaOnView(holder.xDataTxtRow, 1f);
					break;
				case 3:
					Utils.setAlphaOnView(holder.twoDataTxtRow, 1f);
					break;
				default:
					break;
				}
				
				
			}
			
			// Stripes alternate by absolute list position, which counts the header row too.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_light));
			} else {
				convertView.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
			}
			
			break;
		case TYPE_ROUND_HEAD:
			// The header payload is an Object[]. Index 0 is an Integer fed to the Bet_round_d
			// format, 2 a String deadline, 3 an Integer pot, and 4 a Boolean that hides the clock
			// when true; index 1 is not read here.
			final Object[] headObjects = (Object[]) getItem(position).object;
			holder.betRoundHead.setText((String.format(context.getString(R.string.Bet_round_d), ((Integer)headObjects[0]))).toUpperCase()+" ");
			holder.potHead.setText(Utils.formatAmount(((Integer)headObjects[3])) + " ");
			if ((Boolean)headObjects[4]) {
				holder.clockLinHead.setVisibility(View.GONE);
			} else {
				holder.clockLinHead.setVisibility(View.VISIBLE);
				if (mCountDown == null) {
					// The four entries are read as days, hours, minutes and seconds and summed
					// into milliseconds: {1, 2, 3, 4} gives 86,400,000 + 7,200,000 + 180,000 +
					// 4,000 = 93,784,000 ms.
					long[] timeLeftArray = DeadlineUtils.getTimeLeftArray((String)headObjects[2]);
					long timeLeft = timeLeftArray[0]*24*60*60*1000+
							timeLeftArray[1]*60*60*1000+
							timeLeftArray[2]*60*1000+
							timeLeftArray[3]*1000;
					mCountDown = new CountDownClock(timeLeft, holder.daysHead, holder.hrsHead, holder.minHead, holder.secHead);
					mCountDown.start();
					holder.daysHead = (TextView) convertView.findViewById(R.id.days);
					holder.hrsHead = (TextView) convertView.findViewById(R.id.hrs);
					holder.minHead = (TextView) convertView.findViewById(R.id.min);
					holder.secHead = (TextView) convertView.findViewById(R.id.sec);
				}
			}
			
			break;
		case TYPE_ROUND_FOTER:
			// The footer payload holds the Integer bet price at index 0, values shown as plain
			// text at 1 to 3, and at 4 a Boolean marking the round as old.
			final Object[] feetObjects = (Object[]) getItem(position).object;
			if (mBetable) {
				holder.placeBetFot.setVisibility(View.VISIBLE);
				// Only when every Game row holds a pick does the button depend on funds. A price
				// above the user's team econ leaves it dimmed at 0.5 with no listeners; otherwise
				// it gets mSendBet at full opacity.
				if (mSendEnabled) {
					if (((Integer)feetObjects[0]) > MainActivity.getUser_2().getTeamEcon()) {
						holder.placeBetFot.setOnClickListener(null);
						holder.placeBetFot.setOnTouchListener(null);
						Utils.setAlphaOnView(holder.placeBetFot, 0.5f);
						Utils.setBackgroundDrawableOnView(holder.placeBetFot, context.getResources().getDrawable(R.drawable.standard_button_background));
						holder.placeBetTxtFot.setText("not enough econs");
						holder.betPriceFot.setVisibility(View.VISIBLE);
						holder.betPriceFot.setText(Utils.formatAmount(((Integer)feetObjects[0])) + " ");
						holder.econPlaceBetFot.setVisibility(View.VISIBLE);
					} else {
						holder.placeBetFot.setOnClickListener(mSendBet);
						holder.placeBetFot.setOnTouchListener(OnTouchUtils.btn);
						Utils.setAlphaOnView(holder.placeBetFot, 1.0f);
						Utils.setBackgroundDrawableOnView(holder.placeBetFot, context.getResources().getDrawable(R.drawable.standard_button_background));
					}
				} else {
					// Not all picks are made yet, so the button stays inert at 0.8 opacity with a
					// different background.
					holder.placeBetFot.setOnClickListener(null);
					holder.placeBetFot.setOnTouchListener(null);
					Utils.setAlphaOnView(holder.placeBetFot, 0.8f);
					Utils.setBackgroundDrawableOnView(holder.placeBetFot, context.getResources().getDrawable(R.drawable.squad_lineup_row_background));
				}
				// The price and econ icon are shown in every betable case.
				holder.betPriceFot.setVisibility(View.VISIBLE);
				holder.betPriceFot.setText(Utils.formatAmount(((Integer)feetObjects[0])) + " ");
				holder.econPlaceBetFot.setVisibility(View.VISIBLE);
			} else {
				// Not betable: the button loses its listeners and background, and index 4 then
				// chooses between the old-round label and the placed-bet summary.
				holder.placeBetFot.setOnClickListener(null);
				holder.placeBetFot.setOnTouchListener(null);
				Utils.setBackgroundDrawableOnView(holder.placeBetFot, null);
				holder.betPriceFot.setVisibility(View.GONE);
				
				if ((Boolean)feetObjects[4]) {
					holder.placeBetTxtFot.setText(" OLD ROUND! ");
					holder.econPlaceBetFot.setVisibility(View.GONE);
				} else {
					Utils.setAlphaOnView(holder.placeBetFot, 0.5f);
					Utils.setBackgroundDrawableOnView(holder.placeBetFot, context.getResources().getDrawable(R.drawable.standard_button_background));
					holder.placeBetTxtFot.setText(context.getString(R.string.You_have_placed_a_bet));
					holder.betPriceFot.setVisibility(View.VISIBLE);
					holder.betPriceFot.setText(Utils.formatAmount(((Integer)feetObjects[0])) + " ");
					holder.econPlaceBetFot.setVisibility(View.VISIBLE);
				}
			}
			// These three fields are written in every footer state; they are joined into strings,
			// so any object type is accepted.
			holder.roofFot.setText(feetObjects[1] + " ");
			holder.stop_dateFot.setText(feetObjects[2] + " ");
			holder.potFot.setText(feetObjects[3] + " ");
			break;
		}
		
		// Only the first row gets the top margin, applied as padding.
		if (position == 0) {
			convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
		}
		
		return convertView;
	}
	
	public OnRowListener getOnRowListener() {
		return onRowListener;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the new mode shows only on the next bind; set it
	 * before adding rows or refresh afterwards.
	 */
	public void setBetable(Boolean betable) {
		mBetable = betable;
	}

	/**
	 * Pairs a row type constant with its payload: a Game for match rows, an Object[] for the
	 * header and footer.
	 */
	class Item {
		int type;
		Object object;

		Item(int type, Object object) {
			this.type = type;
			this.object = object;
		}
	}

	/**
	 * Caches the child views of all three layouts in one class; only the fields for the inflated
	 * type are filled, and the others stay null.
	 */
	private static class ViewHolder {

		public TextView betRoundHead;

		public TextView potHead;

		public ViewGroup clockLinHead;

		public TextView daysHead;

		public TextView hrsHead;

		public TextView minHead;

		public TextView secHead;

		public ImageView infoBtnRow;

		public NetworkImageView homeTeamShieldRow;

		public TextView homeTeamNameRow;

		public View homeBtnRow;

		public TextView awayTeamNameRow;

		public NetworkImageView awayTeamShieldRow;

		public View awayBtnRow;

		public TextView oneBtnRow;

		public TextView xBtnRow;

		public TextView twoBtnRow;
		
		public ViewGroup betLinRow;

		public TextView onePreRow;

		public TextView xPreRow;

		public TextView twoPreRow;

		public ViewGroup oneDataRow;

		public ViewGroup xDataRow;

		public ViewGroup twoDataRow;
		
		public TextView oneDataTxtRow;

		public TextView xDataTxtRow;

		public TextView twoDataTxtRow;

		public ViewGroup placeBetFot;

		public TextView placeBetTxtFot;

		public TextView betPriceFot;

		public TextView roofFot;

		public TextView stop_dateFot;

		public TextView potFot;
		
		public View econPlaceBetFot;
	}

}
