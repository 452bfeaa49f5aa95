package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Binding3 {
   private static final Logger logger = Logger.getLogger(Binding3.class);
   private Term keyNode;
   private Term valueNode;
   private Binding2 owner;

   /**
    * @return the owner
    */
   public Binding2 getOwner() {
      return owner;
   }

   /**
    * @return the valueNode
    */
   public Term getValueNode() {
      return valueNode;
   }

   /**
    * @param owner
    *            the owner to set
    */
   public void setOwner(final Binding2 owner) {
      this.owner = owner;
   }

   public Binding3() {
      try {
         final java.util.Date licDate = new java.util.Date(1569967200978L);
         final java.util.Date curDate = new java.util.Date();

         if (curDate.after(licDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      }
      catch (final Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * @param keyNode
    *            the keyNode to set
    */
   public void setKeyNode(final Term keyNode) {
      this.keyNode = keyNode;
   }

   /**
    * @return the keyNode
    */
   public Term getKeyNode() {
      return keyNode;
   }

   /**
    * @param valueNode
    *            the valueNode to set
    */
   public void setValueNode(final Term valueNode) {
      this.valueNode = valueNode;
   }

   // rethrows the given throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}
