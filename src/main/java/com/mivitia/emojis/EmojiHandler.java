package com.mivitia.emojis;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the chat's emoji tokens as pictures. The composer inserts "{1}" to "{20}" for the twenty
 * buttons of EmojisPopup; token n is drawn with the drawable named "emoticon_n". The text itself
 * is left as it is, so toString() still gives the tokens that are sent.
 */
public class EmojiHandler {

	private static final Pattern TOKEN = Pattern.compile("\\{(\\d{1,2})\\}");
	private static final int EMOJI_COUNT = 20;
	/**
	 * Picture size in dp when no text size is known.
	 */
	private static final int DEFAULT_SIZE_DP = 20;
	/**
	 * Drawable ids by token number, looked up once. 0 means the app has no drawable for it.
	 */
	private static final SparseIntArray sDrawableIds = new SparseIntArray();

	public static Spannable getSmiledText(Context context, String text) {
		Spannable spannable = new SpannableString(text != null ? text : "");
		addSmiles(context, spannable, (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density));
		return spannable;
	}

	/**
	 * Replaces the emoji spans of spannable with new ones for the tokens it holds now. Tokens
	 * outside 1 to 20, or without a drawable, stay as text.
	 */
	public static void addSmiles(Context context, Spannable spannable, int sizePx) {
		for (EmojiSpan span : spannable.getSpans(0, spannable.length(), EmojiSpan.class)) {
			spannable.removeSpan(span);
		}
		Matcher matcher = TOKEN.matcher(spannable);
		while (matcher.find()) {
			int number = Integer.parseInt(matcher.group(1));
			int resId = getDrawableId(context, number);
			if (resId != 0) {
				Drawable drawable = context.getResources().getDrawable(resId);
				drawable.setBounds(0, 0, sizePx, sizePx);
				spannable.setSpan(new EmojiSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	private static int getDrawableId(Context context, int number) {
		if (number < 1 || number > EMOJI_COUNT) {
			return 0;
		}
		synchronized (sDrawableIds) {
			int index = sDrawableIds.indexOfKey(number);
			if (index >= 0) {
				return sDrawableIds.valueAt(index);
			}
			int resId = context.getResources().getIdentifier("emoticon_" + number, "drawable", context.getPackageName());
			sDrawableIds.put(number, resId);
			return resId;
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
