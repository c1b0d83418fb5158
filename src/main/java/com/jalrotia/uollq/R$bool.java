package com.jalrotia.uollq;

/**
 * Has no members, so the bindings use resource ids as integer literals.
 */
public final class R$bool {
}
