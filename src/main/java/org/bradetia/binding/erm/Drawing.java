/*
 * Extends document content with a drawing number string that can be set and read.
 */
package org.bradetia.binding.erm;

public interface Drawing extends DocumentContent {
   public static final String DRAWINGNUMBER = "drawingNumber";

   void setDrawingNumber(String drawingNumber);

   String getDrawingNumber();
}
