/*
 * Image view that draws only a horizontal band of its image, sized by a target value over a
 * maximum, like a gauge bar. setClip stores both numbers and requests a redraw. onDraw chooses a
 * clipping formula by the view's resource id, clips the canvas and only then lets ImageView draw,
 * so the image appears only inside the clip. Most ids keep the part from the left edge to a
 * computed x; the negative form ids keep the part from a computed x to the right edge.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivitia.R;

public class ClipImageView extends ImageView {
	private static float ANIM_SPEED = 10f;
	private float mClip = -1f; 
	private int mClipTarget = 0;
	private int mMaxClip = 100;
	private final float EXTRA_SPACE = 1.2f;
	private final float EXTRA_FORM_SPACE = 1.6f;
	private final float START_FORM_SPACE = 4.3f;
	private final float END_FORM_SPACE = 2.0f;
	private boolean mAnimateClip = false;
	private long mLastDraw = SystemClock.elapsedRealtime();

	public ClipImageView(Context context) {
		super(context);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * maxClip must not be zero, because every onDraw branch divides by it and the default branch
	 * uses integer division.
	 */
	public void setClip(int clip, int maxClip) {
		if(getId() == R.id.skill){
		}
		mClipTarget  = clip;
		mMaxClip = maxClip;
		mLastDraw = SystemClock.elapsedRealtime();
		// mClip starts at -1, so the first setClip with a non-negative target always requests a
		// redraw.
		if (mClipTarget != mClip) {
			invalidate();
		}
	}
	
	public boolean ismAnimateClip() {
		return mAnimateClip;
	}

	public void setAnimateClip(boolean mAnimateClip) {
		this.mAnimateClip = mAnimateClip;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Proportional clip with fixed pixel corrections, and the checks add up. Width 200, max
		// 25, target 20 gives 160, then +1 for 18 or more, so the clip ends at 161. Target 5 gives
		// 40, minus 1 twice (it is both 5 or less and 8 or less), so 38.
		if(getId() == R.id.skill || getId() == R.id.new_skill || getId() == R.id.old_skill ||getId() == R.id.transferSkillRow || getId() == R.id.statsLeagueSkill|| getId() == R.id.est_skill|| getId() == R.id.con_skill|| getId() == R.id.manager_skill_team1|| getId() == R.id.manager_skill_team2|| getId() == R.id.skill_team1|| getId() == R.id.skill_team2){
			float width = getWidth();
			final float clipTarget = mClipTarget*width/mMaxClip;
			float result = clipTarget;
			if(mClipTarget <= 5)
				result= result-1f;
			if(mClipTarget <= 8)
				result= result-1f;
			if(mClipTarget >= 18)
				result = result+1f;
			canvas.clipRect(0, 0, result, getHeight());
		}else if(getId() == R.id.skill_small){
				float width = getWidth();
			float clipTarget = mClipTarget * width/mMaxClip;
				// Each threshold passed adds its own amount, so higher targets gain more. Width
				// 250, max 25, target 10 gives 100 + 1 + 2 + 2 = 105.
				if(mClipTarget >= 4)
					clipTarget = clipTarget+1f;
				if(mClipTarget >= 7)
					clipTarget = clipTarget+2f;
				if(mClipTarget >= 10)
					clipTarget = clipTarget+2f;
				if(mClipTarget >= 13)
					clipTarget = clipTarget+2f;
				if(mClipTarget >= 16)
					clipTarget = clipTarget+2f;

				if(mClipTarget >= 19)
					clipTarget = clipTarget+2f;
				if(mClipTarget >= 24)
					clipTarget = clipTarget+2f;
				canvas.clipRect(0, 0, clipTarget, getHeight());
		}
			else if(getId() == R.id.preformens_small){
			float width = getWidth();
			float clipTarget = mClipTarget * width/mMaxClip;
			// Corrections add up. Target 26 gets +1 for 18 or more, +1 for 24 or more, then -1 for
			// 26 or more, so a net +1.
			if(mClipTarget <=5)
				clipTarget = clipTarget-1f;
			if(mClipTarget <=11)
				clipTarget = clipTarget-1f;
			if(mClipTarget >=18)
				clipTarget = clipTarget+1f;
			if(mClipTarget >=24)
				clipTarget = clipTarget+1f;
			if(mClipTarget >=26)
				clipTarget = clipTarget-1f;

			canvas.clipRect(0, 0, clipTarget, getHeight());
		}
			else if(getId() == R.id.lastPreformnens){
				float width = getWidth();
				float clipTarget = mClipTarget * width/mMaxClip;
				// The same corrections as the previous branch, without the final step at 26.
				if(mClipTarget <=5)
					clipTarget = clipTarget-1f;
				if(mClipTarget <=11)
					clipTarget = clipTarget-1f;
				if(mClipTarget >=18)
					clipTarget = clipTarget+1f;
				if(mClipTarget >=24)
					clipTarget = clipTarget+1f;
				canvas.clipRect(0, 0, clipTarget, getHeight());
			}

		else if(getId() == R.id.form_level_positive
				|| getId() == R.id.form_level_average_positive
				|| getId() == R.id.form_level_positive1
				|| getId() == R.id.form_level_positive2){
			// Reserves EXTRA_FORM_SPACE per group of five units, then adds one gap per completed
			// group plus a fixed start offset. mMaxClip/5 and mClipTarget/5 are integer divisions,
			// so the group counts are truncated before Math.round runs. Width 100, max 25, target
			// 12: space = 100 - 5*1.6 = 92; 92*12/25 = 44.16; plus 2*1.6 and 4.3 gives 51.66.
			float space = (getWidth()-((mMaxClip/5)*EXTRA_FORM_SPACE));
			float space2 = (space*mClipTarget)/mMaxClip;
			space2 = space2+(Math.round(mClipTarget/5)*EXTRA_FORM_SPACE) + START_FORM_SPACE;
			canvas.clipRect(0, 0, space2, getHeight());
		}else if(getId() == R.id.form_level_negative
			|| getId() == R.id.form_level_average_negative
			|| getId() == R.id.form_level_negative1
			|| getId() == R.id.form_level_negative2){
			// The product and the division are integer arithmetic before conversion to float. The
			// kept region starts 2 pixels left of that point and runs to the right edge.
			float clip = (mClipTarget*getWidth()/mMaxClip);
			canvas.clipRect(clip-2, 0, getWidth(), getHeight());
		}else{
			// Integer arithmetic truncates. Target 3, width 100, max 7 gives 300/7 = 42.
			int clipTarget = mClipTarget*getWidth()/mMaxClip;
			canvas.clipRect(0, 0, clipTarget, getHeight());
		}
		super.onDraw(canvas);
	}
	
	private void update() {
			if (!mAnimateClip)
			mClip = mClipTarget;
		
		if (mClip != mClipTarget) {
			long thisTime = SystemClock.elapsedRealtime();
			long dt = thisTime - mLastDraw;
			mLastDraw = SystemClock.elapsedRealtime();
			int dir = mClip < mClipTarget ? 1 : -1;
			mClip += dir * dt * ANIM_SPEED / 1000f;
			
			if (dir == 1 && mClip > mClipTarget)
				mClip = mClipTarget;
			if (dir == -1 && mClip < mClipTarget)
				mClip = mClipTarget;
			invalidate();
		}
	}

	/**
	 * Unlike setClip, this changes the target without requesting a redraw, so the new value shows
	 * on the next draw.
	 */
	public void setClipTarget(int mClipTarget) {
		this.mClipTarget = mClipTarget;
	}
}
