/*
 * Gathers TutorialModel steps in insertion order under one layout code, plus two optional tracking
 * strings, one for moving on and one for aborting. getTutorialModels returns the live list itself,
 * so changes made through it show up in the group.
 */
package com.mivitia.tutorial;

import java.util.ArrayList;
import java.util.List;

public class TutorialGroupModel {
    private final int layout;
    private List<TutorialModel> mTutorialModels;

    /**
     * Both tracking ids stay null unless their setters are called.
     */
    private String trackGroupNext = null;
    private String trackGroupAbort = null;

    public TutorialGroupModel(int layout) {
        this.layout = layout;
        // The list starts empty, never null, so callers can iterate before any step is added.
        mTutorialModels = new ArrayList<>();
    }

    public List<TutorialModel> getTutorialModels() {
        return mTutorialModels;
    }

    public void addTutorialModel(TutorialModel tutorialModel){
        mTutorialModels.add(tutorialModel);
    }

    public int getLayout() {
        return layout;
    }

    public String getTrackGroupNext() {
        return trackGroupNext;
    }

    public void setTrackGroupNext(String trackGroupNext) {
        this.trackGroupNext = trackGroupNext;
    }

    public String getTrackGroupAbort() {
        return trackGroupAbort;
    }

    public void setTrackGroupAbort(String trackGroupAbort) {
        this.trackGroupAbort = trackGroupAbort;
    }
}
