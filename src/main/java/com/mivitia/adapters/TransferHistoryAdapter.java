/*
 * Adapter for a list of transfer history rows: section heading rows and player rows for players
 * who left or arrived. Callers append rows one at a time with addItem, each tagged with a row type
 * and a payload object. getView inflates one of two layouts by type, caches its child views in a
 * ViewHolder kept as the row's tag, and binds the payload's fields into them. Whole rows are
 * disabled, so taps reach code only through the two click listeners given to the constructor and
 * attached to single cells. Each row's layout padding is saved at inflation so the first row's
 * extra top margin can be undone when that view is reused.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.components.ClipImageView;
import com.mivitia.models.transfer.history.BoughtPlayerList;
import com.mivitia.models.transfer.history.GonePlayerList;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class TransferHistoryAdapter extends BaseAdapter {
	
	/**
	 * Used for arriving-player rows: set on the player frame only when the player id is nonzero,
	 * and always on the date, age, position and skill cells.
	 */
	final View.OnClickListener mBoughtRowClickListener;
	/**
	 * Used for departed-player rows on the date, age, position and skill cells, but never on the
	 * player frame.
	 */
	final View.OnClickListener mGoneRowClickListener;
	/**
	 * These values are returned by getItemViewType, so they must stay within 0 to
	 * getViewTypeCount() - 1.
	 */
	public static final int TYPE_GONE_PLAYER = 0;
	public static final int TYPE_IN_PLAYER = 1;
	public static final int TYPE_HEAD = 2;
	private LayoutInflater mInflater;
	private ArrayList<Item> mItems = new ArrayList<Item>();
	Context context;
	ImageLoader imageloader;
	
	public TransferHistoryAdapter(Context context, ImageLoader imageloader, View.OnClickListener boughtRowClickListener, View.OnClickListener goneRowClickListener) {
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		this.imageloader = imageloader;
		mBoughtRowClickListener = boughtRowClickListener;
		mGoneRowClickListener = goneRowClickListener;
	}
	/**
	 * The payload must match the type: GonePlayerList for 0, BoughtPlayerList for 1 and String for
	 * 2, or the cast in getView throws. Each call refreshes the list at once, so adding many rows
	 * refreshes it many times.
	 */
	public void addItem(final int typeGonePlayer, final Object object) {
		mItems.add(new Item(typeGonePlayer,object));
		notifyDataSetChanged();
	}
	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).type;
	}
	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct row types, so the list only hands back a recycled view
		// of the same type and the holder fields needed for that type are present.
		return 3;
	}
	@Override
	public boolean isEnabled(int position) {
		// Disabling every row stops the list's own item click and selection handling.
		return false;
	}
	@Override
	public int getCount() {
		return mItems.size();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public com.mivitia.adapters.TransferHistoryAdapter.Item getItem(int position) {
		return mItems.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int rowType = getItemViewType(position);
		
		ViewHolder holder;
		
		// A view is built only when there is none to reuse; a reused view keeps the holder it was
		// given when it was inflated.
		if (convertView == null) {
			
			holder = new ViewHolder();
			
			switch (rowType) {
			case TYPE_GONE_PLAYER:
			// Both player row types share one layout and one set of holder fields.
			case TYPE_IN_PLAYER:
				convertView = mInflater.inflate(R.layout.tranfer_player_history_row, null);
				holder.player = (FrameLayout) convertView.findViewById(R.id.player);
				holder.playerFace = (NetworkImageView)convertView.findViewById(R.id.base);
				holder.name = (TextView) convertView.findViewById(R.id.transferNameRow);
				holder.date = (TextView) convertView.findViewById(R.id.transferDeadlineRow);
				holder.age = (TextView) convertView.findViewById(R.id.transferAgeRow);
				holder.pos= (TextView) convertView.findViewById(R.id.transferPosRow);
				holder.price=(TextView) convertView.findViewById(R.id.transferPriceRow);
				holder.skill = (ClipImageView) convertView.findViewById(R.id.transferSkillRow);
				break;
			case TYPE_HEAD:
				convertView = mInflater.inflate(R.layout.transfer_history_head, null);
				holder.headtext = (TextView) convertView.findViewById(R.id.head);
				break;
			}
			// Read before any setPadding call, so it keeps the layout's own padding for the
			// restore at the end of getView.
			holder.padding = new int[]{convertView.getPaddingLeft(), convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom()};
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		
		switch (rowType) {
		case TYPE_GONE_PLAYER:
			GonePlayerList gonePlayerRow = (GonePlayerList)getItem(position).object;
			// Stores the row model on the player frame's tag so it travels with the view.
			holder.player.setTag(gonePlayerRow);
			
			holder.playerFace.setDefaultImageResId(R.drawable.transfermug_def);
			holder.playerFace.setImageUrl(ImageUtil.getImageURL(1003,gonePlayerRow.getFaceImageUrl(), 0, 4, false), imageloader);
			
			// Shows the first initial, a dot and the upper-cased last name, e.g. Alex Stone
			// becomes "A.STONE".
			holder.name.setText(gonePlayerRow.getName().getFirstName().charAt(0)+"."+gonePlayerRow.getName().getLastName().toUpperCase());
			holder.date.setText(DateStringBuilder.getDateString(gonePlayerRow.getDeadline(),500, context));
			holder.date.setOnClickListener(mGoneRowClickListener);
			holder.age.setText(gonePlayerRow.getAge()+" ");
			holder.age.setOnClickListener(mGoneRowClickListener);
			holder.pos.setText(gonePlayerRow.getPrefPlayPosition().getShortName()+" ");
			holder.pos.setOnClickListener(mGoneRowClickListener);
			// The price cell shows the text for the transfer type; only type 2 shows an amount.
			holder.price.setText(gettransferTypeString(gonePlayerRow)+" ");
			// A missing skill is drawn as a clip of 0.
			if (gonePlayerRow.getSkill() != null) {
				holder.skill.setClip(gonePlayerRow.getSkill(), 24);
			}
			else {
				holder.skill.setClip(0, 24);
			}
			((View)holder.skill.getParent()).setOnClickListener(mGoneRowClickListener);
			
			break;
			
		case TYPE_IN_PLAYER:
			BoughtPlayerList playerRow = (BoughtPlayerList)getItem(position).object;
			
			holder.playerFace.setDefaultImageResId(R.drawable.transfermug_def);
			holder.playerFace.setImageUrl(ImageUtil.getImageURL(1003,playerRow.getFaceImageUrl(), 0, 4, false), imageloader);
			
			holder.player.setTag(playerRow);
			// A reused view may still carry the previous row's listeners, so both branches set
			// them. setOnClickListener(null) does not clear the clickable flag, hence the explicit
			// setClickable(false).
			if (playerRow.getPlayerId().intValue () != 0) {
				holder.player.setOnTouchListener(OnTouchUtils.btn);
				holder.player.setOnClickListener(mBoughtRowClickListener);
			} else {
				holder.player.setOnTouchListener(null);
				holder.player.setOnClickListener(null);
				holder.player.setClickable(false);
			}
			holder.name.setText(playerRow.getName().getFirstName().charAt(0)+"."+playerRow.getName().getLastName().toUpperCase());
			holder.date.setText(DateStringBuilder.getDateString(playerRow.getDeadline(),500, context));
			holder.date.setOnClickListener(mBoughtRowClickListener);
			holder.age.setText(playerRow.getAge()+" ");
			holder.age.setOnClickListener(mBoughtRowClickListener);
			holder.pos.setText(playerRow.getPrefPlayPosition().getShortName()+" ");
			holder.pos.setOnClickListener(mBoughtRowClickListener);
			// Transfer type 5 shows the upper-cased Youth string instead of a price.
			holder.price.setText(playerRow.getTransferType() == 5 ? context.getString(R.string.Youth).toUpperCase() : Utils.formatAmount(playerRow.getPrice()));
			holder.skill = (ClipImageView) convertView.findViewById(R.id.transferSkillRow);
			holder.skill.setClip(playerRow.getSkill(), 24);
			((View)holder.skill.getParent()).setOnClickListener(mBoughtRowClickListener);
			
			break;
			
		case TYPE_HEAD:
			
			// Heading rows carry their text directly as the payload.
			holder.headtext.setText((String)getItem(position).object);
			
			break;
			
		}
		
		// Only the first row gets the top-margin padding; other rows get back their layout padding.
		if (position == 0)
			convertView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.margin_top), 0, 0);
		else
			convertView.setPadding(holder.padding[0], holder.padding[1], holder.padding[2], holder.padding[3]);
		
		return convertView;
		
	}
	
	/**
	 * Only the fields for the row's own type are filled; padding is filled for every row.
	 */
	public static class ViewHolder {
		public TextView headtext;
		public FrameLayout player;
		public NetworkImageView playerFace;
		public TextView name;
		public TextView date;
		public TextView age;
		public TextView pos;
		public TextView price;
		public ClipImageView skill;
		public int[] padding;
		
		
	}
	
	/**
	 * Pairs a row type with the payload that getView casts according to that type.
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
	 * Maps a departed player's transfer type code to the price-cell text: 2 gives the formatted
	 * price, 3 to 5 give localized strings, the rest give fixed upper-case words, and an unknown
	 * code gives the fallback text. For example, code 4 returns the Sacked string.
	 */
	private String gettransferTypeString(GonePlayerList p){
		String transferType = "";
		switch (p.getTransferType()) {
		case 1:
			transferType = "BOUGHT";
			break;
		case 2:
			transferType = Utils.formatAmount(p.getPrice());
			break;
		case 3:
			transferType = context.getString(R.string.Quit);
			break;
		case 4:
			transferType = context.getString(R.string.Sacked);
			break;
		case 5:
			transferType = context.getString(R.string.Youth);
			break;
		case 6:
			transferType = "ONMARKET";
			break;
		case 7:
			transferType = "DIRECTOFFER";
			break;
		case 8:
			transferType = "DIED";
			break;
		case 9:
			transferType = "STARTER";
			break;
		default:
			transferType = "SOMTHING WEN'T WRONG";
			break;

		}
		return transferType;
	}
	
}
