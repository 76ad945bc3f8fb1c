/*
 * Shows each Player as a bare network image of the player's body, creating a new image view for
 * every position it is asked for.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.models.change.Player;
import com.mivitia.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter extends ArrayAdapter<Player> {
    ImageLoader mImageLoader;
    ArrayList<Player> players;

    /**
     * The list is cast to ArrayList, so passing any other List implementation throws a
     * ClassCastException here.
     */
    public PlayerAdapter(Context context, int resource, List<Player> players) {
        super(context, resource, players);
        mImageLoader = MainActivity.getMainImageLoader(context);
        this.players = (ArrayList<Player>) players;
    }

    /**
     * Ignores convertView and the layout resource given to the constructor, so each call builds
     * and returns a fresh NetworkImageView.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView img = new NetworkImageView(getContext());
        img.setImageUrl(ImageUtil.getImageURL(1004, players.get(position).getBodyImageUrl(), 2, null, true), mImageLoader);
        return img;
    }
}
