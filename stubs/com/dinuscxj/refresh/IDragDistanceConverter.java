/*
 * Stand-in for the RecyclerRefreshLayout library (see RecyclerRefreshLayout.java): turns the finger's
 * drag distance into the distance the refresh view moves.
 */
package com.dinuscxj.refresh;

public interface IDragDistanceConverter {
    float convert(float scrollDistance, float refreshDistance);
}
