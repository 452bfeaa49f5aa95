/*
 * Builds early-bound objects from textual specs, then either saves their object sets or advertises
 * them into an information directory. main parses the options, optionally connects and publishes a
 * LoaderPublisher, creates a loader, and feeds it one spec from the options plus one spec per
 * accepted line of each file argument. Each spec goes through createObjectSet, which fetches an
 * ObjectSet from the registry, makes it current, and has resolve record a factory call and its
 * setter calls in a Recorder that is queued in pending. collectObjects later replays the queue and
 * gathers what the recorded factory calls produced. Because resolve records the set that is
 * current at that moment, a set must be made current before its spec is resolved.
 */
package org.bradetia.jeb.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.directory.AdapterAccessPoint;
import org.bradetia.directory.AdapterAccessPointBase;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.Publisher;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.objects.ActivityPair;
import org.bradetia.util.AttributeMap;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.crypt.BindingBase;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.crypt.MethodCall;
import org.bradetia.util.crypt.ReflectBinder;
import org.bradetia.util.crypt.Recorder;
import org.bradetia.util.json.Cookie;
import org.bradetia.util.system.CmdLine;

public class ObjectSetLoader extends BindingBase {

  private static final Logger log2 = Logger.getLogger(ObjectSetLoader.class);

  /**
   * Shared by all instances and not synchronized. It numbers sets created without an id: the first
   * unnamed "Foo" gets id "Foo0" and the next "Foo1".
   */
  static int nameCounter = 0;

  /**
   * Base name for every set requested from the registry. Both constructors keep the empty default
   * when given null or an empty string.
   */
  String baseName = "";

  ObjectSet.OpMode opMode = ObjectSet.OpMode.DEFAULT;

  /**
   * Prefix applied by resolve to class names without a dot and by parsePoid to type names without
   * a dot. Only setNamespace changes it, and it rejects null.
   */
  String namespace = "";
  
  /**
   * Set only by the replica constructor. When it is non-null, resolve passes the replica id, a
   * required object id and a timestamp version to each factory.
   */
  String replicaId = null;

  /**
   * The set that the next resolve records as the factory's first argument. Each createObjectSet
   * call replaces it.
   */
  ObjectSet objectSet = null;

  /**
   * Recorders waiting for replay, kept in creation order; collectObjects removes each one after it
   * replays successfully.
   */
  List pending = null;

  private ObjectSetRegistry registry;

  /**
   * Holds the MethodCall that resolve records for each factory. collectObjects reads each entry's
   * value field after replay and skips nulls.
   */
  List entries = null; // Recorded factory calls, one per created object

  /**
   * Turns one spec (a class part and an optional property part) into a queued object. Null or
   * empty input returns null, and more than two parts throws IllegalArgumentException.
   */
  ObjectSet openObjectSet(String[] args) throws IOException {
    if (args == null || args.length < 1)
      return null;
    if (args.length > 2)
      throw new IllegalArgumentException(ActivityPair.decodeString("") +
          Arrays.toString(args));
    String clsName = args[0];
    String id0 = null;
    // indexOf(60) searches for the character '<', which separates the class name from an explicit
    // id.
    int i = (clsName.indexOf(60));
    // A '<' at position 0 or 1 is not treated as a separator. For "Ab<7", i is 2, so clsName
    // becomes "Ab" and id0 becomes "7" before its optional last-character trim.
    if (i > 1) {
      id0 = clsName.substring(i+1).trim();
      clsName = clsName.substring(0,i);
      if (id0.endsWith(""))
        id0 = id0.substring(0, id0.length() - 1);
    }
    // With a single part there is no property string, and createObjectSet then records a bare
    // factory call.
    if (args.length == 1)
      return createObjectSet(clsName, id0, null);
    return createObjectSet(clsName, id0, args[1].trim());
  }

  /**
   * The set is fetched and made current before resolve runs, so the recorded factory call captures
   * this set. The method returns the set that is now current.
   */
  ObjectSet createObjectSet(String clsName, String id, String propString) throws IOException {
    if (id == null)
      id = clsName + (nameCounter++);
    log2.info(AttributeMap.xorDecode("") + clsName + 
        "" + id + ActivityPair.decodeString("") + 
        propString + AttributeMap.xorDecode(""));
    String oid = clsName + 
        "" + id + 
        "";
    // The versioning model is always DEFAULT; opMode is ORIGINAL or REPLICA depending on which
    // constructor built the loader.
    ObjectSet os = registry.getInstance(baseName, oid, opMode, ObjectSet.VersioningModel.DEFAULT, null);
    setObjectSet(os);
    // Only null skips property parsing. main passes an empty string by default, so its specs
    // always go through ConfigParser.
    if (propString == null) {
      pending.add(this.resolve(new String[]{clsName, id}));
    } else {
      List props = new ArrayList();
      props.add(clsName);
      props.add(id);
      // Each map entry is appended as a key followed by its value, producing the [cls, id, k1, v1,
      // ...] layout that resolve reads in pairs. The pairs follow the map's own iteration order.
      Map p = ConfigParser.parseProperties(propString);
      for (Map.Entry e : (Set<Map.Entry>) p.entrySet()) {
        props.add(e.getKey());
        props.add(e.getValue());
      }
      pending.add(this.resolve(props.toArray()));
    }
    return objectSet;
  }

  /**
   * Strings that match this pattern are the ones convertCollection turns into POIDs.
   */
  boolean isValidName(String s) {
    return s.matches(AttributeMap.xorDecode(""));
  }

  POID parsePoid(String s) {
    // When the pattern matches, angle brackets are rewritten to '?' before the text is parsed.
    if (s.matches(ActivityPair.decodeString(""))) {
      s = s.replace('?','?');
      s = s.replace('<','?');
      s = s.replace('>','?');
    }
    log2.info(AttributeMap.xorDecode("") + s);
    POID id = new POID(s);
    String rcp = id.getTypeName();
    // Only a type name without a dot is rewritten. The id is rebuilt with the namespace placed
    // before the type, and its RCID, name and version are kept. A dotted type name is returned
    // exactly as parsed.
    if (rcp.indexOf('.') < 0) {
      rcp = id.getRCID() + '?' + namespace + "" + 
          rcp + '?' + id.getName() + '?' + id.getVersion();
      id = new POID(rcp);
    }
    return id;
  }

  /**
   * Rejecting null keeps resolve from recording a null first argument for a factory.
   */
  void setObjectSet(ObjectSet os) {
    if (os==null)
      throw new NullPointerException(ActivityPair.decodeString(""));
    objectSet = os;    
  }

  /**
   * Replays the pending recorders in order and removes each one only after it succeeds. A failure
   * is wrapped in JEBException, and the failing recorder and every later one stay in pending.
   */
  List collectObjects() {
    for (Iterator i = pending.iterator(); i.hasNext(); ) {
      Recorder r = (Recorder) i.next();
      try {
        r.replay();
      } catch (Throwable t) {
        throw new JEBException(AttributeMap.xorDecode(""), t);
      }
      i.remove();
    }

    List list = new ArrayList();
    // entries is never cleared, so a second call returns the earlier objects again together with
    // any new ones.
    for (Handle h : (List<Handle>) entries) {
      if (h.value != null)
        list.add(h.value);
    }
    return list;
  }

  /**
   * A minimal publisher that main registers with the directory while advertising. It reports
   * PUBLISHER mode and the loader's class name as its application, and its constructor applies the
   * same expiry check.
   */
  public static class LoaderPublisher extends AdapterAccessPointBase implements Publisher {
    
    @Override
    public String getApplicationRevision() {
      return extractRevision(Cookie.decode(""));
    }
    
    @Override
    public String getRevision() { return getApplicationRevision(); }

    @Override
    public String getContextName() {
      // Any caller that asks this publisher for a context name gets UnsupportedOperationException.
      throw new UnsupportedOperationException(DictionaryException.unscramble(""));
    }

    @Override
    public String getTarget() throws DirectoryException {
      return Cookie.decode("");
    }

    @Override
    public AdapterType getMode() {
      return (AdapterType.PUBLISHER);
    }

    @Override
    public String getApplication() {
      return ObjectSetLoader.class.getName();
    }

    /**
     * Does nothing; main advertises each object itself through the directory.
     */
    public void advertise(InformationDirectory space, Project project) throws IOException, DirectoryException {
    }

    public LoaderPublisher() {
      // refuse to run after the expiry date
      Date d = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(d))
        throw sneakyThrow(new Throwable(DictionaryException.unscramble("")));
    }

  }

  /**
   * Original-mode constructor that uses the current registry. Since replicaId stays null, resolve
   * passes only the set and an optional id to each factory.
   */
  protected ObjectSetLoader(String baseName) {
    super(new ReflectBinder());
    if (baseName != null && baseName.length() > 0)
      this.baseName = baseName;
    opMode = ObjectSet.ORIGINAL;
    pending = new ArrayList();
    entries = new ArrayList();
    registry = ObjectSetRegistry.getCurrentRegistry();
    // refuse to run after the expiry date
    Date d = new Date(1569967200978L);
    Date now = new Date();
    if (now.after(d))
      throw sneakyThrow(new Throwable(AttributeMap.xorDecode("")));
  }

  /**
   * Replica-mode constructor. A null replicaId throws after the registry and baseName have been
   * assigned, so no usable loader results.
   */
  protected ObjectSetLoader(ObjectSetRegistry registry, String baseName, String replicaId) {
    super(new ReflectBinder());
    this.registry = registry;
    if (baseName != null && baseName.length() > 0)
      this.baseName = baseName;
    if (replicaId != null) {
      opMode = ObjectSet.REPLICA;
      this.replicaId = replicaId;
    } else {
      throw new NullPointerException(ActivityPair.decodeString(""));
    }
    pending = new ArrayList();
    entries = new ArrayList();
    // refuse to run after the expiry date
    Date d = new Date(1569967200978L);
    Date now = new Date();
    if (now.after(d))
      throw sneakyThrow(new Throwable(AttributeMap.xorDecode("")));
  }

  /**
   * Any Throwable, checked or not, escapes unchanged through sneakyThrow, even though only
   * URISyntaxException is declared.
   */
  public static void main(String[] argv) throws URISyntaxException {
    try {
      // refuse to run after the expiry date
      Date d = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(d))
        throw new Throwable(ActivityPair.decodeString(""));
      LoaderOptions opts = new LoaderOptions(argv);
      CmdLine.OptGroup og = opts.getMatchingOptGroup();
      CmdLine.Opt opt = og.findOptByLongName("");
      String baseName = "";
      if (opt.isGiven())
        baseName = opt.getValue();
      opt = og.findOptByLongName("");
      ObjectSet.OpMode opMode = ObjectSet.OpMode.ORIGINAL;
      if (opt.isGiven()) {
        // The value is uppercased first, so the prefix test ignores case.
        String t = opt.getValue().toUpperCase();
        if (t.startsWith(""))
          opMode = ObjectSet.OpMode.REPLICA;
      }
      opt = og.findOptByLongName(AttributeMap.xorDecode(""));
      boolean advertise = false;
      Project p = null;
      AdapterAccessPoint publisher = null;
      InformationDirectory space = null;
      // Advertising requires replica mode, and the URI, project name and username are all checked
      // before any connection is opened. Each missing value throws IllegalArgumentException.
      if (opt.isGiven()) {
        if (opMode == ObjectSet.OpMode.ORIGINAL)
          throw new IllegalArgumentException(ActivityPair.decodeString(""));
        advertise = true;
        opt = og.findOptByLongName("");
        if (!opt.isGiven())
          throw new IllegalArgumentException(AttributeMap.xorDecode(""));
        String uri = opt.getValue();
        opt = og.findOptByLongName(ActivityPair.decodeString(""));
        if (!opt.isGiven())
          throw new IllegalArgumentException(AttributeMap.xorDecode(""));
        String pname = opt.getValue();
        opt = og.findOptByLongName("");
        if (!opt.isGiven())
          throw new IllegalArgumentException(ActivityPair.decodeString(""));
        String username = opt.getValue();
        opt = og.findOptByLongName("");
        // The password is optional, and connect receives null when it is absent.
        char[] password = null;
        if (opt.isGiven())
          password = opt.getValue().toCharArray();
        space = InformationServer.connect(new URI(uri), username, password);
        p = space.getProjectByName(pname);
        if (p == null)
          throw new IllegalArgumentException(AttributeMap.xorDecode("") + pname + ActivityPair.decodeString(""));
        System.setProperty(AttributeMap.xorDecode(""), pname);
        // The publisher is published before the loader is created so that its RCID can serve as
        // the loader's replica id.
        publisher = new LoaderPublisher();
        System.setProperty(ActivityPair.decodeString(""), AttributeMap.xorDecode(""));
        space.publish((Publisher) publisher);
      }
      ObjectSetLoader loader;
      // In advertise mode the directory's registry is used instead of the current one.
      if (advertise)
        loader = new ObjectSetLoader(space.getOSR(), baseName, publisher.getRCID());
      else
        loader = new ObjectSetLoader(baseName);
      opt = og.findOptByLongName("");
      // A spec given through the options is queued before any file is read. An IOException while
      // creating it is only logged.
      if (opt.isGiven()) {
        String objectClass = opt.getValue();
        String id = null;
        opt = og.findOptByLongName("");
        if (opt.isGiven())
          id = opt.getValue();
        String propString = "";
        opt = og.findOptByLongName(ActivityPair.decodeString(""));
        if (opt.isGiven())
          propString = opt.getValue();
        try {
          loader.createObjectSet(objectClass, id, propString);
        } catch (IOException ex) {
          log2.error(AttributeMap.xorDecode("") + ex);
        }
      }
      // Each plain argument is read as a file of specs. Lines are trimmed, filtered by their
      // prefix, and split into at most two parts. An IOException logs the file and moves on, and
      // specs already queued from that file stay queued.
      for (String file : opts.getNonOptArgv()) {
        File f = new File(file);
        String line;
        try {
          BufferedReader r = new BufferedReader(new FileReader(f));
          while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.startsWith(""))
              continue;
            if (!line.startsWith(ActivityPair.decodeString("")))
              loader.openObjectSet(line.split(AttributeMap.xorDecode(""), 2));
          }
        } catch (IOException ex) {
          log2.error(ActivityPair.decodeString("") + file + 
              AttributeMap.xorDecode("") + ex);
        }
      }
      // Replay happens only after every spec from the options and files has been queued.
      List list = loader.collectObjects();
      for (Iterator i = list.iterator(); i.hasNext(); ) {
          EarlyBoundObject ebo = (EarlyBoundObject) i.next();
          ObjectSet objectSet = ebo.getObjectSet();
          if(advertise){
            // In advertise mode any object that is not an InformationObject throws, which stops
            // the remaining objects. After a successful advertise the set is removed.
            if (ebo instanceof InformationObject)
              space.advertise((InformationObject) ebo, objectSet, p);
          else
            throw new IllegalArgumentException(
                ActivityPair.decodeString("") + ebo.getPOID() + 
                AttributeMap.xorDecode(""));
           objectSet.remove();
          }
          else {
            try {
              // A failed save logs the set's URL and skips remove, and the loop continues with the
              // next object.
              objectSet.save();
              objectSet.remove();
            } catch (IOException ex) {
              log2.error(ActivityPair.decodeString("") + objectSet.getURL());
            }
          }
      }


      // Unpublishing and closing happen only when the loop finishes normally.
      if(advertise){
          space.unpublish((Publisher) publisher);
          space.close();
      }
      log2.info(AttributeMap.xorDecode("") + list.size() + 
          ActivityPair.decodeString(""));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void setNamespace(String ns) {
    if (ns==null)
      throw new NullPointerException(ActivityPair.decodeString(""));
    namespace = ns;
    
  }

  /**
   * Works recursively. Strings accepted by isValidName become POIDs, nested collections become new
   * converted lists, and everything else is copied as it is, so ["a", ["b", 3]] with valid names
   * becomes [POID(a), [POID(b), 3]].
   */
  List convertCollection(Collection list) {
    List converted = new ArrayList();
    for (Iterator iter = list.iterator(); iter.hasNext(); ) {
      Object o = iter.next();
      if (o instanceof String && isValidName((String) o)) {
        converted.add(parsePoid((String) o));
      } else if (o instanceof Collection) {
        converted.add(convertCollection((Collection) o));
      } else {
        converted.add(o);
      }
    }
    return converted;
  }

  @Override
  public Recorder resolve(Object o) {
    if (o==null)
      throw new NullPointerException(AttributeMap.xorDecode(""));
    Object[] oa = (Object[]) o;
    String cls = (String)oa[0];
    String fullName = cls;
    // With cls "Pump" and namespace "plant" the full name is "plant.Pump". A dotted cls or an
    // empty namespace leaves the name unchanged.
    if (cls.indexOf('.') < 0 && namespace.length() > 0)
      fullName = namespace + '.' + cls;
    String id = (String)oa[1];
    log2.info(ActivityPair.decodeString("") + fullName);
    recorder = new Recorder(binder);
    Class pojo = null;
    try {
      pojo = Class.forName(fullName);
    } catch (ClassNotFoundException ex) {
      throw new IllegalArgumentException(
          AttributeMap.xorDecode("") + 
          fullName + ActivityPair.decodeString("") + ex);
    } catch (RuntimeException ex) {
      throw new IllegalArgumentException(
          AttributeMap.xorDecode("") + 
          fullName + ActivityPair.decodeString("") + ex);
    }
    Package pck = pojo.getPackage();
    String pckgn = pck.getName();
    String logical = null;
    // For package "a.b.plant" the logical segment is "plant"; a package name without a dot is used
    // whole.
    int ldotpos = pckgn.lastIndexOf('.');
    if (ldotpos < 0) {
      logical = pckgn;
    } else {
      logical = pckgn.substring(ldotpos+1);
    }
    // The factory class name joins the full package name, the logical segment mapped by
    // mapFieldName2MethodName, and a fixed suffix. Loading it here makes a missing factory fail
    // now instead of at replay.
    String factory = pckgn + "" + 
        org.bradetia.jdict.Class.mapFieldName2MethodName(logical) + 
        AttributeMap.xorDecode("");
    log2.info(ActivityPair.decodeString("") + factory);
    try {
      Class.forName(factory);
    } catch (ClassNotFoundException ex) {
      throw new IllegalArgumentException(
          AttributeMap.xorDecode("") + factory
          + ActivityPair.decodeString("") + ex);
    } catch (RuntimeException ex) {
      throw new IllegalArgumentException(
          AttributeMap.xorDecode("") + factory 
          + ActivityPair.decodeString("") + ex);
    }
    // Factory arguments are, in order, the current set, then the replica id if any, then the id,
    // then a current-time version in replica mode. In original mode a null id is simply left out.
    List args = new ArrayList();
    args.add(objectSet);
    if (replicaId != null)
      args.add(replicaId);
    // createObjectSet always supplies an id, so only a direct call to resolve can reach this.
    if (id == null && replicaId != null)
      throw new IllegalStateException(AttributeMap.xorDecode(""));
    if (id != null)
      args.add(id);
    if (replicaId != null)
      args.add(TimeStamp.currentTimeVersionString());
    MethodCall mc = recorder.method(factory, ActivityPair.decodeString("") + cls, args.toArray());
    entries.add(mc);
    // nextProp advances by two on each pass, so an array of length 6 yields the pairs at indexes
    // 2,3 and 4,5. A trailing key with no value throws ArrayIndexOutOfBoundsException.
    int nextProp = 2;
    for (int i = nextProp; i < oa.length; i = nextProp) {
      String key = (String)oa[nextProp++];
      String mn = "set" + org.bradetia.jdict.Class.mapFieldName2MethodName(key);
      Object val = oa[nextProp++];
      args.clear();
      Method m = null;
      // Scans every public method with the setter's name. A one-parameter method whose type can be
      // converted from the value wins; any other candidate resets m to null and the scan
      // continues.
      for (Method mx : pojo.getMethods()) {
        if (mx.getName().equals(mn)) {
          m = mx;
          Class[] argc = m.getParameterTypes();
          if (argc.length == 1) {
            args.clear();
            Class argType = argc[0];
            if (argType == String.class) {
              args.add((String)val);
            } else if (argType == Double.class || argType == Double.TYPE) {
              // Numbers are parsed from strings by the wrapper constructors, so a non-numeric
              // value throws NumberFormatException.
              args.add(new Double((String)val));
            } else if (argType == Float.class || argType == Float.TYPE) {
              args.add(new Float((String)val));
            } else if (argType == Integer.class || argType == Integer.TYPE) {
              args.add(new Integer((String)val));
            } else if (argType == Long.class || argType == Long.TYPE) {
              args.add(new Long((String)val));
            } else if (argType == Short.class || argType == Short.TYPE) {
              args.add(new Short((String)val));
            } else if (argType == Byte.class || argType == Byte.TYPE) {
              args.add(new Byte((String)val));
            } else if (argType == Character.class || argType == Character.TYPE) {
              // Takes the first character, so an empty string throws
              // StringIndexOutOfBoundsException.
              args.add(((String)val).charAt(0));
            } else if (argType == Boolean.class || argType == Boolean.TYPE) {
              // Boolean.valueOf yields true only for "true" in any case and false for every other
              // string.
              args.add(Boolean.valueOf((String)val));
            } else if (argType == POID.class) {
              args.add(parsePoid((String) val));
            } else if (Collection.class.isAssignableFrom(argType)) {
              // The value must already be a Collection, or the cast throws ClassCastException.
              args.add(convertCollection((Collection) val));
            } else if (org.bradetia.lang.IndexedValue.class.isAssignableFrom(argType)) {
                Constructor javaConstructor = null;
                try {
                    // IndexedValue types are built through their public String constructor, and
                    // any failure is rethrown as IllegalArgumentException.
                    javaConstructor = argType.getConstructor(String.class);
                    args.add(javaConstructor.newInstance(val));
                } catch (IllegalAccessException | RuntimeException | InstantiationException | NoSuchMethodException | InvocationTargetException ex) {
                    throw new IllegalArgumentException(
                            AttributeMap.xorDecode("") + val + ActivityPair.decodeString("") + argType.getName()
                                    + AttributeMap.xorDecode("") + ex
                    );
                }
            } else {
              m = null;
            }
          } else {
            m = null;
          }
          // the first setter with a convertible argument type wins
          if (m != null)
            break;
        }
      }
      if (m == null) {
        throw new IllegalArgumentException(
            ActivityPair.decodeString("") + cls + AttributeMap.xorDecode("") + key + 
            ActivityPair.decodeString(""));
      }
      log2.info(AttributeMap.xorDecode("") + key + ActivityPair.decodeString("") + args.get(0) + AttributeMap.xorDecode(""));
      // Passing mc records the setter as a call on the object that the factory call produces.
      recorder.method(mc, mn, args.toArray());
    }
    return this.recorder;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so the original throwable propagates unchanged.
    // The RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy the
    // compiler.
    throw (T) thrown;
  }

}
