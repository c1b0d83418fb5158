// Stand-in for the ad SDK download library's listener told when the market fails to open.
package app.listener;

public interface MarketErrorListener {
    void onError();
}
