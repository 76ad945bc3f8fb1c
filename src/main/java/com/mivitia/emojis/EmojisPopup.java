package com.mivitia.emojis;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mivitia.R;

/**
 * Popup holding twenty emoji buttons, sized to match the soft keyboard and shown at the bottom of
 * rootView.
 */
public class EmojisPopup extends PopupWindow {
	View.OnClickListener onEmojiconClickedListener;
    /**
     * Pixel height used until a keyboard has been measured; both the default and the detection
     * threshold are 100.
     */
    private int keyBoardHeight = 100;
    /**
     * When true, showing is deferred until the next measurement finds the keyboard open.
     */
    private Boolean pendingOpen = false;
    private Boolean isOpened = false;
    Context mContext;
    View mView;
    View rootView;
	
	public EmojisPopup(View rootView, Context mContext) {
		super(mContext);
		
		this.mContext = mContext;
		this.rootView = rootView;
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.emoji_popup, null, false);
		setContentView(mView);
		// Asks for the soft keyboard to stay visible when this popup's window takes focus.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Measures how much of the root view is covered and uses that as the popup height. Example:
	 * root height 1920 and visible frame 0..1100 give 820 less the status bar height; if that is
	 * over 100, it becomes the height. The status bar height is taken off, so it does not count
	 * toward the difference.
	 */
	public void setSizeForSoftKeyboard() {
		Rect r = new Rect();
	    rootView.getWindowVisibleDisplayFrame(r);

	    int screenHeight = rootView.getRootView().getHeight();

	    // r.bottom is the position above soft keypad or device button. 
	    // if keypad is shown, the r.bottom is smaller than that before.
	    int heightDifference = screenHeight - (r.bottom - r.top);
	    int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        heightDifference -= mContext.getResources().getDimensionPixelSize(resourceId);
	    }
	    
	    // More than 100 pixels hidden is taken to be the soft keyboard.
	    if(heightDifference > 100) { 
	        keyBoardHeight = heightDifference;
	        setSize(LayoutParams.MATCH_PARENT, keyBoardHeight);
	        
	        isOpened = true;
            // A deferred show happens only once a real keyboard height is known, so the popup
            // never opens at the 100 px default this way.
            if (pendingOpen) {
                showAtBottom();
                pendingOpen = false;
            }
	    }
	    System.out.println("keyBoardHeight: " + keyBoardHeight);
	    // This runs even when no keyboard was found, so the popup keeps the last measured height,
	    // or 100.
	    setSize(LayoutParams.MATCH_PARENT, keyBoardHeight);
	}

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

	/**
	 * All twenty buttons share one listener, so it has to tell them apart by view id.
	 */
	public void setOnEmojiconClickedListener(View.OnClickListener onEmojiconClickedListener) {
        mView.findViewById(R.id.emoji_1).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_2).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_3).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_4).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_5).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_6).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_7).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_8).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_9).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_10).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_11).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_12).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_13).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_14).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_15).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_16).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_17).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_18).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_19).setOnClickListener(onEmojiconClickedListener);
        mView.findViewById(R.id.emoji_20).setOnClickListener(onEmojiconClickedListener);
    }
	
	/**
	 * PopupWindow applies new width and height on the next show or update().
	 */
	public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }
}
