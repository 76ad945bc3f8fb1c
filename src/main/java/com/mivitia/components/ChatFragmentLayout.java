/*
 * Routes the hardware back key to a ChatFragment before the input method can take it. Every other
 * key goes through normal pre-IME dispatch. The fragment reference is static, so all instances
 * share it: setChatFragment must run before a back key arrives, and onDestroy clears the
 * reference.
 */
package com.mivitia.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.mivitia.fragments.ChatFragment;

public class ChatFragmentLayout  extends FrameLayout {
    /**
     * Shared by every instance, so the most recent setChatFragment call wins.
     */
    private static ChatFragment chatFragment;
    public ChatFragmentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChatFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatFragmentLayout(Context context) {
        super(context);
    }

    public ChatFragmentLayout(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public static void setChatFragment(ChatFragment chatFragment) {
        ChatFragmentLayout.chatFragment = chatFragment;
    }
    public void onDestroy(){
        ChatFragmentLayout.chatFragment = null;
    }
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        boolean consumed = false;
        // Both the down and the up event of a back press are consumed so the IME never sees
        // either, but only the up event calls handleBackpress, so one press triggers it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) chatFragment.handleBackpress();
            consumed= true;

        } else {
            consumed =super.dispatchKeyEventPreIme(event);
        }
        return consumed;
    }
}
