/*
 * Empty final class; NavHistoryRepo keeps one instance in its Companion field.
 */
package com.app.splash.repo;

public final class NavHistoryRepoCompanion {
}
