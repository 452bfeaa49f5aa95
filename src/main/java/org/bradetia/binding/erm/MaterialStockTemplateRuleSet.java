/*
 * Declares an empty interface that extends RuleSet and adds no members of its own.
 */
package org.bradetia.binding.erm;

public abstract interface MaterialStockTemplateRuleSet extends RuleSet
{
}
