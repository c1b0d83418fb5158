package com.jalrotia.uollq;

/**
 * Empty class, so no navigation ids are reachable through this type.
 */
public final class R$navigation {
}
