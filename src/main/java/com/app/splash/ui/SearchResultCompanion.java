/*
 * Declares no members, so it holds no state and no behavior.
 */
package com.app.splash.ui;

public final class SearchResultCompanion {
}
