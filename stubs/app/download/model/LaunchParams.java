// Stand-in for the ad SDK download library's base type of launch params.
package app.download.model;

public class LaunchParams {
}
