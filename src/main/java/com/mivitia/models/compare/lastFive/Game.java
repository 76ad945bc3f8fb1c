/*
 * Groups a game's data as Gson maps it from JSON, joining teams, per-side scores and ranks, a
 * referee, a tactics report and a list of comments into one mutable object. The team types come
 * from the gamelist package, while the score and rank types sit alongside this class, so a change
 * to any of them changes the JSON shape this class accepts. Fields are set through setters,
 * through chaining with-methods that return this object, or directly by Gson reflection. String
 * form, hash code and equality are all derived reflectively from every field.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Game {
    /**
     * Every field is a boxed value or an object, so a key missing from the JSON leaves null rather
     * than zero or false. The Integer values formation, result and type are stored as given, with
     * no range check.
     */
    @Expose
    private Integer formation;
    /**
     * AwayTeam and HomeTeam are imported from the gamelist package, so this class reuses that
     * package's team shape, and edits there alter what a Game reads.
     */
    @Expose
    private AwayTeam awayTeam;
    @Expose
    private String leagueName;
    @Expose
    private String cupName;
    /**
     * HomeTeamScore binds capitalised JSON keys through SerializedName, so the nested object must
     * use those keys for its fields to be filled.
     */
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private Integer result;
    @Expose
    private AwayTeamRanks awayTeamRanks;
    @Expose
    private String cupRoundName;
    @Expose
    private AwayTeamScore awayTeamScore;
    @Expose
    private Integer type;
    @Expose
    private Boolean played;
    @Expose
    private Integer gameId;
    @Expose
    private Referee referee;
    @Expose
    private HomeTeamRanks homeTeamRanks;
    @Expose
    private Boolean home;
    @Expose
    private String arenaName;
    /**
     * Raw text, with no parsing or format check in this class.
     */
    @Expose
    private String date;
    @Expose
    private Boolean walkover;
    @Expose
    private TacticsReport tacticsReport;
    @Expose
    private Integer round;
    /**
     * Gson binds this to the JSON key divisonName exactly as spelled, since no SerializedName is
     * given.
     */
    @Expose
    private String divisonName;
    @Expose
    private Boolean archived;
    @Expose
    private HomeTeam homeTeam;
    /**
     * Starts empty, so a Game whose JSON lacks a comments key still returns a list rather than
     * null. A setter or with-method can still replace it with null.
     */
    @Expose
    private List<Comment> comments = new ArrayList<>();

    /**
     * 
     * @return
     *     The formation
     */
    public Integer getFormation() {
        return formation;
    }

    /**
     * 
     * @param formation
     *     The Formation
     */
    public void setFormation(Integer formation) {
        this.formation = formation;
    }

    /**
     * Mutates this instance and returns it, so with-calls chain on one object. The accessors are
     * listed in a different order from the fields, which does not affect binding, because Gson
     * matches fields by name.
     */
    public Game withFormation(Integer formation) {
        this.formation = formation;
        return this;
    }

    /**
     * 
     * @return
     *     The home
     */
    public Boolean getHome() {
        return home;
    }

    /**
     * 
     * @param home
     *     The Home
     */
    public void setHome(Boolean home) {
        this.home = home;
    }

    public Game withHome(Boolean home) {
        this.home = home;
        return this;
    }

    /**
     * 
     * @return
     *     The result
     */
    public Integer getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The Result
     */
    public void setResult(Integer result) {
        this.result = result;
    }

    public Game withResult(Integer result) {
        this.result = result;
        return this;
    }

    /**
     * 
     * @return
     *     The tacticsReport
     */
    public TacticsReport getTacticsReport() {
        return tacticsReport;
    }

    /**
     * 
     * @param tacticsReport
     *     The TacticsReport
     */
    public void setTacticsReport(TacticsReport tacticsReport) {
        this.tacticsReport = tacticsReport;
    }

    public Game withTacticsReport(TacticsReport tacticsReport) {
        this.tacticsReport = tacticsReport;
        return this;
    }

    /**
     * 
     * @return
     *     The gameId
     */
    public Integer getGameId() {
        return gameId;
    }

    /**
     * 
     * @param gameId
     *     The GameId
     */
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public Game withGameId(Integer gameId) {
        this.gameId = gameId;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeam
     */
    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    /**
     * 
     * @param homeTeam
     *     The HomeTeam
     */
    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Game withHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeam
     */
    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    /**
     * 
     * @param awayTeam
     *     The AwayTeam
     */
    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Game withAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
        return this;
    }

    /**
     * 
     * @return
     *     The played
     */
    public Boolean getPlayed() {
        return played;
    }

    /**
     * 
     * @param played
     *     The Played
     */
    public void setPlayed(Boolean played) {
        this.played = played;
    }

    public Game withPlayed(Boolean played) {
        this.played = played;
        return this;
    }

    /**
     * 
     * @return
     *     The walkover
     */
    public Boolean getWalkover() {
        return walkover;
    }

    /**
     * 
     * @param walkover
     *     The Walkover
     */
    public void setWalkover(Boolean walkover) {
        this.walkover = walkover;
    }

    public Game withWalkover(Boolean walkover) {
        this.walkover = walkover;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeamScore
     */
    public HomeTeamScore getHomeTeamScore() {
        return homeTeamScore;
    }

    /**
     * 
     * @param homeTeamScore
     *     The HomeTeamScore
     */
    public void setHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public Game withHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeamScore
     */
    public AwayTeamScore getAwayTeamScore() {
        return awayTeamScore;
    }

    /**
     * 
     * @param awayTeamScore
     *     The AwayTeamScore
     */
    public void setAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public Game withAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
        return this;
    }

    /**
     * 
     * @return
     *     The homeTeamRanks
     */
    public HomeTeamRanks getHomeTeamRanks() {
        return homeTeamRanks;
    }

    /**
     * 
     * @param homeTeamRanks
     *     The HomeTeamRanks
     */
    public void setHomeTeamRanks(HomeTeamRanks homeTeamRanks) {
        this.homeTeamRanks = homeTeamRanks;
    }

    public Game withHomeTeamRanks(HomeTeamRanks homeTeamRanks) {
        this.homeTeamRanks = homeTeamRanks;
        return this;
    }

    /**
     * 
     * @return
     *     The awayTeamRanks
     */
    public AwayTeamRanks getAwayTeamRanks() {
        return awayTeamRanks;
    }

    /**
     * 
     * @param awayTeamRanks
     *     The AwayTeamRanks
     */
    public void setAwayTeamRanks(AwayTeamRanks awayTeamRanks) {
        this.awayTeamRanks = awayTeamRanks;
    }

    public Game withAwayTeamRanks(AwayTeamRanks awayTeamRanks) {
        this.awayTeamRanks = awayTeamRanks;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The Type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Game withType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The Date
     */
    public void setDate(String date) {
        this.date = date;
    }

    public Game withDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * 
     * @return
     *     The referee
     */
    public Referee getReferee() {
        return referee;
    }

    /**
     * 
     * @param referee
     *     The Referee
     */
    public void setReferee(Referee referee) {
        this.referee = referee;
    }

    public Game withReferee(Referee referee) {
        this.referee = referee;
        return this;
    }

    /**
     * 
     * @return
     *     The arenaName
     */
    public String getArenaName() {
        return arenaName;
    }

    /**
     * 
     * @param arenaName
     *     The ArenaName
     */
    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public Game withArenaName(String arenaName) {
        this.arenaName = arenaName;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueName
     */
    public String getLeagueName() {
        return leagueName;
    }

    /**
     * 
     * @param leagueName
     *     The LeagueName
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Game withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    /**
     * 
     * @return
     *     The divisonName
     */
    public String getDivisonName() {
        return divisonName;
    }

    /**
     * 
     * @param divisonName
     *     The DivisonName
     */
    public void setDivisonName(String divisonName) {
        this.divisonName = divisonName;
    }

    public Game withDivisonName(String divisonName) {
        this.divisonName = divisonName;
        return this;
    }

    /**
     * 
     * @return
     *     The cupName
     */
    public String getCupName() {
        return cupName;
    }

    /**
     * 
     * @param cupName
     *     The CupName
     */
    public void setCupName(String cupName) {
        this.cupName = cupName;
    }

    public Game withCupName(String cupName) {
        this.cupName = cupName;
        return this;
    }

    /**
     * 
     * @return
     *     The cupRoundName
     */
    public String getCupRoundName() {
        return cupRoundName;
    }

    /**
     * 
     * @param cupRoundName
     *     The CupRoundName
     */
    public void setCupRoundName(String cupRoundName) {
        this.cupRoundName = cupRoundName;
    }

    public Game withCupRoundName(String cupRoundName) {
        this.cupRoundName = cupRoundName;
        return this;
    }

    /**
     * 
     * @return
     *     The round
     */
    public Integer getRound() {
        return round;
    }

    /**
     * 
     * @param round
     *     The Round
     */
    public void setRound(Integer round) {
        this.round = round;
    }

    public Game withRound(Integer round) {
        this.round = round;
        return this;
    }

    /**
     * 
     * @return
     *     The archived
     */
    public Boolean getArchived() {
        return archived;
    }

    /**
     * 
     * @param archived
     *     The Archived
     */
    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Game withArchived(Boolean archived) {
        this.archived = archived;
        return this;
    }

    /**
     * 
     * @return
     *     The comments
     */
    public List<Comment> getComments() {
        // Returns the live list, so appending a comment through it changes what this game's equals
        // and hashCode produce.
        return comments;
    }

    /**
     * 
     * @param comments
     *     The Comments
     */
    public void setComments(List<Comment> comments) {
        // Stores the given reference without copying, so the caller and this Game share one list
        // afterwards.
        this.comments = comments;
    }

    public Game withComments(List<Comment> comments) {
        this.comments = comments;
        return this;
    }

    @Override
    public String toString() {
        // Reflective text listing each field. Nested teams, scores and the referee print through
        // their own toString, so the output is only as readable as those types make it.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes every field, including nested objects through their own hashCode, so a Game
        // changed after being used as a hash key is no longer found under it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field using each value's own equals. Two games are therefore equal
        // only if, for example, their referees are equal by Referee's definition and their
        // comments lists hold equal elements in the same order. Null or an unrelated class gives
        // false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
