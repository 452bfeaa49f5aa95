/*
 * Nine deck zone functions, BOAT_DECK_ZONE through WEATHER_DECK_ZONE, declared in alphabetical
 * order.
 */
package org.bradetia.binding.erm;

public enum DeckZoneFunctionType {

BOAT_DECK_ZONE, BRIDGE_DECK_ZONE, CAR_DECK_ZONE, DECK_COMPARTMENT_ARRANGEMENT, DECK_LOADING_ZONE, MAIN_DECK_ZONE, SUN_DECK_ZONE, TOPSIDE_ZONE, WEATHER_DECK_ZONE
}
