/*
 * Six cut-out connection kinds, ending with NO_CONNECTION as the last constant.
 */
package org.bradetia.binding.erm;

public enum CutOutType {

CONNECT_ALL_ROUND, CONNECT_ALL_ROUND_WATERTIGHT, CONNECT_BOTH_SIDES_NOT_FLANGE, CONNECT_ONE_SIDE_WEB, CONNECT_ONE_SIDE_WEB_AND_FLANGE, NO_CONNECTION
}
