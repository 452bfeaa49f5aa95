/*
 * Seventeen dangerous goods classes in string order, so CLASS_21 precedes CLASS_3 and ordinal() is
 * not numeric.
 */
package org.bradetia.binding.erm;

public enum DangerousGoodsClass {

CLASS_1, CLASS_21, CLASS_22, CLASS_23, CLASS_3, CLASS_41, CLASS_42, CLASS_43, CLASS_51, CLASS_52, CLASS_61, CLASS_62, CLASS_71, CLASS_72, CLASS_73, CLASS_8, CLASS_9
}
