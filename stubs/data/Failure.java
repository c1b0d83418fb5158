// Stand-in for a type of the ad SDK's download records (package data) that mirivik.Record names; nothing reads it.
package data;

public class Failure {
}
