/*
 * A loading view built from two images: a shadow centred in the view and a ball placed directly
 * above it, each running its own animation loaded from resources. Every constructor creates both
 * images and loads both animations, then calls init. init adds the views with their layout rules
 * and starts both animations at once, and start replays only the ball's.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivitia.R;

public class LoadingIndicatorBig extends RelativeLayout {
    
    private final ImageView mBall;
    
    private final ImageView mShadow;
    
    private Paint mPaint;

    private final Animation mBallAnimation;

    private final Animation mShadowAnimation;
    
    /**
     * The three constructors repeat the same setup because the images and animations are final
     * fields, which Java lets only constructors assign, so init cannot create them.
     */
    public LoadingIndicatorBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        mBall = new ImageView(context);
        mShadow = new ImageView(context);
        mBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball);
        mShadowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball_shadow);
        
        init();
    }

    public LoadingIndicatorBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        mBall = new ImageView(context);
        mShadow = new ImageView(context);
        mBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball);
        mShadowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball_shadow);
        
        init();
    }

    public LoadingIndicatorBig(Context context) {
        super(context);
        
        mBall = new ImageView(context);
        mShadow = new ImageView(context);
        mBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball);
        mShadowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_ball_shadow);
        
        init();
    }
    
    private void init() {
        this.setPadding(0, getResources().getDimensionPixelSize(R.dimen.i20dp), 0, 0);
        
        mBall.setImageDrawable(getResources().getDrawable(R.drawable.loading_ball));
        mShadow.setImageDrawable(getResources().getDrawable(R.drawable.loading_ball_shadow));
        
        // The shadow needs an id so the ball's ABOVE rule below can refer to it. The rule's anchor
        // must use the same value 1.
        mShadow.setId(1);
        
        //set the shadow to be directly in the center of the view:
        LayoutParams layoutParamsShadow = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns CENTER_IN_PARENT on for the shadow.
        layoutParamsShadow.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(mShadow, layoutParamsShadow);
        
        //Set the ball above the shadow, and centered horizontally:
        LayoutParams layoutParamsBall = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParamsBall.addRule(RelativeLayout.ABOVE, 1);
        layoutParamsBall.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(mBall,layoutParamsBall);
        
        // Both animations start while the view is still being constructed.
        mBall.startAnimation(mBallAnimation);
        mShadow.startAnimation(mShadowAnimation);
    }

    /**
     * Restarts the ball animation from its beginning and leaves the shadow animation as it is.
     */
    public void start() {
        mBall.startAnimation(mBallAnimation);
    }    
}
