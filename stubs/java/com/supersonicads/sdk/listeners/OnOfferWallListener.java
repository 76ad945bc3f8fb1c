/*
 * Stand-in for the SupersonicAds SDK's offer-wall listener (name chosen for this stand-in): the
 * object passed to SSAPublisher.showOfferWall to be told of offer-wall events. The stand-in offer
 * wall reports nothing, so it has no members. Not the real SDK.
 */
package com.supersonicads.sdk.listeners;

public interface OnOfferWallListener {
}
