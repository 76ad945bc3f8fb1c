/*
 * Holds the matching leagues as a list of League, which resolves to this package's League, not the
 * leagueGroups one, since neither is imported. Equality compares the lists in order, and hashCode
 * is 17 × 37 plus the list's hash, so an empty result gives 630.
 */
package com.mivitia.models.leaguesearch;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/searchLeague answer.
 */
public class LeagueSearchResultInfo {

    /**
     * Starts empty, so an answer without a "leagues" key yields no matches rather than null.
     */
    @Expose
    private List<League> leagues = new ArrayList<League>();

    public List<League> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(leagues).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LeagueSearchResultInfo) == false) {
            return false;
        }
        LeagueSearchResultInfo rhs = ((LeagueSearchResultInfo) other);
        return new EqualsBuilder().append(leagues, rhs.leagues).isEquals();
    }

}
