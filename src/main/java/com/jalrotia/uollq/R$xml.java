package com.jalrotia.uollq;

/**
 * Empty class, so no xml ids are reachable through this type.
 */
public final class R$xml {
}
