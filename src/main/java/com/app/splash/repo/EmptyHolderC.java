/*
 * Declares a final class whose body is empty, with nothing to call.
 */
package com.app.splash.repo;

public final class EmptyHolderC {
}
