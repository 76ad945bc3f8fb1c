/*
 * Lists Facebook friends with a name, a picture and a selection checkbox, and supports name search
 * through a Filter. Filtering never removes entries. It flags each FacebookUser visible or hidden,
 * and getView collapses hidden rows to GONE, so the row count stays the same. Users marked as
 * playing show their Facebook profile picture and a logo, and the others show a round image loaded
 * from a URL.
 */
package com.mivitia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.widget.ProfilePictureView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.models.facebook.FacebookUser;

import java.util.ArrayList;

public class FacbookUserAdapter extends ArrayAdapter<FacebookUser>
		implements Filterable {
	LayoutInflater mInflaiter;
	/**
	 * The same list is given to ArrayAdapter, and getView and the filter index it directly by
	 * position.
	 */
	ArrayList<FacebookUser> users;

	public FacbookUserAdapter(Context context, int resource,
			ArrayList<FacebookUser> users) {
		super(context, resource, users);
		mInflaiter = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.users = users;
		// No filter applied yet: every user is shown.
		for (FacebookUser user : users) {
			user.setVisible(true);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		View frame = convertView;
		if (frame == null) {
			frame = mInflaiter.inflate(R.layout.fb_user_frame, parent, false);
			vh = new ViewHolder();
			vh.name = (TextView) frame.findViewById(R.id.fb_user_name);
			vh.ppv = (ProfilePictureView) frame.findViewById(R.id.userImage);
			vh.netWorkImg = (NetworkImageView) frame.findViewById(R.id.netWorkImg);
			vh.checkbox = (ImageView) frame.findViewById(R.id.checkbox);
			vh.logo = (ImageView) frame.findViewById(R.id.logo);
			frame.setTag(vh);

		} else {
			vh = (ViewHolder) frame.getTag();
		}

		vh.name.setText(users.get(position).getName() + " ");
		// Both picture views exist in every row, and exactly one is shown per user; the logo is
		// shown only for playing users.
		if (users.get(position).isPlaying()) {
			vh.ppv.setVisibility(View.VISIBLE);
			vh.ppv.setProfileId(users.get(position).getId());
			vh.netWorkImg.setVisibility(View.GONE);
			vh.logo.setVisibility(View.VISIBLE);
		} else {
			vh.ppv.setVisibility(View.GONE);
			vh.netWorkImg.setVisibility(View.VISIBLE);
			vh.netWorkImg.setImageUrl(users.get(position).getImageUrl(),
					MainActivity.getMainImageLoader(getContext()));
			vh.netWorkImg.setRound(true);
			vh.logo.setVisibility(View.GONE);
		}

		// Both checkbox states are set each time because rows are recycled.
		if (users.get(position).isSelected()) {
			vh.checkbox.setImageResource(R.drawable.button_checkbox_selected);
		} else {
			vh.checkbox.setImageResource(R.drawable.button_checkbox);
		}

		// Hidden users stay in the adapter and only their rows collapse, so list positions always
		// equal indices in users.
		frame.setVisibility(users.get(position).isVisible() ? View.VISIBLE : View.GONE);

		return frame;
	}

	public static class ViewHolder {
		TextView name;
		ProfilePictureView ppv;
		NetworkImageView netWorkImg;
		ImageView checkbox;
		ImageView logo;
	}

	@Override
	public Filter getFilter() {

		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// Runs on the UI thread after performFiltering. No matches hides every user;
				// otherwise a user is visible only if its id equals the id of a result.
				if (results.count == 0) {

					for (FacebookUser user : FacbookUserAdapter.this.users) {
						user.setVisible(false);
					}

					notifyDataSetInvalidated();

				} else {
					// Nested scan that compares each user against every result, costing users ×
					// results comparisons per filter pass.
					ArrayList<FacebookUser> resultList = (ArrayList<FacebookUser>) results.values;
						for(FacebookUser user : FacbookUserAdapter.this.users){
							user.setVisible(false);
							for(FacebookUser result : resultList){
								if(user.getId().equals(result.getId())){
									user.setVisible(true);
								}
							}							
						}
					notifyDataSetChanged();
				}
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();

				ArrayList<FacebookUser> FilteredArray = new ArrayList<FacebookUser>();

				// Matching is case-insensitive and uses a name prefix. For names "Anna" and "Bob",
				// the constraint "AN" becomes "an" and matches only Anna, and an empty constraint
				// matches every name.
				constraint = constraint.toString().toLowerCase();
				
				for (int i = 0; i < users.size(); i++) {
					String dataNames = users.get(i).getName();
					if (dataNames.toLowerCase().startsWith(constraint.toString())) {
						FilteredArray.add(users.get(i));
					}
				}

				results.count = FilteredArray.size();
				results.values = FilteredArray;

				return results;
			}
		};

		return filter;
	}
}
