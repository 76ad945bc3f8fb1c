/*
 * Stand-in for the Leonids class com.plattysoft.leonids.ParticleSystem: a particle effect drawn
 * over an activity. The stand-in keeps its settings and whether it is emitting, but draws nothing.
 * Not the real library.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {
	private final Activity mActivity;
	private final int mMaxParticles;
	private final int mDrawableResId;
	private final long mTimeToLive;
	private float mSpeedMin;
	private float mSpeedMax;
	private int mMinAngle;
	private int mMaxAngle;
	private float mRotationSpeed;
	private float mAcceleration;
	private int mAccelerationAngle;
	private View mEmitter;
	private int mParticlesPerSecond;
	private boolean mEmitting;

	public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
		mActivity = activity;
		mMaxParticles = maxParticles;
		mDrawableResId = drawableRedId;
		mTimeToLive = timeToLive;
	}

	public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
		mSpeedMin = speedMin;
		mSpeedMax = speedMax;
		mMinAngle = minAngle;
		mMaxAngle = maxAngle;
		return this;
	}

	public ParticleSystem setRotationSpeed(float rotationSpeed) {
		mRotationSpeed = rotationSpeed;
		return this;
	}

	public ParticleSystem setAcceleration(float acceleration, int angle) {
		mAcceleration = acceleration;
		mAccelerationAngle = angle;
		return this;
	}

	/**
	 * Starts emitting from the view; nothing is drawn.
	 */
	public void emit(View emitter, int particlesPerSecond) {
		mEmitter = emitter;
		mParticlesPerSecond = particlesPerSecond;
		mEmitting = true;
	}

	public void stopEmitting() {
		mEmitting = false;
	}

	public void cancel() {
		mEmitting = false;
		mEmitter = null;
	}
}
