/*
 * Integer codes for the successive phases of a match, from the intro video and both lineups
 * through the periods, the break, two overtimes and penalties to the end, numbered 0 to 11 in that
 * order.
 */
package com.mivitia.state;

public class MatchStates {
    public static final int INIT_VIDEO = 0;
    public static final int LINEUP_HOME_TEAM = 1;
    public static final int LINEUP_AWAY_TEAM = 2;
    public static final int TO_MATCH_VIDEO = 3;
    public static final int INIT_MATCH_VIEW = 4;
    public static final int RUN_FIRST_PERIOD = 5;
    public static final int PERIOD_BREAK = 6;
    public static final int RUN_SECOND_PERIOD = 7;
    public static final int RUN_OVERTIME = 8;
    public static final int RUN_SECOND_OVERTIME = 9;
    public static final int RUN_PENALTIES = 10;
    public static final int MATCH_ENDED = 11;
}
