package com.jalrotia.uollq;

/**
 * Empty class, so no mipmap ids are reachable through this type.
 */
public final class R$mipmap {
}
