package com.jalrotia.uollq;

/**
 * Empty class; the bindings look up view ids as integer literals.
 */
public final class R$id {
}
