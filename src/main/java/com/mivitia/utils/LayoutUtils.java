/*
 * View helpers for finding a view's top offset inside an ancestor, printing a view's chain of
 * parents, setting padding from dimension resources, and swapping two views' positions.
 */
package com.mivitia.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class LayoutUtils {

	/**
	 * Adds up getTop at each level until the given parent is reached. Example: top 10 inside a
	 * group whose top is 40 in parent gives 50. parent must be an ancestor, and every level
	 * between must be a ViewGroup for the cast.
	 */
	public static int getTopRelative(View view, ViewGroup parent)
	{
		return view.getParent() == parent
				? view.getTop()
				: getTopRelative((ViewGroup) view.getParent(), parent) + view.getTop();
	}

	/**
	 * Walks upward, adding one leading space per level, and stops at the first parent that is not
	 * a View.
	 */
	public static void dumpViewHierarcy(View view, String indent)
	{
		System.out.println(indent + view.getClass().getSimpleName() + ", tag: " + view.getTag());
		if (view.getParent() != null && view.getParent() instanceof View)
		{
			dumpViewHierarcy(((View)view.getParent()), " " + indent);
		}
	}

	/**
	 * The arguments are dimension resource IDs, not pixels. 0 means no padding on that side, and
	 * any other ID is converted to pixels.
	 */
	public static void setDipsPadding(View view, int left, int top, int right, int bottom)
	{
		Resources r = view.getResources();
		left = left == 0 ? 0 : r.getDimensionPixelSize(left);
		top = top == 0 ? 0 : r.getDimensionPixelSize(top);
		right = right == 0 ? 0 : r.getDimensionPixelSize(right);
		bottom = bottom == 0 ? 0 : r.getDimensionPixelSize(bottom);
		view.setPadding(left, top, right, bottom);
	}

	// Swaps the positions of two views within their parents
	public static void switchViews(View view1, View view2){

		ViewGroup parent1 = ((ViewGroup)view1.getParent());
		ViewGroup parent2 = ((ViewGroup)view2.getParent());

		int index1 = -1;
		// Both views must sit in ViewGroup parents. The index stays -1 when the view is not found,
		// and then nothing is swapped.
		for (int i = 0; i < parent1.getChildCount(); i++) {
			if (parent1.getChildAt(i) == view1){
				index1 = i;
				break;
			}
		}
		int index2 = -1;
		for (int i = 0; i < parent2.getChildCount(); i++) {
			if (parent2.getChildAt(i) == view2){
				index2 = i;
				break;
			}
		}

		if(index1 != -1 && index2 != -1){
			// Each view goes into the other's old index. Example in one parent [v1, a, v2]: remove
			// v2 and insert it at 0 to get [v2, v1, a], then remove v1 and insert it at 2 to get
			// [v2, a, v1].
			if(index1 < index2){
				parent2.removeView(view2);
				parent1.addView(view2, index1);
				parent1.removeView(view1);
				parent2.addView(view1, index2);
			} else {
				parent1.removeView(view1);
				parent2.addView(view1, index2);
				parent2.removeView(view2);
				parent1.addView(view2, index1);
			}
		}
	}
}
