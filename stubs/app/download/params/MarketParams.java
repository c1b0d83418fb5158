// Stand-in for the ad SDK download library's params of a market launch.
package app.download.params;

import app.download.model.LaunchParams;

public class MarketParams extends LaunchParams {
    public long id;
    /** The package to open. */
    public String key;
    public String url;
    /** Tells the error listener when the market fails to open. */
    public boolean notifyOnFail;
}
