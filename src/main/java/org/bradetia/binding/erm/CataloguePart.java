package org.bradetia.binding.erm;

/**
 * ACFU Specialization: ACFU_UL_CataloguePart :
 * SPECIALIZATION OF ENTITY ACFU_UL_CatalogueItem;
 * WR1 : SIZEOF(QUERY(Item <* Instance |
 * Item.Definition = 'ACT_UL_CATALOGUEPART')) = 1;
 * END_ENTITY;
 */
public interface CataloguePart extends CatalogueItem {

}
