package com.mivitia;

/**
 * App-wide constants. APP_VERSION goes to the game server as the App-Version header of every
 * request (loaders/JsonLoader).
 */
public class Constants {

	public static String APP_VERSION = "1.0";
}
