/*
 * Shows one player's form: a body image, a six-point form line chart drawn against an average, the
 * number of training sessions and a form-updates caption. setupFragment stores a GET request for
 * the player's form in the arguments bundle, using the "args_player_id" argument, so the loader
 * machinery can fetch it and parse it into a PlayerForm. onCreateView must run before the result
 * arrives, because onLoadFinished and setupValues write into the views it inflates and hide the
 * loading indicator it shows. When a response names required staff, it goes to showRequiredStaff
 * and the chart is not filled.
 */
package com.mivitia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LineChart;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.playerform.PlayerForm;
import com.mivitia.utils.ImageUtil;

import java.util.List;

public class PlayerFormFragment extends LoaderFragment {

	
	private PlayerForm mPlayerForm;
	private int mPlayerID;
	View mView;
	private LoadingIndicatorBig mLoading;
	
	// ===================================================== //
	// =============== [ setupFragment ] =================== //
	// ===================================================== //
	@Override
	public void setupFragment(String title) {
		// The parent setup runs first. The three puts below then fill the request keys that
		// PostLoaderFragment.onCreateLoader reads back to build its JsonLoader.
		super.setupFragment(title);
		mPlayerID = getArguments().getInt("args_player_id");
		// The player id becomes the query value, so id 42 gives a URL ending in player_id=42.
		// Bundle.getInt returns 0 for a missing argument, which requests player_id=0.
		getArguments().putString(
					PostLoaderFragment.ARGS_URL,
					"https://api.game.example/api/playerForm?player_id=" + mPlayerID);
		getArguments().putString(PostLoaderFragment.ARGS_METHOD,
					"GET");
		getArguments().putString(PostLoaderFragment.ARGS_MODEL_CLASS_NAME,
					PlayerForm.class.getName());
	}
	
	public PlayerFormFragment() { }
	
	// ===================================================== //
	// =============== [ onCreateView ] ==================== //
	// ===================================================== //
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_player_form, container, false);
		// The id is read again here, so the field holds it whichever of the two methods runs
		// first.
		mPlayerID = getArguments().getInt("args_player_id");
		ImageView averagFormColor = (ImageView)mView.findViewById(R.id.averagFormColor);
		// Tints this marker with the line_chart_average_form_line color.
		averagFormColor.setColorFilter(getResources().getColor(R.color.line_chart_average_form_line));
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		return mView;
	}

	// ===================================================== //
	// ================ [ setupValues() ] ================== //
	// ===================================================== //
	@SuppressLint("DefaultLocale")
	private void setupValues(){		
		// Image
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		NetworkImageView playerBody = (NetworkImageView)mView.findViewById(R.id.playerImage);
		playerBody.setImageUrl(ImageUtil.getImageURL(1004, mPlayerForm.getBodyImageUrl(), 2, null, false), imageLoader);
		
		// Linechart 
		LineChart linechart = (LineChart)mView.findViewById(R.id.linechart);
		List<Integer> formList = mPlayerForm.getFormList();
		// The Integer list is copied into a float array because setChartData takes float[]. Each
		// int widens to a float.
		float[] formArray = new float[formList.size()];
		for(int i=0; i<formList.size(); i++){
			formArray[i] = formList.get(i);
		}
		// The chart expects exactly six points; anything else is shown as a flat line
		if(formArray.length != 6){
			// An empty list and a seven-value list both end up here, so the chart always receives
			// six points.
			formArray = new float[]{0, 0, 0, 0, 0, 0};
		}
		linechart.setChartData(formArray, mPlayerForm.getAverageForm());
		
		
		//trainingsNum
		TextView trainingsNum = (TextView)mView.findViewById(R.id.trainingsNum);
		trainingsNum.setText(mPlayerForm.getTrainingSessions() + " ");

		//formUpdatesText
		TextView formUpdatesText = (TextView)mView.findViewById(R.id.formUpdatesText);
		// The whole formatted string is uppercased, template text included. A null name object
		// throws here and lands in the caller's NullPointerException handler.
		formUpdatesText.setText(String.format(getString(R.string.s_Form_updates), mPlayerForm.getName().getFirstName()).toUpperCase());
		
		
		// This line is reached only when every step above succeeded. An exception earlier leaves
		// the chart's visibility as the layout set it.
		linechart.setVisibility(View.VISIBLE);
	}


	// ===================================================== //
	// ============ [ onLoadFinished() ] =================== //
	// ===================================================== //
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		// A null result means the request or the parsing failed. Destroying the loader means a
		// retry builds a new one instead of reusing this one.
		if( data == null ){
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
		}else{	
			// Any other non-null type, such as a Maintenance notice, skips the view update and is
			// left to the base handler below.
			if(data instanceof PlayerForm){
				mPlayerForm = (PlayerForm) data;
				try{
					if(mPlayerForm.getRequiredStaff() == null)
						setupValues();
					else showRequiredStaff(mPlayerForm.getRequiredStaff());
					// These two steps run only when the chosen branch finished without throwing.
					// After a NullPointerException the loading indicator stays visible behind the
					// error popup.
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				}catch (NullPointerException e) {
					// Missing fields in the parsed model show up here as a NullPointerException.
					// They get the same popup as a network failure.
					e.printStackTrace();
					System.out.println("setUpValues returns NPE");
					System.out.println("setUpValues returns NPE");
					getLoaderManager().destroyLoader(loader.getId());
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
			}
		}
	    // Every result passes through here, null included, with popups enabled. The three-argument
	    // onLoadFinished declared in PostLoaderFragment destroys the loader and reacts to
	    // Maintenance results.
	    super.onLoadFinished(loader, data, true);		
	}

	// ===================================================== //
	// ============ [ onLoaderReset() ] =================== //
	// ===================================================== //
	@Override
	public void onLoaderReset(Loader<Object> loader) { }
}
