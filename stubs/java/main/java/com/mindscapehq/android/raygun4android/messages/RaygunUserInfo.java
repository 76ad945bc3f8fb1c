/*
 * Stand-in for the Raygun4Android class
 * main.java.com.mindscapehq.android.raygun4android.messages.RaygunUserInfo: the user that crash
 * reports are filed under. Not the real library.
 */
package main.java.com.mindscapehq.android.raygun4android.messages;

public class RaygunUserInfo {
	public boolean IsAnonymous;
	public String Identifier;

	public RaygunUserInfo() {
	}
}
