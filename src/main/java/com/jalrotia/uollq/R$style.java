package com.jalrotia.uollq;

/**
 * Empty class, so no style ids are reachable through this type.
 */
public final class R$style {
}
