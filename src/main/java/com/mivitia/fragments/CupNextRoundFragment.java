/*
 * Sets up the cup screen as a LoaderFragment. setupFragment adds the cup URL, the method "GET" and
 * the class name of Cup to the fragment's argument bundle under args_ keys, and onCreateView
 * inflates fragment_cup_next_round into the shared mView field.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.cup.Cup;

public class CupNextRoundFragment extends LoaderFragment
{
    private LoadingIndicatorBig mLoading;

    public CupNextRoundFragment()
    {};

    public void setupFragment(String fragmentTitle)
    {
        // The base setup runs first, and the puts below expect getArguments() to return a non-null
        // bundle after it.
        super.setupFragment(fragmentTitle);

        getArguments().putString("args_url", "https://api.manager.example/api/cup");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", Cup.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_cup_next_round, container,
                false);

        return mView;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data)
    {
        // A result that arrives after the fragment has been detached is dropped before any views
        // or resources are touched.
        if (!isAdded())
        {
            return;
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader)
    {
    }
}
