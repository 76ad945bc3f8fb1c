package com.mivitia.emojis;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.mivitia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the chat's emoji tokens as pictures. The composer inserts "{1}" to "{20}" for the twenty
 * buttons of EmojisPopup; token n is drawn with R.drawable.emoticon_n. The text itself is left as
 * it is, so toString() still gives the tokens that are sent.
 */
public class EmojiHandler {

	private static final Pattern TOKEN = Pattern.compile("\\{(\\d{1,2})\\}");
	/**
	 * Index 0 holds the picture of token {1}.
	 */
	private static final int[] EMOJIS = { R.drawable.emoticon_1, R.drawable.emoticon_2, R.drawable.emoticon_3,
			R.drawable.emoticon_4, R.drawable.emoticon_5, R.drawable.emoticon_6, R.drawable.emoticon_7,
			R.drawable.emoticon_8, R.drawable.emoticon_9, R.drawable.emoticon_10, R.drawable.emoticon_11,
			R.drawable.emoticon_12, R.drawable.emoticon_13, R.drawable.emoticon_14, R.drawable.emoticon_15,
			R.drawable.emoticon_16, R.drawable.emoticon_17, R.drawable.emoticon_18, R.drawable.emoticon_19,
			R.drawable.emoticon_20 };
	/**
	 * Picture size in dp when no text size is known.
	 */
	private static final int DEFAULT_SIZE_DP = 20;

	public static Spannable getSmiledText(Context context, String text) {
		Spannable spannable = new SpannableString(text != null ? text : "");
		addSmiles(context, spannable, (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density));
		return spannable;
	}

	/**
	 * Replaces the emoji spans of spannable with new ones for the tokens it holds now. Tokens
	 * outside 1 to 20 stay as text.
	 */
	public static void addSmiles(Context context, Spannable spannable, int sizePx) {
		for (EmojiSpan span : spannable.getSpans(0, spannable.length(), EmojiSpan.class)) {
			spannable.removeSpan(span);
		}
		Matcher matcher = TOKEN.matcher(spannable);
		while (matcher.find()) {
			int number = Integer.parseInt(matcher.group(1));
			if (number >= 1 && number <= EMOJIS.length) {
				Drawable drawable = context.getResources().getDrawable(EMOJIS[number - 1]);
				drawable.setBounds(0, 0, sizePx, sizePx);
				spannable.setSpan(new EmojiSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * Own span type, so addSmiles removes only the spans it made.
	 */
	private static class EmojiSpan extends ImageSpan {
		EmojiSpan(Drawable drawable) {
			super(drawable, ImageSpan.ALIGN_BOTTOM);
		}
	}
}
