package org.bradetia.jeb.receb;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.util.PatternBasedComparator;

public class RecordDataHandler
{
    private static final Logger logger = Logger.getLogger(RecordDataHandler.class);
    Stack<RecordNode> nodeStack = new Stack<RecordNode>();
    RecordFileHandler fileHandler;
    Set<String> names = new HashSet<String>();
    String defaultName = "";
    Set<RecordNode> roots;

    /** Creates a new handler without a file handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecordDataHandler()
    {
        roots = new LinkedHashSet();
        // Refuses to run after the fixed expiry date.
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
        {
            throw sneakyThrow(new Throwable(TypeDictionaryException.decodeString("")));
        }
    }

    /** Creates a new handler which instantiates finished nodes through the given file handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecordDataHandler(RecordFileHandler p_fileHandler)
    {
        roots = new LinkedHashSet();
        fileHandler = p_fileHandler;
        // Refuses to run after the fixed expiry date.
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
        {
            throw sneakyThrow(new Throwable(PatternBasedComparator.tokenize("")));
        }
    }

    public RecordNode startStruct(String p_instanceName)
    {
            return startStruct(p_instanceName, p_instanceName);
    }

    /**
    * Add a string value to the current node.
     */
    public void addParameter(String p_key, String p_value)
    {
        current().addValue(p_key, p_value);
    }

    /** Start a new node and add it to the named collection of the current node. If the collection doesn't exist create a new one.
     */
    public RecordNode addToSequence(String p_struct, String p_instanceName, String p_value)
    {
        // the parent of the struct
        RecordNode node = current();
        RecordNode o_rn_func = startStruct(p_instanceName, p_value);
        node.addToCollection(p_struct, o_rn_func);
        return o_rn_func;
    }

    public RecordNode endStruct()
    {
        RecordNode o_rn_func;
        o_rn_func = nodeStack.pop();
        logger.debug(TypeDictionaryException.decodeString("") + fileHandler);
        if (null != fileHandler)
        {
            // Instantiate the finished node through the file handler.
            o_rn_func.instantiate(fileHandler);
        }
        return o_rn_func;
    }

    public void reset()
    {
        roots.clear();
        nodeStack.clear();
    }

	public RecordNode startStruct(String p_s_type, String p_s_instanceName)
	{
        RecordNode rn_func = null;
        logger.debug(PatternBasedComparator.tokenize("") + p_s_type + " " + p_s_instanceName);
		rn_func = new RecordNode(p_s_type, p_s_instanceName);
		if (nodeStack.isEmpty())
		{
            roots.add(rn_func);
		}
		nodeStack.push(rn_func);
		return rn_func;
	}

	/** Start a new RecordNode and store it under the given key in the current node.
	 */
	public RecordNode addStruct(String p_key, String p_type)
	{
		return addStruct(p_key, p_type, p_type);
	}

	/** Start a new RecordNode and store it under the given key in the current node.
	 */
	public RecordNode addStruct(String p_key, String p_type, String p_instanceName)
	{
        RecordNode rn_current = current();
        RecordNode rn_func = startStruct(p_type, p_instanceName);
        rn_current.putValue(p_key, rn_func);
        return rn_func;
	}

    @Override
    public String toString()
    {
        StringBuilder o_sb_build = new StringBuilder();
        logger.debug(TypeDictionaryException.decodeString("") + roots.size());
        for ( Iterator<RecordNode> itValue = roots.iterator(); itValue.hasNext();)
        {
            RecordNode rn_func = itValue.next();
            // Print out just the roots
            o_sb_build.append(rn_func);
        }
        return o_sb_build.toString();
    }

    public RecordNode current()
    {
        return nodeStack.peek();
    }

    /** Start a new RecordNode and add it to the named collection of the current node.
     */
    public RecordNode addToSequence(String p_key, String p_type)
    {
        return addToSequence(p_key, p_type, p_type);
    }

	public TypeDictionary generateXSD(String p_s_pkName, TypeDictionary p_td_dictionary) throws IOException
	{
        p_td_dictionary = p_td_dictionary == null ? new TypeDictionary() : p_td_dictionary;
        org.bradetia.jdict.Package o_jdpk_func;
        if (null == (o_jdpk_func = p_td_dictionary.findPackage(p_s_pkName)))
        {
            o_jdpk_func = p_td_dictionary.addPackage(p_s_pkName);
        }
        for ( Iterator<RecordNode> itValue = roots.iterator(); itValue.hasNext();)
        {
            RecordNode rn_node = itValue.next();
            rn_node.toDictionaryClass(p_td_dictionary, o_jdpk_func);
        }
        new File(p_s_pkName).mkdir();
        o_jdpk_func.writeXsd(p_s_pkName);
        return p_td_dictionary;
	}

    public void setPoidNameKey(String p_poidNameKey)
    {
        current().setPoidNameKey(p_poidNameKey);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
