/*
 * Describes one tutorial step. Header, body and next-trigger code are fixed by the constructor.
 * Everything else is optional and starts with a default: highlighted views, arrow flags, click
 * handler, page number, button text, close-button visibility, a seen key and a tracking id.
 */
package com.mivitia.tutorial;

import android.view.View;

import java.util.List;

public class TutorialModel {

    private final String header;
    private final String body;
    private final int nextTrigger;
    /**
     * Defaults to no arrow and not over. setArrowConfig swaps in a new object rather than changing
     * this one.
     */
    private NextTriggerArrow nextTriggerArrow = new NextTriggerArrow(false, false);

    private View.OnClickListener onTextClick;

    /**
     * Null until setTargets is called. The setter stores the caller's list itself, so later
     * changes to that list show up here.
     */
    private List<View> targets; // Highlighted views

    private boolean scrollToTrigger;

    private boolean confetti; // If toast show confetti
    private boolean triggerDirect = false;

    /**
     * Page number, button text and seen key default to empty strings, not null. The top-right
     * image and the tracking id stay null until set.
     */
    private String mPageNumber = "";
    private Integer mTopRightImage;
    private String mButtonText = "";

    /**
     * The close button is shown unless setShowClosebtn(false) is called.
     */
    private boolean showClosebtn = true;
    private String mRegisterSeenKey = "";
    private String trackId = null;

    /**
     * nextTrigger must not be null, because it is auto-unboxed into an int field and a null would
     * throw NullPointerException.
     */
    public TutorialModel(String header, String body, Integer nextTrigger) {
        this.header = header;
        this.body = body;
        this.nextTrigger = nextTrigger;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public List<View> getTargets() {
        return targets;
    }

    public int getNextTrigger() {
        return nextTrigger;
    }

    public NextTriggerArrow getNextTriggerArrow() {
        return nextTriggerArrow;
    }

    public boolean isScrollToTrigger() {
        return scrollToTrigger;
    }

    public void setConfetti(boolean confetti) {
        this.confetti = confetti;
    }

    public boolean isConfetti() {
        return confetti;
    }

    public void setTargets(List<View> targets) {
        this.targets = targets;
    }

    public void setScrollToTrigger(boolean scrollToTrigger) {
        this.scrollToTrigger = scrollToTrigger;
    }

    /**
     * A reference taken earlier from getNextTriggerArrow keeps the old flags, since this builds a
     * fresh object.
     */
    public void setArrowConfig(boolean showArrow, boolean arrowOver){
        this.nextTriggerArrow = new NextTriggerArrow(showArrow, arrowOver);
    }

    public boolean isTriggerDirect() {
        return triggerDirect;
    }

    public void setTriggerDirect(boolean triggerDirect) {
        this.triggerDirect = triggerDirect;
    }

    public String getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(String mPageNumber) {
        this.mPageNumber = mPageNumber;
    }

    public boolean isShowClosebtn() {
        return showClosebtn;
    }

    public void setShowClosebtn(boolean showClosebtn) {
        this.showClosebtn = showClosebtn;
    }

    public Integer getTopRightImage() {
        return mTopRightImage;
    }

    public void setTopRightImage(Integer mTopRightImage) {
        this.mTopRightImage = mTopRightImage;
    }

    public String getmButtonText() {
        return mButtonText;
    }

    public void setmButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public View.OnClickListener getOnTextClick() {
        return onTextClick;
    }

    public void setOnTextClick(View.OnClickListener onTextClick) {
        this.onTextClick = onTextClick;
    }

    public String getRegisterSeenKey() {
        return mRegisterSeenKey;
    }

    public void setRegisterSeenKey(String mRegisterSeenKey) {
        this.mRegisterSeenKey = mRegisterSeenKey;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
