/*
 * Holds two flags that are fixed at construction and read back through getters: whether an arrow
 * is shown, and the arrowOver setting that TutorialModel keeps for each step.
 */
package com.mivitia.tutorial;

public class NextTriggerArrow {

    private boolean showArrow = false;

    public boolean isArrowOver() {
        return arrowOver;
    }

    private boolean arrowOver = false;

    public NextTriggerArrow(boolean showArrow, boolean arrowOver) {
        this.showArrow = showArrow;
        this.arrowOver = arrowOver;
    }

    public boolean isShowArrow() {
        return showArrow;
    }
}
