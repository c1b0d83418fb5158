package com.jalrotia.uollq;

/**
 * Empty class; inflate calls pass layout ids as integer literals.
 */
public final class R$layout {
}
