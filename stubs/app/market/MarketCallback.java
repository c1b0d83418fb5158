// Stand-in for the ad SDK download library's default market callbacks and open result.
package app.market;

import android.util.Log;

import app.download.model.ResultCallback;
import data.OpenResult;

public class MarketCallback implements ResultCallback {
    private static final OpenResult DEFAULT = new OpenResult();
    public final boolean marketUrl;

    private MarketCallback(boolean marketUrl) {
        this.marketUrl = marketUrl;
    }

    public static ResultCallback create(boolean marketUrl) {
        return new MarketCallback(marketUrl);
    }

    public static OpenResult getDefault() {
        return DEFAULT;
    }

    @Override
    public void onPending() {
        Log.d("MarketCallback", "pending, market url: " + marketUrl);
    }
}
