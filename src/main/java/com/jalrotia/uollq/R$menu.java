package com.jalrotia.uollq;

/**
 * Empty class, so no menu ids are reachable through this type.
 */
public final class R$menu {
}
