/*
 * Routes directory events to configured actions. Event triggers, either loaded from an XML file or
 * passed in, are indexed by event category name. The dispatcher registers itself on a directory
 * context as the listener for each trigger's category. On each event it finds the trigger for the
 * event's category, wraps each of its actions in an ActionInstance, submits them to a shared
 * thread pool, and waits on the pool before returning. main parses options, loads triggers,
 * connects to a directory server and installs a shutdown hook that stops the dispatcher and closes
 * the connection.
 */
package org.bradetia.directory.notifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.MultipleParentException;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.schema.Context;
import org.bradetia.message.ObjectKey;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TeePrintStream;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.thread.ThreadPool;
import org.xml.sax.SAXException;

/**
 * Dispatches directory events to the actions of the matching event triggers.
 * 
 */
public class Dispatcher implements DirectoryEventListener {

    private final Context context;
    private List<EventTrigger> triggers = null;
    /**
     * Keyed by category name; when two triggers share a name, the later one in the list replaces
     * the earlier, whose actions then never run from onEvent.
     */
    private final Map<String, EventTrigger> triggersByCategory = new HashMap<>();
    /**
     * Sized once in the constructor from the longest action list and shared by all events.
     */
    private final ThreadPool threadPool;
    /**
     * Passed unchanged to every ActionInstance; main supplies null.
     */
    private final Map variables;
    
    private static final Logger logger = Logger.getLogger( Dispatcher.class );

    
    /**
     * Moves each trigger's XML element under a new root and writes the document with an indent of
     * four, either to the named file or, when writeTo is null, to standard output.
     */
    static void saveTriggers( List<EventTrigger> triggers, String writeTo ) throws IOException {
        Element root = new Element( TeePrintStream.unscramble((Object) "") );
        Element trigger;
        for( Iterator it = XMLConfigElement.elementsOf(triggers).iterator(); it.hasNext(); ){
            trigger = (Element) it.next();        
            try{
                // A XOM node may have only one parent, so each element is detached before it is
                // appended; afterwards the elements belong to the new root.
                trigger.detach();
                root.appendChild( trigger );
            }catch( MultipleParentException oops ){
                logger.error( ObjectKey.decodeBigEndianString( (Object) "" ) + trigger + TeePrintStream.unscramble( (Object) "" ) + trigger.getParent() );
                throw oops;
            }
        }
        
        Document doc = new Document( root );                                
        OutputStream stream;
        
        if( writeTo != null ){
            File file = new File( writeTo );            
            stream = new FileOutputStream( file );
        }else
            stream = System.out;
            
        Serializer ser = new Serializer( stream );
        ser.setIndent( 4 );        
        ser.write( doc );
        stream.flush();
        // Only a file stream is closed; System.out is flushed but left open.
        if( writeTo != null )
            stream.close();
        
    }
        
    /**
     * The listener is removed from the context before the pool is stopped. The pool's threads are
     * told to stop and getDone(true) waits before shutdown; an interrupt during that wait is
     * ignored, and shutdown still runs.
     */
    public void stop(){
        this.context.removeEventListener(this);
        this.threadPool.stopThreads();
        
        try{
            this.threadPool.getDone(true);
        }catch( InterruptedException oops ){
            //no action required
        }
        this.threadPool.shutdown();
    }
    

    /**
     * Turns each matching child element of the root into an EventTrigger, in document order.
     * Parser setup errors and parse errors both surface as IOException.
     */
    static List<EventTrigger> loadTriggers( String path ) throws IOException {
        File file = new File( path );
        Document dom = null;
        Builder parser;
        try {
            // external entities are not resolved
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware( true );
            factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            parser = new Builder( factory.newSAXParser().getXMLReader() );
        } catch ( ParserConfigurationException | SAXException oops ) {
            throw new IOException( oops );
        }
        try {
            // An unreadable file raises IOException directly from build, without the log line
            // below.
            dom = parser.build( file );
        } catch ( ParsingException oops ) {            
            logger.error( ObjectKey.decodeBigEndianString( (Object) "" ) + file, oops );
            throw new IOException( TeePrintStream.unscramble( (Object) "" ), oops );
        } 
        
        Element root = dom.getRootElement();
        Elements triggers = root.getChildElements( ObjectKey.decodeBigEndianString( (Object) "" ) );
        List<EventTrigger> list = new ArrayList<>();
        
        for( int i = 0; i < triggers.size(); i++ ){
            Element element = triggers.get( i );
            EventTrigger trigger = new EventTrigger( element );
            list.add( trigger );
        }
        
        return list;
    }
        
        
    @Override
    public void onEvent(InformationDirectory dir, DirectoryEntry entry, Event event) {
        logger.debug( TeePrintStream.unscramble((Object) "") + event.getPOID() );
        EventCategory category = event.getCategory();        
        EventTrigger trigger = this.triggersByCategory.get( category.getName() );
        List actions = trigger.getActions();

        if( CollectionsHelper.isNotEmpty( actions ) ){
            ActionInstance runTask;
            for( Iterator it = actions.iterator(); it.hasNext(); ){
                Action action = (Action) it.next();                    
                runTask = new ActionInstance(action, entry, event, variables);
                try{
                    logger.debug(ObjectKey.decodeBigEndianString((Object) "") );
                    // If submission is interrupted, the category is logged and the loop goes on
                    // with the next action.
                    threadPool.addRequest( runTask );
                }catch( InterruptedException oops){
                    logger.error( TeePrintStream.unscramble((Object) "") + event.getCategory().getName() );
                }
            }

            try{
                threadPool.getDone(true);
            }catch( InterruptedException oops ){
                //no action required
            }
        }
    }
    
    /**
     * Requires a non-null context and a non-empty trigger list; any Throwable raised is rethrown
     * through sneakyThrow.
     */
    public Dispatcher( Context context, List<EventTrigger> triggers, Map variables ) {
        try {
            Objects.requireNonNull(context, ObjectKey.decodeBigEndianString((Object) ""));
        Assertions.isTrue( TeePrintStream.unscramble((Object) ""), CollectionsHelper.isNotEmpty(triggers) );
        this.context = context;
        this.triggers = triggers;
        this.variables = variables;
        int maxThreadCount = 0;
        
        for( EventTrigger trigger : triggers ){
            this.triggersByCategory.put( trigger.getCategory().getName(), trigger );	
            List actions = trigger.getActions();
            if( actions == null || actions.size() < 1 )
                logger.warn(ObjectKey.decodeBigEndianString((Object) "") + trigger.getCategory().getName());
                        
            if( actions != null ){
                // The pool size is half the action count, rounded up, taking the largest value
                // over all triggers. For example, 5 actions give (5+1)/2 = 3 threads, 4 actions
                // give 2.5, which truncates to 2, and 1 action gives 1. When no trigger has any
                // actions, the pool gets 0 threads.
                int threadCount = (int) (( (double) actions.size() + 1 ) / 2);
                if( threadCount > maxThreadCount )
                    maxThreadCount = threadCount;	
            }
        }
        
        this.threadPool = new ThreadPool( TeePrintStream.unscramble((Object) "") + 
            context.getCommonName(), maxThreadCount, false );
        EventCategory category;
        
        // Listeners are registered only after the pool exists, because onEvent submits work to it.
        for( EventTrigger trigger : triggers ){            
            category = trigger.getCategory();
            context.addEventListener(this, category, new TimeStamp() );
        }
        // Construction fails with a Throwable once the system clock is past the fixed instant held
        // in d.
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (ObjectKey.decodeBigEndianString((Object) ""));      
    } catch (Throwable t) { throw sneakyThrow(t); }
}
    
    
    static String usageMessage(){
        return TeePrintStream.unscramble( (Object) "" );
    }

    
    /**
     * Options may come in any order, and each option consumes the next argument. Any other
     * argument becomes the trigger file path, with the last such argument winning. A missing
     * option value, or a missing schema name, URI or path, logs the usage message and returns
     * without connecting.
     */
    public static void main(String[] args) throws IOException, URISyntaxException {
        try {
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (ObjectKey.decodeBigEndianString((Object) ""));      
        LoggingSystem.setUp();
        String path = null;
        String schemaName = null;
        URI url = null;
        Context context = null;
        String rootDN = "";
        String password = "";
        
        for( int i = 0; i < args.length; i++ ){
            String arg = args[i];

            // options are matched by hash code first, then by value
            int option = -1;
            // Equal strings always have equal hash codes, so the hash only narrows the check. An
            // argument whose hash matches but whose text differs stays option -1 and is taken as
            // the path.
            switch( arg.hashCode() ){
                case 1500:
                    if( arg.equals( TeePrintStream.unscramble( (Object) "" ) ) )
                        option = 0;
                    break;

                case 1507:
                    if( arg.equals( ObjectKey.decodeBigEndianString( (Object) "" ) ) )
                        option = 3;
                    break;

                case 1512:
                    if( arg.equals( ObjectKey.decodeBigEndianString( (Object) "" ) ) )
                        option = 1;
                    break;

                case 1514:
                    if( arg.equals( TeePrintStream.unscramble( (Object) "" ) ) )
                        option = 2;
                    break;

                default:
                    break;
            }

            switch( option ){
                case 1:
                    // Pre-incrementing i consumes the value, so it is not examined again as an
                    // option or a path.
                    if( i + 1 < args.length )
                        rootDN = args[ ++i ];
                    else{
                        logger.error( ObjectKey.decodeBigEndianString( (Object) "" ) + usageMessage() );
                        return;
                    }
                    break;

                case 2:
                    if( i + 1 < args.length )
                        password = args[ ++i ];
                    else{
                        logger.error( TeePrintStream.unscramble( (Object) "" ) + usageMessage() );
                        return;
                    }
                    break;

                case 3:
                    if( i + 1 < args.length )
                        schemaName = args[ ++i ];
                    else{
                        logger.error( ObjectKey.decodeBigEndianString( (Object) "" ) + usageMessage() );
                        return;
                    }
                    break;

                case 0:
                    if( i + 1 < args.length )
                        url = new URI( args[ ++i ] );
                    else{
                        logger.error( TeePrintStream.unscramble( (Object) "" ) + usageMessage() );
                        return;
                    }
                    break;

                default: path = arg;
                    break;
            }
        }

        if( schemaName == null || schemaName.length() < 1 || url == null || path == null ){
            logger.error( usageMessage() );
            return;
        }

        // Triggers are loaded before connecting, so a bad file fails before any connection is
        // made.
        List triggers = loadTriggers( path );        
        
        logger.info( TeePrintStream.unscramble( (Object) "" ) + url );
        InformationDirectory dir = InformationServer.connect( url, rootDN, password.toCharArray() );
        Dispatcher dispatcher = new Dispatcher( context, triggers, null );
                
        // The hook calls stop(), which waits on the pool, before it closes the directory.
        Runtime.getRuntime().addShutdownHook( new ShutdownThread( dispatcher, dir ) );
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    // rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    
    /**
     * Runs when the JVM shuts down; its two fields are set once, by the constructor.
     */
    static class ShutdownThread extends Thread {
        
        InformationDirectory dir = null;
        Dispatcher dispatcher = null;
        
        @Override
        public void run() {
            dispatcher.stop();
            dir.close();
        }
        
        public ShutdownThread( Dispatcher dispatcher, InformationDirectory dir ) throws Throwable {
            this.dir = dir;
            this.dispatcher = dispatcher;
            // Construction fails with a Throwable once the system clock is past the fixed instant
            // held in d.
            Date d = new Date(1585778400457L);
            if (new Date().after(d)) throw new Throwable ("");      
        }
        
    }
    
}
