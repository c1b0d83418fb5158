package com.jalrotia.uollq;

/**
 * Empty class, so no string ids are reachable through this type.
 */
public final class R$string {
}
