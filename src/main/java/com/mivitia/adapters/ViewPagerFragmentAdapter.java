/*
 * Supplies ViewPager pages by creating each fragment through reflection from a fully qualified
 * class name, with names and titles matched by index. A shared argument bundle is merged into each
 * new fragment's arguments, and setupFragment then receives its page title. Any failure is
 * printed, sent to Raygun, and yields a null fragment.
 */
package com.mivitia.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivitia.fragments.BaseFragment;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

/**
 * Fragment adapter for ViewPager, creates fragments from fragment names.
 *
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Parallel arrays; getCount uses the names' length, so the titles array must be at least as
	 * long.
	 */
	private String[] mFragmentNames, mFragmentTitles;
	private Bundle mGeneralFragmentArgs;

	public ViewPagerFragmentAdapter(FragmentManager fm, String[] fragmentNames, String[] fragmentTitles, Bundle generalArgs) {
		super(fm);
		mFragmentNames = fragmentNames;
		mFragmentTitles = fragmentTitles;
		mGeneralFragmentArgs = generalArgs;
		System.out.println("xpert11: create ViewPagerFragmentAdapter, generalArgs: " + mGeneralFragmentArgs);
	}

	@Override
	public Fragment getItem(int pos) {
		
		System.out.println("xpert11: getItem: " + pos + ", generalArgs: " + mGeneralFragmentArgs);
		
		BaseFragment fragment = null;
		try {
			// The class must extend BaseFragment and have a public no-argument constructor;
			// otherwise the exception is caught below.
			fragment = (BaseFragment) Class.forName(mFragmentNames[pos]).newInstance();
			
			if (mGeneralFragmentArgs != null) {
				if (fragment.getArguments() == null)
					fragment.setArguments(new Bundle());
				// putAll overwrites any existing argument that has the same key.
				fragment.getArguments().putAll(mGeneralFragmentArgs);
			}
			
			fragment.setupFragment(getPageTitle(pos));
			
		} catch (Exception e) {
			e.printStackTrace();
			RaygunClient.Send(e);
			fragment = null;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return mFragmentNames.length;
	}

	@Override
	public String getPageTitle(int position) {
		return mFragmentTitles[position];
	}

}
