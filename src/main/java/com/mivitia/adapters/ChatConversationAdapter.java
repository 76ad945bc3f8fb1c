/*
 * Backs a chat list with three row kinds: the user's own messages, other people's messages, and an
 * incoming row that pulses three balls in sequence. Older messages are prepended with addItemTop.
 * New ones are appended with addItemBottom, which first drops a trailing loading placeholder and
 * then skips a message equal to the current last one. A single Handler staggers the ball
 * animations, and selectedIndex is only stored and returned.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.emojis.EmojiHandler;
import com.mivitia.models.chat.Message;
import com.mivitia.utils.DateStringBuilder;

import java.util.ArrayList;

public class ChatConversationAdapter extends BaseAdapter {

	private final Handler handler = new Handler();
	
	Context context;

	ImageLoader imageloader;

	private ArrayList<Item> mItems;

	private LayoutInflater mInflater;

	public final static int TYPE_OWN_MESSAGE = 0;

	public final static int TYPE_FROM_MESSAGE = 1;

	public final static int TYPE_INCOMING = 2;
	
	int selectedIndex = 0;

	public ChatConversationAdapter(Context context, ImageLoader imageloader) {
		mItems = new ArrayList<ChatConversationAdapter.Item>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageloader = imageloader;
	}

	/**
	 * Index 0 is the top of the list, so prepending shifts every existing position down by one.
	 */
	public void addItemTop(int type, Message message) {
		mItems.add(0, new Item(type, message));
		notifyDataSetChanged();
	}

	public void addItemBottom(int type, Message message) {
		removeLoading();
		// Only the last item is compared, so an equal message further up the list is still added.
		if (!justAdded(message)) {
			mItems.add(getCount(), new Item(type, message));
			notifyDataSetChanged();
		}
	}
	
	private boolean justAdded(Message message) {
		// Relies on Message.equals; with an empty list nothing counts as a duplicate.
		return getCount() > 0 && mItems.get(getCount() - 1).message.equals(message);
	}
	
	/**
	 * The placeholder is recognised by message id -1, and only the last item is checked. The list
	 * is told of a removal.
	 */
	public void removeLoading() {
		if (!mItems.isEmpty()) {
			if (mItems.get(getCount() - 1).message.getId().equals(-1)) {
				mItems.remove(getCount() - 1);
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).type;
	}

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

	public class Item {
		public int type;

		public Message message;

		Item(int type, Message message) {
			this.type = type;
			this.message = message;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		int rowType = getItemViewType(position);

		final ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			switch (rowType) {
			case TYPE_OWN_MESSAGE:
				convertView = mInflater.inflate(R.layout.chat_own_message_frame_row, null);
				holder.message = (TextView) convertView.findViewById(R.id.message);
				break;
			case TYPE_FROM_MESSAGE:
				convertView = mInflater.inflate(R.layout.chat_message_frame_row, null);
				holder.message = (TextView) convertView.findViewById(R.id.message);
				break;
			case TYPE_INCOMING:
				convertView = mInflater.inflate(R.layout.chat_incoming_message_frame_row, null);
				holder.ball1 = (ImageView) convertView.findViewById(R.id.ball1);
				holder.ball2 = (ImageView) convertView.findViewById(R.id.ball2);
				holder.ball3 = (ImageView) convertView.findViewById(R.id.ball3);
				break;
			}
			// Looked up for every row type, so all three layouts must contain user_img and
			// name_date.
			holder.userNetworkImage = (NetworkImageView) convertView.findViewById(R.id.user_img);
			holder.name_date = (TextView) convertView.findViewById(R.id.name_date);
			// Uses the plain tag, one holder per view; the list reuses a view only within the same
			// type, so the cast matches.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		switch (rowType) {
		case TYPE_OWN_MESSAGE:
		case TYPE_FROM_MESSAGE:
			// Falls back to the username when the display name is null or empty.
			String name = null;
			if ((getItem(position).message.getAuthor().getDisplayName() != null) && !getItem(position).message.getAuthor().getDisplayName().isEmpty()) {
				name = getItem(position).message.getAuthor().getDisplayName();
			} else {
				name = getItem(position).message.getAuthor().getUsername();
			}
			holder.name_date.setText(name + " " + DateStringBuilder.getDateString(getItem(position).message.getCreated(), 502, context));
			holder.message.setText(EmojiHandler.getSmiledText(context, getItem(position).message.getContent()));
			break;
		case TYPE_INCOMING:
			String sname = null;
			if ((getItem(position).message.getAuthor().getDisplayName() != null) && !getItem(position).message.getAuthor().getDisplayName().isEmpty()) {
				sname = getItem(position).message.getAuthor().getDisplayName();
			} else {
				sname = getItem(position).message.getAuthor().getUsername();
			}
			holder.name_date.setText(sname + " " + DateStringBuilder.getDateString(getItem(position).message.getCreated(), 502, context));
			AnimationBuilder.alphaPulse(holder.ball1);
			// Hiding balls 2 and 3 first makes every bind restart the sequence. Ball 1 pulses at
			// once, ball 2 appears after 333 ms and ball 3 after 666 ms, all run on the Handler's
			// thread.
			holder.ball2.setVisibility(View.GONE);
			holder.ball3.setVisibility(View.GONE);
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					AnimationBuilder.alphaPulse(holder.ball2);
					holder.ball2.setVisibility(View.VISIBLE);
				}
			}, 333);
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					AnimationBuilder.alphaPulse(holder.ball3);
					holder.ball3.setVisibility(View.VISIBLE);
				}
			}, 666);
			break;
		}

		// Applied on every bind because recycled views keep the previous author's settings; the
		// default image shows until the avatar loads.
		holder.userNetworkImage.setRound(true);
		holder.userNetworkImage.setDefaultImageResId(R.drawable.def_round);
		holder.userNetworkImage.setImageUrl(getItem(position).message.getAuthor().getAvatar(), imageloader);

		return convertView;
	}
	
	public static class ViewHolder {

		NetworkImageView userNetworkImage;

		TextView message;

		TextView name_date;
		
		ImageView ball1;
		ImageView ball2;
		ImageView ball3;
	}
	
	/**
	 * Only stored; nothing in this adapter reads it apart from getSelectedIndex.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex=selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
