/*
 * Callbacks for a tutorial group: start, end, moving to the next message and displaying one.
 */
package com.mivitia.tutorial;

public interface TutorialGroupListener {
    void onStart();
    void onEnd();
    void onNextMessage();
    void onDisplayMessage();
}
