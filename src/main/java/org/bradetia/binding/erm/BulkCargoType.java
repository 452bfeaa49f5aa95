/*
 * Nine bulk cargo kinds, CEMENT through TIMBER, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum BulkCargoType {

CEMENT, COAL, FISH, GENERAL, GRAIN, MUD, ORE, SUGAR, TIMBER
}
