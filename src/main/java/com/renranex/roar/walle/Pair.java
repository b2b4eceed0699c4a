/*
 * Immutable pair built only through of(); both fields are final, may hold null, and the getters
 * return them unchanged.
 */
package com.renranex.roar.walle;

/**
 * Two values kept together.
 */
final class Pair<A, B> {
    private final A first;
    private final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    A getFirst() {
        return first;
    }

    B getSecond() {
        return second;
    }
}
