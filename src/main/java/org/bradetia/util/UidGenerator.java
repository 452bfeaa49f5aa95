package org.bradetia.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;

import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.ByteArray;
import org.bradetia.util.system.ClassContext;

/**
 * This class provides an implementation for unique identifiers.<BR>
 * <BR>
 * The uids are generated from a node id (1. part), an application id (2. part) and a 
 * vm dependent counter value (3. part), each taking 11 base64 characters.
 * <OL>
 * <LI>node id<BR>
 * <BR>
 * The node id is a persistent identifier of the machine which generates the UID.
 * It is generated from the hash codes of the local host's InetAddress and of its 
 * host name.
 * <LI>application id<BR>
 * <BR>
 * The application id is a persistent identifier for the application instance (VM).
 * It is generated from the hash code of the main class name and the application 
 * initialization time.
 * <LI>vm dependent counter value<BR>
 * <BR>
 * To generate unique identifiers inside the same vm the 3. part is generated from 
 * the current time in milliseconds and a counter, so several UIDs can be 
 * generated within the same millisecond.
 * </OL>
 */
public final class UidGenerator {
   
   /**
    * Set once in the static initializer and never changed afterwards; 11 characters.
    */
   static String nodeId;  // host identifier
   static String appId;   // application identifier
   
   /**
    * Reused by the static initializer and by every createVmLocalUid call. Each use overwrites all
    * 8 bytes before encoding, so earlier contents never leak into a result.
    */
   private static final byte[] srcBytes = new byte[8]; // temporary buffer
   /**
    * Raised by one on each createVmLocalUid call; it fills the low 32 bits of the counter part.
    */
   private static int tcCount = 0;     // per vm local unique count
   
   // initializing
   static {
      try {
         // initializing host name 8 bytes
         InetAddress localhost = InetAddress.getLocalHost();
         // Bytes 0-3 take the InetAddress hash and bytes 4-7 the host name hash, both big-endian.
         byte[] hcLocalHost = ByteArray.toByteArray(localhost.hashCode());
         System.arraycopy(hcLocalHost, 0, srcBytes, 0, 4);
         byte[] hcHostName = ByteArray.toByteArray(localhost.getHostName().hashCode());
         System.arraycopy(hcHostName, 0, srcBytes, 4, 4);
         // convert first 8 byte from persistent host data to base64
         nodeId = Base64.byteArrayToBase64String(srcBytes, srcBytes.length, false).substring(0, 11);
         
         // initializing application id 8 bytes: 4 classname hash + 4 start time int
         byte[] hcAppName = ByteArray.toByteArray(ClassContext.mainClass().getName().hashCode());
         // Only the first 4 bytes are replaced here; bytes 4-7 are overwritten just below, so no
         // node data is carried over.
         System.arraycopy(hcAppName, 0, srcBytes, 0, 4);
         TimeStamp startTime = new TimeStamp();
         byte[] xoTS = ByteArray.toByteArray(startTime.getTime());
         // Offset 4 of the 8-byte big-endian value is its low-order 32 bits, the part of the start
         // time that changes most.
         System.arraycopy(xoTS, 4, srcBytes, 4, 4);
         // prepare second string for uid
         appId = Base64.byteArrayToBase64String(srcBytes, srcBytes.length, false).substring(0, 11);
      } catch ( UnknownHostException uhex ) {
         // Thrown from the static initializer, so the class fails to initialize and no UID can be
         // created.
         throw new IllegalArgumentException("can't determine host internet address");
      }
   }

   /**
    * Prevents instantiation.
    */
   private UidGenerator() { /*nothing*/ }


   /**
    * Generates a new UID. UIDs generated in the same vm are in fact 
    * unique, UIDs generated in the different vms on the same host 
    * are in fact unique, UIDs generated in vms on the different 
    * hosts are most probably unique.
    * @return UID as String
    */
   public static  String createUid() {
      // 33 characters: 11 node, 11 application, 11 counter.
      return nodeId + appId + createVmLocalUid();
   }
   
   public static String createLocalUid() {
	   return appId + createVmLocalUid();
   }
   
   public static synchronized String createVmLocalUid() {
	      tcCount++;
	      // The shift keeps only the low 32 bits of the millisecond time, in the upper half, and
	      // puts the counter in the lower half. For example, time 0x18F12345678 and count 5 give
	      // 0x1234567800000005.
	      byte[] timeBytes = ByteArray.toByteArray((System.currentTimeMillis() << 32) + tcCount);
	      System.arraycopy(timeBytes, 0, srcBytes, 0, 8);
	      // 8 bytes are 64 bits; 11 base64 characters hold 66 bits, so cutting to 11 keeps every
	      // bit.
	      return Base64.byteArrayToBase64String(srcBytes, srcBytes.length, false).substring(0, 11);
   }
   
   
   /**
    * Returns a node id.
    * @return String
    */
   public static String getPersistentNodeId() {
      return nodeId;
   }
 
   /**
    * Returns a application id. 
    * @return String
    */
   public static String getPersistentAppId() {
      return appId;
   }
   
   /**
    * Checks generation performance and uniqueness of the UIDs.
    * @param args not used
    */
   public static void main(String[] args) {
      int count = 1000000;
      String[] uids = new String[count];
      System.out.println(" Node Id: " + UidGenerator.getPersistentNodeId());
      System.out.println(" App Id:  " + UidGenerator.getPersistentAppId());
      for ( int i = 0; i < 10; i++ ) {
         System.out.println(createUid());
      }
      
      long clock = System.currentTimeMillis();
      for ( int i = 0; i < count; i++ ) {
         uids[i] = createUid();
         if ( i % 50000 == 0 ) {
            System.out.println("Generated " + i);
         }
      }
      clock = System.currentTimeMillis() - clock;
      System.out.println("Generated " + count + " UIDs in " + clock + "ms");
      
      // A load factor of 100 with 10000 initial buckets, rounded up to 16384, gives a resize
      // threshold near 1.6 million, so 1000000 entries never rehash.
      HashSet hash = new HashSet(count / 100, 100.0F);
      for ( int i = 0; i < count; i++ ) {
         if ( i % 50000 == 0 ) {
            System.out.println("Checked " + i);
         }
         String id = uids[i];
         
         if ( hash.contains(id) ) {
            System.out.println("Duplicate id " + id);
         } else {
            hash.add(id);
         }
      }
   }

}
