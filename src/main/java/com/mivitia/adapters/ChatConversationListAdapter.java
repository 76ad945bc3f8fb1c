/*
 * Backs a chat conversation list that shows one-to-one chats and group chats as two row layouts,
 * keeping one row highlighted as the active conversation. Callers fill the list through addItem,
 * and getView inflates and binds each row according to its stored type. Moving a conversation to
 * the top takes two calls. moveToTop finds the row and remembers the highlighted item, and
 * finalyMove reorders the list and recomputes selectedIndex. The split lets the caller act between
 * the lookup and the visible reorder. isEnabled reads ChatInterface's loading flag to block taps
 * on the active row while its conversation is still loading.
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
import com.mivitia.chat.ChatInterface;
import com.mivitia.emojis.EmojiHandler;
import com.mivitia.models.chat.Conversation;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.Utils;

import java.util.ArrayList;

public class ChatConversationListAdapter extends BaseAdapter
{   
	/**
	 * List order is display order: position N in the ListView is mItems.get(N), and getItemId
	 * returns that position, so ids change after a reorder.
	 */
	private ArrayList<Item> mItems = new ArrayList<Item>();
    private LayoutInflater mInflater;
    ImageLoader imageloader;
    Context context;
    
    /**
     * Index of the highlighted conversation. It starts at 0, so the first row added is active by
     * default, and getActiveConversation and moveToTop need it to be a valid index.
     */
    int selectedIndex = 0;
    /**
     * Pending move state shared by moveToTop and finalyMove; -1 and null mean no move is pending.
     */
    int moveIndex = -1;
    Item moveItem = null;
    /**
     * The item that was active before a move, used to find the active row's new index once the
     * list has been reordered.
     */
    Item savedItem;
    
    public final static int TYPE_USER = 0;
    public final static int TYPE_GROUP = 1;
    
    public ChatConversationListAdapter(Context context, ImageLoader imageLoader)
    {
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageloader = imageLoader;
    }

    /**
     * type is used directly as the view type, so it must be TYPE_USER or TYPE_GROUP to stay within
     * the two types declared by getViewTypeCount.
     */
    public void addItem(int type, Conversation conversation)
    {
        mItems.add(new Item(type, conversation));
        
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
    	// Matches the two type constants, 0 and 1, which the ListView requires to lie in the range
    	// from 0 to this count minus 1.
    	return 2;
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
    
    public class Item
    {        
        public  int  		type;    
        public  Conversation  conversation;

        Item(int type, Conversation conversation)
        {
            this.type = type;
            this.conversation   = conversation;
        }
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ViewHolder viewHolder;
		
		int type = getItemViewType(position);
		
		// Only a fresh row is inflated and has its holder filled. A recycled convertView comes
		// from a row of the same type, so its tagged holder already has the right fields set.
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			
			switch(type)
			{
    	    	case TYPE_USER:
    	    		
    	    		view = mInflater.inflate(R.layout.chat_conversation_personal_row, null);
    	    		
    	    		viewHolder.userNetworkImage = (NetworkImageView) view.findViewById(R.id.user_img);
    	    		viewHolder.userNotifications = (TextView) view.findViewById(R.id.notifications);
    	    		viewHolder.userName = (TextView) view.findViewById(R.id.username);
    	    		viewHolder.userMessage = (TextView) view.findViewById(R.id.message);
    	    		viewHolder.userDate = (TextView) view.findViewById(R.id.date);
    	    		viewHolder.online = (ImageView) view.findViewById(R.id.online);
    	    		
    	    		break;
    	    	case TYPE_GROUP:
    	    		
    	    		view = mInflater.inflate(R.layout.chat_conversation_league_row, null);
    	    		
    	    		viewHolder.groupName = (TextView) view.findViewById(R.id.groupname);
    	    		viewHolder.groupMessage = (TextView) view.findViewById(R.id.message);
    	    		viewHolder.groupDate = (TextView) view.findViewById(R.id.date);
    	    		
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
			case TYPE_USER:
				
				Conversation conversationUser = getItem(position).conversation;
				
				viewHolder.userNetworkImage.setRound(true);
				viewHolder.userNetworkImage.setDefaultImageResId(R.drawable.def_round);
				viewHolder.userNetworkImage.setImageUrl(conversationUser.getUser().getAvatar(), imageloader);
				
				// Unread count is optional: null or 0 hides the badge, and a value such as 3 shows
				// "3". The else branch is needed so that a recycled row does not keep an old
				// badge.
				if(conversationUser.getUnreadMessages() != null && conversationUser.getUnreadMessages() > 0)
				{
					viewHolder.userNotifications.setText(String.valueOf(conversationUser.getUnreadMessages()));
					viewHolder.userNotifications.setVisibility(View.VISIBLE);
				}
				else
				{
					viewHolder.userNotifications.setVisibility(View.GONE);
				}
				
				// Falls back to the username when the display name is null or an empty string.
				viewHolder.userName.setText(conversationUser.getUser().getDisplayName() == null || conversationUser.getUser().getDisplayName().isEmpty() ? conversationUser.getUser().getUsername() : conversationUser.getUser().getDisplayName());
				
				// With no last message, the preview and the date are set to empty strings so that
				// a recycled row does not show another conversation's text.
				viewHolder.userMessage.setText(conversationUser.getMessage() != null ? EmojiHandler.getSmiledText(context, conversationUser.getMessage().getContent()) : "");
				viewHolder.userDate.setText(conversationUser.getMessage() != null ? DateStringBuilder.getDateString(conversationUser.getMessage().getCreated(), 502, context) : "");
				
				if(conversationUser.getUser().getOnline())
					viewHolder.online.setVisibility(View.VISIBLE);
				else
					viewHolder.online.setVisibility(View.GONE);
				
				break;
			case TYPE_GROUP:
				
				Conversation conversationGroup = getItem(position).conversation;
				
				viewHolder.groupName.setText(conversationGroup.getGroup().getName() + " ");
				viewHolder.groupMessage.setText(conversationGroup.getMessage() != null ? EmojiHandler.getSmiledText(context, conversationGroup.getMessage().getContent()) : "");
				viewHolder.groupDate.setText(conversationGroup.getMessage() != null ? DateStringBuilder.getDateString(conversationGroup.getMessage().getCreated(), 502, context) : "");
				
				break;
		}
		
		// Every branch sets a background because rows are recycled. Without the reset, a row that
		// was once active would keep the highlight. Inactive user rows get no drawable, and
		// inactive group rows get a solid colour.
		if(position == selectedIndex)
		{
			Utils.setBackgroundDrawableOnView(view, context.getResources().getDrawable(R.drawable.active_conversation_bg));
		}
		else if(type == TYPE_USER)
		{
			Utils.setBackgroundDrawableOnView(view, null);
		}
		else if(type == TYPE_GROUP)
		{
			view.setBackgroundColor(context.getResources().getColor(R.color.table_line_backgound_odd));
		}
		
		
		if(position == 0)
		{
			view.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.i10dp), 0, context.getResources().getDimensionPixelSize(R.dimen.i10dp));
		}
		else
		{
			view.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.i10dp), 0, context.getResources().getDimensionPixelSize(R.dimen.i10dp));
		}
		
		return view;

	}
	
	public static class ViewHolder
	{
		// Used by USER
		NetworkImageView userNetworkImage;
		TextView userNotifications;
		TextView userName;
		TextView userMessage;
		TextView userDate;
		ImageView online;
		
		// Used by GROUP
		TextView groupName;
		TextView groupMessage;
		TextView groupDate;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		// While a conversation is loading, only the active row is disabled, so tapping it again
		// cannot start a second load. All other rows stay enabled.
		if(position == selectedIndex && ChatInterface.isLoadingConversation())
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Finds the conversation's row without moving it and returns its index. Group conversations
	 * match by group id and others by user id. If nothing matches, moveIndex keeps the value it
	 * had before this call.
	 */
	public int moveToTop(Conversation clickedConversation)
	{
		int index = 0;
		
		for(Item item : mItems)
		{
			Conversation conversation = item.conversation;
			
			if(clickedConversation.getGroup() != null)
			{
				if(conversation.getGroup() != null && clickedConversation.getGroup().getId().equals(conversation.getGroup().getId()))
				{
					moveIndex = index;
					moveItem = item;
					
					break;
				}
			}
			else
			{
				if(clickedConversation.getUser() != null && conversation.getUser() != null && clickedConversation.getUser().getId().equals(conversation.getUser().getId()))
				{
					moveIndex = index;
					moveItem = item;
					
					break;
				}
			}
			
			index++;
		}
		
		// Throws if selectedIndex is outside the list, so the list must hold at least one item
		// when this is called.
		savedItem = getItem(selectedIndex);

		// The item is not moved yet; finalyMove() does that.
		
		return moveIndex;
	}
	
	/**
	 * Applies the move recorded by moveToTop. An index of 0 means the row is already at the top,
	 * so nothing changes. Example: items [A,B,C] with A active and C moved: C is removed from
	 * index 2 and inserted at 0, giving [C,A,B], and selectedIndex becomes indexOf(A) = 1.
	 */
	public void finalyMove()
	{
		if(moveIndex > 0 && moveItem != null)
		{
			mItems.remove(moveIndex);
			mItems.add(0, moveItem);
			notifyDataSetChanged();
			
			moveIndex = -1;
			moveItem = null;
			
			// Recomputed after the reorder so that the highlight follows the conversation that was
			// active rather than staying at the old position.
			selectedIndex = mItems.indexOf(savedItem);
		}
	}
	
	public void setSelectedIndex(int index)
	{
		selectedIndex = index;
		
		notifyDataSetChanged();
	}
	
	public int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	/**
	 * Throws if the list is empty or selectedIndex is out of range.
	 */
	public Conversation getActiveConversation()
	{
		return getItem(getSelectedIndex()).conversation;
	}
}
