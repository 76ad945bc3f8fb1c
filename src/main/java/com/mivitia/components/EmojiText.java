package com.mivitia.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mivitia.emojis.EmojiHandler;

/**
 * Chat input that shows the emoji tokens "{1}" to "{20}" as pictures while the user types. The
 * tokens stay in the text, so getText().toString() returns them for sending.
 */
public class EmojiText extends EditText {

	public EmojiText(Context context) {
		super(context);
	}

	public EmojiText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only spans change here, not the text, so this does not call itself again. The pictures are
	 * a little larger than the text.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (getText() != null) {
			EmojiHandler.addSmiles(getContext(), getText(), (int) (getTextSize() * 1.2f));
		}
	}
}
