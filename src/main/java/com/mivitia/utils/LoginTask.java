/*
 * Runs a login request in the background, sending the user ID and password as request headers to a
 * fixed endpoint. The task result is a status string: "INCORRECT" for HTTP 401, "FAILURE" for URL
 * or I/O errors, and "SUCCESS" otherwise.
 */
package com.mivitia.utils;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.mivitia.models.login.LoginResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LoginTask extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... params) {

		// params must hold the user ID first and the password second.
		String userID = params[0];
		String password = params[1];

		URL url = null;
		try {
			url = new URL("https://api.game.example/api/login");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return "FAILURE";
		}

		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setRequestProperty("User-Id", userID);
			urlConnection.setRequestProperty("Password", password);

			// getResponseCode sends the request. 401 is checked before reading the body because
			// getInputStream throws for error statuses, so other error codes reach the IOException
			// catch and give "FAILURE".
			if(urlConnection.getResponseCode() == 401) {
				return "INCORRECT";
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

			Gson gson = new Gson();
			LoginResponse response = gson.fromJson(reader, LoginResponse.class);
			reader.close();

			System.out.println("xpert11: Parsed model: " + LoginResponse.class.getName());

		} catch (IOException e) {
			e.printStackTrace();
			return "FAILURE";
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return "SUCCESS";
	}
}
