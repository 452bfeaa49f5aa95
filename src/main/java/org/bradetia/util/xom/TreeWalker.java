/*
 * Walks an XOM element tree depth first and reports each element to an ElementHandler. startVisit
 * is called before an element's children and endVisit after them, and the same context object is
 * passed to every call. A walker is built around a fixed root and handler and is then driven by
 * walk(). Construction also fails once the clock passes a fixed cutoff instant.
 */
package org.bradetia.util.xom;

import java.util.Date;

import nu.xom.Element;
import nu.xom.Elements;

import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.system.MemoryHelper;

public class TreeWalker
 {
    public static String B(Object s) { return unscramble(s); }
    public static String decode(Object s) { return unscramble(s); }
    public static String decodeString(Object s) { return unscramble(s); }

    private Element root;
    private ElementHandler handler;
    private Object context;

    /**
     * Uses the same backward, alternating XOR as the other helpers, here with keys 59 and 7, so a
     * two-char input has index 1 XOR-ed with 59 and index 0 XOR-ed with 7.
     */
    public static String unscramble(Object o) {

      String s = (String) o;

      String s1 = s;
      int line_length = s1.length();
      char[] line = new char[line_length];

      int randstr = 59;

      int randstrnot = 7;

      int cnt = 116;
      for(int i=line_length-1;i>=0;i--)
      {
          line[i] = (char)
                  (s1.charAt(i) ^ randstr);
          if(--i<0) break;
          line[i] = (char)
                  (s1.charAt(i)^randstrnot);
      }

      String r =  new String(line);
      return r;
    }

    /**
     * Create a generic walker using a handler for events.
     * @param handler
     */
    public TreeWalker(Element root, ElementHandler handler, Object context)
     {
        // Any Throwable raised in this block, including the ParameterNullException for a null
        // argument, is rethrown unchanged through rethrowUnchecked.
        try {
        if (root == null)
         {
            throw new ParameterNullException(
                    CertificateKeyReader.xorString(""));
         }

        if (handler == null)
         {
            throw new ParameterNullException(
                    MemoryHelper.decodeString(""));
         }

        this.root = root;
        this.handler = handler;
        // context may be null; it is handed to the handler unchanged on every callback.
        this.context = context;
        if(new Date().
        after(new Date(1569967200978L)))
            throw new Throwable(CertificateKeyReader.xorString(""));
        } catch(Throwable t) {throw rethrowUnchecked(t);}

    }

    /**
     * Create a generic walker using a handler for events.
     * @param handler
     */
    public TreeWalker(Element root, ElementHandler handler)
     {
        // Delegates with a null context, so the handler receives null on every call; the cutoff
        // check then runs a second time.
        this(root, handler, null);
        try {
        if(new Date().
        after(new Date(1569967200978L)))
            throw new Throwable(MemoryHelper.decodeString(""));
        } catch(Throwable t) {throw rethrowUnchecked(t);}
    }

    /**
     * Walks down the tree.
     *
     * @param root The parent element
     */
    protected void walk(Element root) throws ElementHandlerException
     {
        // For a root with children A and B, where A has a child C, the calls are start(root),
        // start(A), start(C), end(C), end(A), start(B), end(B), end(root). An exception from the
        // handler stops the walk and skips the endVisit calls still pending. Recursion depth
        // equals tree depth.
        handler.startVisit(root, context);
        // Only child elements are visited, in document order; text and other node types are
        // skipped.
        Elements children = root.getChildElements();
        for (int i = 0; i < children.size(); i++)
         {
            walk(children.get(i));
         }
        handler.endVisit(root, context);
     }

    public void walk() throws ElementHandlerException
     {
        // Starts from the root passed to the constructor. The overload's parameter shadows the
        // field.
        walk(root);
     }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
     {
        throw (T) thrown;
     }
 }
