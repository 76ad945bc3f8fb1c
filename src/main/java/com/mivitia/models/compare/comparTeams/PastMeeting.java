/*
 * Records one earlier game between the compared teams: its id, its date text, the two sides and
 * their scores. Both score types come from this package. Equality and hashing cover all six
 * fields, so two records of the same game differ if any nested team or score differs.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.mivitia.models.gamelist.AwayTeam;
import com.mivitia.models.gamelist.HomeTeam;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one earlier game between the two compared teams.
 */
public class PastMeeting {

    @Expose
    private Integer gameId;
    /**
     * Kept as the raw JSON string, and equals compares it as text, so two spellings of the same
     * moment count as different.
     */
    @Expose
    private String date;
    @Expose
    private HomeTeam homeTeam;
    @Expose
    private AwayTeam awayTeam;
    /**
     * The score fields use this package's HomeTeamScore and AwayTeamScore, while the cup Game
     * model imports its score types from the fixture package.
     */
    @Expose
    private HomeTeamScore homeTeamScore;
    @Expose
    private AwayTeamScore awayTeamScore;

    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public HomeTeamScore getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(HomeTeamScore homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public AwayTeamScore getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(AwayTeamScore awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(gameId).append(date).append(homeTeam).append(awayTeam).append(homeTeamScore).append(awayTeamScore).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PastMeeting) == false) {
            return false;
        }
        PastMeeting rhs = ((PastMeeting) other);
        // Stops at the first pair that differs, in field order, and treats two null fields as
        // equal.
        return new EqualsBuilder().append(gameId, rhs.gameId).append(date, rhs.date).append(homeTeam, rhs.homeTeam).append(awayTeam, rhs.awayTeam).append(homeTeamScore, rhs.homeTeamScore).append(awayTeamScore, rhs.awayTeamScore).isEquals();
    }

}
