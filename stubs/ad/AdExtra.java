// Stand-in for the ad SDK's ad extra (package ad): a type only.
package ad;

public interface AdExtra {
}
