package com.jalrotia.uollq;

/**
 * Empty class, so no drawable ids are reachable through this type.
 */
public final class R$drawable {
}
