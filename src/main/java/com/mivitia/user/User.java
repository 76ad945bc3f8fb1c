/*
 * Holds one user's account data. Username, password and user type are fixed at construction. The
 * team id defaults to "0", and two mutable int counters start at zero. Both constructors print the
 * username and type to standard output; the four-argument one also prints the team and then stores
 * it through setTeamId.
 */
package com.mivitia.user;

public class User {

    private final String USERNAME;
    private final String PASSWORD;
    private final String USER_TYPE;
    /**
     * Stays "0" when the three-argument constructor is used.
     */
    private String teamId = "0";
    /**
     * Xcoins and TeamEcon are never set by a constructor, so they read 0 until their setters are
     * called.
     */
    private int Xcoins;
    private int TeamEcon;

    public User(String username, String password, String userType) {
        System.out.println("Username: " + username + " type: " + userType);
        this.USERNAME = username;
        this.PASSWORD = password;
        this.USER_TYPE = userType;
    }

    public User(String username, String password, String userType, String teamId) {
        System.out.println("Username: " + username + " type: " + userType + " team: " + teamId);
        this.USERNAME = username;
        this.PASSWORD = password;
        this.USER_TYPE = userType;
        setTeamId(teamId);
    }

    public String getUsername() {
        return USERNAME;
    }

    public String getPassword() {
        return PASSWORD;
    }

    public String getUserType() {
        return USER_TYPE;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getXcoins() {
        return Xcoins;
    }

    public void setXcoins(int xcoins) {
        Xcoins = xcoins;
    }

    public int getTeamEcon() {
        return TeamEcon;
    }

    public void setTeamEcon(int teamEcon) {
        TeamEcon = teamEcon;
    }
}
