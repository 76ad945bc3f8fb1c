/*
 * Base for fragments that fetch JSON through a JsonLoader configured entirely from the arguments
 * bundle: URL, method, model class name, a flat header name/value list and an optional body.
 * setupFragment fills in the auth headers. onActivityCreated starts the loader under an id hashed
 * from the URL, plus the team id when one is known, and onRefresh and getNewInfo restart it with
 * the current arguments. An edit flow holds the model under edit plus a clone; saveChanges and
 * postAndReturn post the model as JSON on a copied bundle, and cancelChanges replays the clone
 * through onLoadFinished. Subclasses implement onLoadFinished(Loader, Object) and call the
 * three-argument version for maintenance notices and header handling.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;

import com.google.gson.Gson;
import com.mivitia.MainActivity;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.models.maintenance.Maintenance;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ModelCloner;
import com.mivitia.utils.PrefUtils;

import java.util.ArrayList;

public abstract class LoaderFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, HackedSwipeRefreshLayout.OnRefreshListener {

	/**
	 * Bundle keys shared with subclasses. ARGS_HEADERS holds a flat list in which even indexes are
	 * header names and the following odd indexes are their values.
	 */
	public static final String ARGS_URL = "args_url";
	public static final String ARGS_METHOD = "args_method";
	public static final String ARGS_MODEL_CLASS_NAME = "args_model_class_name";
	public static final String ARGS_HEADERS = "args_headers";
	public static final String ARGS_BODY = "args_body";
	public static final String ARGS_TEAM_ID = "args_team_id";
	public static final String ARGS_USER_TYPE = "user_type";
	public static final String ARGS_USERNAME = "args_username";
	public static final String ARGS_PASSWORD = "args_password";
	public static final String ARGS_SAVE_CHANGES = "args_save_changes";
	public static final String ARGS_SAVE_AND_RETURN = "args_save_and_return";
	
	/**
	 * Set only in onActivityCreated. Later restarts compute their ids locally instead.
	 */
	protected int mLoaderId;
	public boolean blockReload = false;
	
	
	@Override
	public void setupFragment(String title){
		super.setupFragment(title);
		
		// Credentials come from the logged-in user when there is one, otherwise from preferences,
		// where "!" stands in for a missing entry.
		ArrayList<String> headers = new ArrayList<String>();
		if(MainActivity.getUser_2() != null){
			System.out.println("MAIN USER");
			headers.add("User-Id");
			headers.add(MainActivity.getUser_2().getUsername());
			headers.add("Password");
			headers.add(MainActivity.getUser_2().getPassword());
			headers.add("User-Type");
			headers.add(MainActivity.getUser_2().getUserType());
			// A team id of "0" is treated like no team, so no Team-Id header is sent.
			if (MainActivity.getUser_2().getTeamId() != null && !MainActivity.getUser_2().getTeamId().equals("0")){
				headers.add("Team-Id");
				headers.add(MainActivity.getUser_2().getTeamId()); 
			}
		}
		else{
			try{
				headers.add("User-Id");
				headers.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_USERNAME", "!"));
				headers.add("Password");
				headers.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_PASSWORD", "!"));
				headers.add("User-Type");
				headers.add(PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_USER_TYPE", "!"));
			}
			catch(NullPointerException e){
				e.printStackTrace();
				// The fallback is an empty list rather than null, because onCreateLoader calls
				// size() and contains() on it.
				headers = new ArrayList<String>();
			}
		}
		getArguments().putStringArrayList(LoaderFragment.ARGS_HEADERS, headers);

	}
	
	/**
	 * This overload sets all four request values directly and builds no auth headers itself, since
	 * it does not call the other setupFragment.
	 */
	public void setupFragment(String url, String method, String modelClassName, ArrayList<String> headerNameValuePairs){
		// Input data
		getArguments().putString(LoaderFragment.ARGS_URL, url);
		getArguments().putString(LoaderFragment.ARGS_METHOD, method);
		getArguments().putString(LoaderFragment.ARGS_MODEL_CLASS_NAME, modelClassName);
		getArguments().putStringArrayList(LoaderFragment.ARGS_HEADERS, headerNameValuePairs);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Prepare the loader.  Either re-connect with an existing one, or start a new one.
		String url = getArguments().getString(LoaderFragment.ARGS_URL);
		// No loader is started here for the login URL.
		if(!url.equals("https://api.mivitia.com/api/login")){
			// Folding the team id into the hash keeps the same URL for different teams under
			// separate loaders, so "…/x" with team "42" hashes "…/x42".
			if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
				mLoaderId = (url + MainActivity.getUser_2().getTeamId()).hashCode();
			}
			else{
				mLoaderId = url.hashCode();
			}
			System.out.println("initLoader, " + url + ", " + mLoaderId);
			// initLoader reuses an existing loader with this id and redelivers its last result
			// instead of fetching again.
			getLoaderManager().initLoader(mLoaderId, getArguments(), this);
		}
	}
	
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		blockReload = true;
		System.out.println("LoaderFragment.onCreateLoader");
		Class modelClass = null;
		String modelClassName = args.getString(LoaderFragment.ARGS_MODEL_CLASS_NAME);
		String url = args.getString(LoaderFragment.ARGS_URL);
		String method = args.getString(LoaderFragment.ARGS_METHOD);
		ArrayList<String> headerNameValuePairs = args.getStringArrayList(LoaderFragment.ARGS_HEADERS);
		System.out.println("ARGS_HEADERS " + headerNameValuePairs.size());
		// Lang is kept current: an existing Lang value (at the name's index plus one) is
		// overwritten, and otherwise a pair is appended. For example, ["User-Id","u","Lang","en"]
		// with language "de" becomes ["User-Id","u","Lang","de"]. When the language is empty,
		// nothing is added or changed.
		if(headerNameValuePairs.contains("Lang")){
			if(!MainActivity.getLang().isEmpty()){
				headerNameValuePairs.set(headerNameValuePairs.indexOf("Lang") + 1, MainActivity.getLang());
			}
		}
		else if(!MainActivity.getLang().isEmpty()){
			headerNameValuePairs.add("Lang");
			headerNameValuePairs.add(MainActivity.getLang());
		}
		String body = args.getString(LoaderFragment.ARGS_BODY);
		// If the class name cannot be resolved, modelClass stays null and the stack trace is
		// printed.
		if(modelClassName != null){
			try {
				modelClass = (Class) Class.forName(modelClassName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		Loader<Object> loader;
		// The flags pick the constructor. ARGS_SAVE_CHANGES sends the body without a model class.
		// ARGS_SAVE_AND_RETURN sends the body and the model class. Otherwise no body is sent.
		// Save-changes is checked first, so it wins if both flags are present.
		if(args.containsKey(LoaderFragment.ARGS_SAVE_CHANGES)){
			loader = new JsonLoader(getActivity(), url, method, headerNameValuePairs, body);
		}
		else if(args.containsKey(LoaderFragment.ARGS_SAVE_AND_RETURN)){
			loader = new JsonLoader(getActivity(), url, method, headerNameValuePairs, body, modelClass);
		}
		else{
			loader = new JsonLoader(getActivity(), url, method, headerNameValuePairs, modelClass);
		}

		return loader;
	}
	
	@Override
	public void onRefresh() {
		// Guarded by isAdded because the loader manager and arguments need an attached fragment.
		// The id is built the same way as in onActivityCreated, so the restart replaces that
		// loader unless ARGS_URL has changed since.
		if(isAdded()){
			String url = getArguments().getString(LoaderFragment.ARGS_URL);
			int id;
			if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
				id = (url + MainActivity.getUser_2().getTeamId()).hashCode();
			}
			else{
				id = url.hashCode();
			}
			System.out.println("restartLoader, " + url + ", " + id);
			getLoaderManager().restartLoader(id, getArguments(), this);
		}
	}


	/**
	 * Same restart as onRefresh but without the isAdded check. Subclasses call it after rewriting
	 * ARGS_URL.
	 */
	public void getNewInfo() {
		String url = getArguments().getString(LoaderFragment.ARGS_URL);
		int id;
		if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
			id = (url + MainActivity.getUser_2().getTeamId()).hashCode();
		}
		else{
			id = url.hashCode();
		}
		System.out.println("getNewInfo, " + url + ", " + id);
		getLoaderManager().restartLoader(id, getArguments(), this);
	}

	/**
	 * mEditModel being non-null is what isEditing reports. mModelCopy is the clone taken when
	 * editing starts, used by cancelChanges.
	 */
	private Object mEditModel, mModelCopy;

	/**
	 * Horizontal scrolling is locked even when no edit starts, which happens if an edit is already
	 * running or the parent is not a ViewPagerFragment.
	 */
	public void askSaveChanges(Object model, String save, String cancel, ViewPagerFragment.OnSaveChanges onSaveChanges) {
		super.lockHorizontalScroll(true);
		System.out.println("IS EDITING: " + isEditing());
		if(!isEditing() && getParentFragment() instanceof ViewPagerFragment){
			((ViewPagerFragment)getParentFragment()).askSaveChanges(save,cancel, onSaveChanges);
			edit(model);
		}
	}
	
	public void saveEditModel(Object model){
		mEditModel = model;
	}
	
	private void edit(Object model){
		mEditModel = model;
		mModelCopy = ModelCloner.clone(model);
	}
	
	/**
	 * Works on a copy of the arguments so this fragment's own GET settings stay intact for later
	 * reloads. The model class is dropped, so the loader is built without one. mEditModel is
	 * cleared right after the restart, so isEditing becomes false while mModelCopy is kept.
	 */
	public void saveChanges(String url) {
		if(isAdded()){
			int id;
			if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
				id = (url + MainActivity.getUser_2().getTeamId()).hashCode();
			}
			else{
				id = url.hashCode();
			}

			Bundle args = new Bundle();
			args.putAll(getArguments());
			args.putString(LoaderFragment.ARGS_URL, url);
			args.putString(LoaderFragment.ARGS_METHOD, "POST");
			args.remove(LoaderFragment.ARGS_MODEL_CLASS_NAME);
			String json = new Gson().toJson(mEditModel);
			System.out.println("SAVING : " + json);
			args.putString(LoaderFragment.ARGS_BODY, json);
			args.putBoolean(LoaderFragment.ARGS_SAVE_CHANGES, true);
			getLoaderManager().restartLoader(id, args, this);
			
			mEditModel = null;
			this.askChangeDone();
		}
	}
	
	/**
	 * Unlike saveChanges, this keeps the model class from the arguments and leaves mEditModel set.
	 */
	public void postAndReturn(String url) {
		if(isAdded()){
			int id;
			if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
				id = (url + MainActivity.getUser_2().getTeamId()).hashCode();
			}
			else{
				id = url.hashCode();
			}
			

			Bundle args = new Bundle();
			args.putAll(getArguments());
			args.putString(LoaderFragment.ARGS_URL, url);
			args.putString(LoaderFragment.ARGS_METHOD, "POST");
			
			// An Integer model is sent as a bare decimal, so 42 becomes the body "42".
			if(mEditModel instanceof Integer){
				String json = String.format("%d", mEditModel);
				System.out.println("Send this: " + json);
				args.putString(LoaderFragment.ARGS_BODY, json);
			}
			else{
				String json = new Gson().toJson(mEditModel);
				System.out.println("Send this: " + json);
				args.putString(LoaderFragment.ARGS_BODY, json);
			}
			args.putBoolean(LoaderFragment.ARGS_SAVE_AND_RETURN, true);
			getLoaderManager().restartLoader(id, args, this);
			this.askChangeDone();
		}
	}
	
	/**
	 * Same as the one-argument form, but the reply's model class is replaced by returnName.
	 */
	public void postAndReturn(String url, String returnName) {
		if(isAdded()){
			int id;
			if(MainActivity.getUser_2() != null && MainActivity.getUser_2().getTeamId() != null){
				id = (url + MainActivity.getUser_2().getTeamId()).hashCode();
			}
			else{
				id = url.hashCode();
			}
			

			Bundle args = new Bundle();
			args.putAll(getArguments());
			args.putString(LoaderFragment.ARGS_URL, url);
			args.putString(LoaderFragment.ARGS_METHOD, "POST");
			args.putString(LoaderFragment.ARGS_MODEL_CLASS_NAME, returnName);
			
			if(mEditModel instanceof Integer){
				String json = String.format("%d", mEditModel);
				System.out.println("Send this: " + json);
				args.putString(LoaderFragment.ARGS_BODY, json);
			}
			else{
				String json = new Gson().toJson(mEditModel);
				System.out.println("Send this: " + json);
				args.putString(LoaderFragment.ARGS_BODY, json);
			}
			args.putBoolean(LoaderFragment.ARGS_SAVE_AND_RETURN, true);
			getLoaderManager().restartLoader(id, args, this);
			this.askChangeDone();
		}
	}
	
	/**
	 * Does nothing unless a clone exists. If the edited model still equals the clone, there is
	 * nothing to restore. Otherwise the clone is passed to onLoadFinished with a null loader so
	 * the subclass redraws the original data; implementations must accept a null loader there.
	 */
	public void cancelChanges() {
		if(mModelCopy != null){
			if(mModelCopy.equals(mEditModel)){
				mEditModel = null;
			}
			else{
				onLoadFinished(null, mModelCopy);
			}
			mEditModel = null;
			super.lockHorizontalScroll(false);
			this.askChangeDone();
		}
	}
	
	public void askChangeDone() {
		super.lockHorizontalScroll(false);
	}
	
	
	public boolean isEditing(){
		return mEditModel != null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Maintenance type 1 shows a maintenance popup with its date and type 2 prompts an upgrade;
	 * any other type is ignored. Header handling runs only when popups are requested and the host
	 * is MainActivity.
	 */
	public void onLoadFinished(Loader<Object> loader, Object data, boolean showPopups) {
		System.out.println("LoaderFragment: onLoadFinished");
		if(data instanceof Maintenance){
			Maintenance maintenance = (Maintenance)data;
			if(maintenance.getType().equals(1)){
				showPopupMaintenance(maintenance.getHeader(), maintenance.getBody(), maintenance.getDate());
			}
			else if(maintenance.getType().equals(2)){
				showUpgradeApp(maintenance.getHeader(), maintenance.getBody());
			}
		}
		
		if(showPopups && getActivity() instanceof MainActivity){
			handelHeaders(this);
		}
	}
	
	
	/**
	 * Static, so it can be called without an instance. The flag it clears is therefore static and
	 * shared by every fragment.
	 */
	public static void clearTeamBlocks(){
		Log.i("NewMatchPlayed", "clearTeamBlocks");
		mBlockNewGamePlayed = false;
	}
	
}
