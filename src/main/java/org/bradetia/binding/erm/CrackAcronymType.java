/*
 * Forty-eight crack acronyms in string order, so C10 comes before C2 and ordinal() is not numeric
 * order.
 */
package org.bradetia.binding.erm;

public enum CrackAcronymType {

B1, B2, C1, C10, C11, C12, C13, C2, C3, C4, C5, C6, C7, C8, C9, D1, D2, E1, E2, H1, H1B, H1L, H2, H3, P1, P2, P3, P4, P5, Q1, Q2, R1, R2, R3, S1, T1, T1B, T1L, T2, T3E, T3S, W1, W2, W3, W4, W5, W6, W7
}
