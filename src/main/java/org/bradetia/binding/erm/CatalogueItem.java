package org.bradetia.binding.erm;

/**
 * ACFU Specialization: (ACFU_UL_CatalogueItem :
 * SPECIALIZATION OF ENTITY ACT_UL_CatalogueItem,
 * ACT_UL_Node,
 * ACT_UL_PropertyValue;
 * WR1 : SIZEOF(QUERY(Item <* Instance |
 * Item.Definition = 'ACT_UL_CATALOGUEITEM')) = 1;
 * END_ENTITY;)
 */
public interface CatalogueItem extends CatalogueItemInstance, StructureNode {
}
