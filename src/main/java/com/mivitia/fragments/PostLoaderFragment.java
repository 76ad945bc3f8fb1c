/*
 * Base for fragments that fetch JSON through a loader. The request settings (URL, method, headers,
 * body and model class name) live in the fragment's arguments bundle under the ARGS_ keys.
 * initPost derives a loader id from the URL, optionally adds login headers, and starts the loader.
 * onCreateLoader then turns those arguments into a JsonLoader. The three-argument onLoadFinished
 * destroys the finished loader so the next initPost fetches again, and it answers Maintenance
 * results with a maintenance or upgrade prompt.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.mivitia.MainActivity;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.models.maintenance.Maintenance;
import com.mivitia.utils.PrefUtils;

import java.util.ArrayList;

public abstract class PostLoaderFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object> {
	
	// Public static final args keys
	public static final String ARGS_URL = "args_url";
	public static final String ARGS_METHOD = "args_method";
	public static final String ARGS_HEADERS = "args_headers"; 
	public static final String ARGS_BODY = "args_body";
	public static final String ARGS_MODEL_CLASS_NAME = "args_model_class_name";
	
	
	/**
	 * Header names and values alternate in one list, for example ["User-Type", type, "Team-Id",
	 * id].
	 */
	public void setupFragment(String url, String method, String modelClassName, ArrayList<String> headerNameValuePairs) {
		// Setup args
		getArguments().putString(ARGS_URL, url); // Url
		getArguments().putString(ARGS_METHOD, method); // Method: GET or POST
		getArguments().putString(ARGS_MODEL_CLASS_NAME, modelClassName); // Set the class name of the top class of the hierarchy
		getArguments().putStringArrayList(ARGS_HEADERS, headerNameValuePairs); // Set header pair alternating nameValue
	}
	
	// Method used to initialize a Post (Normal case, but not mandatory)
	public void initPost(boolean addUser) {
		// The URL must already be in the arguments, because a missing one makes getString return
		// null and this line throw. Equal URLs give equal ids, so fragments requesting the same
		// URL share one loader in the activity's manager.
		int id = getArguments().getString(ARGS_URL).hashCode();
		if(addUser){
			ArrayList<String> headerNameValuePairs = new ArrayList<>();
			// With a logged-in user, the headers come from that object, and Team-Id is added only
			// when the id is non-null and not "0". Otherwise they come from stored preferences,
			// "!" fills in for any missing key, and no Team-Id is sent.
			if(MainActivity.getUser_2() != null){
				System.out.println("MAIN USER");
				headerNameValuePairs.add("User-Id");
				headerNameValuePairs.add(MainActivity.getUser_2().getUsername());
				headerNameValuePairs.add("Password");
				headerNameValuePairs.add(MainActivity.getUser_2().getPassword());
				headerNameValuePairs.add("User-Type");
				headerNameValuePairs.add(MainActivity.getUser_2().getUserType());
				if(MainActivity.getUser_2().getTeamId() != null && !MainActivity.getUser_2().getTeamId().equals("0")){
					headerNameValuePairs.add("Team-Id");
					headerNameValuePairs.add(MainActivity.getUser_2().getTeamId());
				}
			} else {
				System.out.println("ELSE USER");
				headerNameValuePairs.add("User-Id");
				headerNameValuePairs.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_USERNAME", "!"));
				headerNameValuePairs.add("Password");
				headerNameValuePairs.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_PASSWORD", "!"));
				headerNameValuePairs.add("User-Type");
				headerNameValuePairs.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_USER_TYPE", "!"));
			}
			// This replaces any headers set through setupFragment. With addUser false, the stored
			// headers are used unchanged.
			getArguments().putStringArrayList(ARGS_HEADERS, headerNameValuePairs);
		}
		System.out.println("initLoader, " + getArguments().getString(ARGS_URL) + ", " + id);
		try{
			// initLoader on the activity's manager reuses a loader already registered under this
			// id instead of starting a new one.
			getActivity().getSupportLoaderManager().initLoader(id, getArguments(), this);
		}catch (NullPointerException e) { e.printStackTrace(); }
	}
	
	// onLoadFinished
	public void onLoadFinished(Loader<Object> loader, Object data, boolean showPopups) {
		
		// Destroying the loader means the next initPost with the same URL creates a new loader and
		// fetches again. The isAdded check comes first because getActivity can return null after
		// detach.
		if(isAdded() && getActivity().getSupportLoaderManager() != null) {
			getActivity().getSupportLoaderManager().destroyLoader(loader.getId());
		}
		
		System.out.println("LoaderFragment: onLoadFinished");
		
		
		if(data instanceof Maintenance){
			Maintenance m = (Maintenance) data;
			
			// Type 1 shows a maintenance popup with its date, and type 2 asks the user to upgrade
			// the app. Any other type shows nothing.
			if(m.getType().equals(1)){
				showPopupMaintenance(m.getHeader(), m.getBody(), m.getDate());
			}else if(m.getType().equals(2)){
				showUpgradeApp(m.getHeader(), m.getBody());
			}
		}
		// Handle headers
		if(showPopups) {
			// Header handling runs only inside MainActivity, and only when the caller asks for
			// popups.
			if(getActivity() instanceof MainActivity){handelHeaders(this);}		
		}	
	}
	
	// onCreateLoader
	/**
	 * Creates a JsonLoader from the url, method, headers, body and model class stored in the arguments.
	 */
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		
		// We have to get the Model class from its name using reflection
    	String modelClassName = args.getString(ARGS_MODEL_CLASS_NAME);
    	
    	String url = args.getString(ARGS_URL);
    	String method = args.getString(ARGS_METHOD);
    	// This stays null if the name is absent or Class.forName fails. The JsonLoader is still
    	// built, with a null class.
    	Class modelClass = null;
    	if(modelClassName != null){
	    	try { modelClass = Class.forName(modelClassName); }
			catch (Exception e) { e.printStackTrace(); }
    	} 	
    	
    	ArrayList<String> headerNameValuePairs = args.getStringArrayList(ARGS_HEADERS);
    	String body = args.getString(ARGS_BODY);
    	
    	Loader<Object> loader = new JsonLoader(getActivity(), url, method, headerNameValuePairs, body, modelClass);
		
		return loader;
	}
}
