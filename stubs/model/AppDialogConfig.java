// Stand-in for the ad SDK download library's download model type that the app-dialog policy takes (package model).
package model;

public interface AppDialogConfig {
}
