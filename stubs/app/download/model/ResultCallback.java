// Stand-in for the ad SDK download library's callback of a market launch.
package app.download.model;

public interface ResultCallback {
    void onPending();
}
