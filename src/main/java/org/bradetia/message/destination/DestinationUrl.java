/*
 * Parses an endpoint address made of a prefix, an optional user and password before '@', a key
 * with an optional ':' tag, then '/' and a destination that may embed a second prefix followed by
 * an extra parameter. The parts land in the MessageDescriptor fields label, buffer, key, tag and
 * description. toUrl puts them back together, getExtraParam falls back to the key, and encode
 * hands the descriptor to a JmsConnectionManager.
 */
package org.bradetia.message.destination;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.message.ConnectionProvider;
import org.bradetia.message.MessageDescriptor;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.filter.FilterPreferences;

/**
 * Endpoint part consist user:passwd@key:tag/destination
 */

public class DestinationUrl extends MessageDescriptor {
    protected static Logger logger = Logger.getLogger(DestinationUrl.class);
    /**
     * Value found after an embedded prefix inside the destination part; null when there is none.
     */
    String extraParam=null;

    /**
     * Get connection provider
     * @return connection provider
     */
    @Override
    public ConnectionProvider encode() {
        // Builds a new JmsConnectionManager over this descriptor on each call.
        return new  JmsConnectionManager(this);
    }



    /**
     * Construct destination held from parameters specification
     * @param address - url specification
     */

    public DestinationUrl( String address) {
        // The address must start with the prefix, otherwise IllegalArgumentException naming the
        // address; a null address throws NullPointerException here.
        if (!address.startsWith(FilterPreferences.decodeString(""))) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, LoginEvent.decodeString("")).append(address).toString());
        }
        text = address;
        // Drops the first seven characters, the prefix length that the rest of the parsing
        // assumes.
        String address2= address.substring(7);
        int start;
        // Trace for "u:p@k:t/dest" after the prefix: '@' at 3 and ':' at 1 give label "u" and
        // password chars "p"; index 4 leaves "k:t/dest", so key is "k:t" and description "dest",
        // and the colon split below makes key "k" and tag "t". Without '@', index stays 0 and
        // label and buffer stay unset.
        start=address2.indexOf('@');
        int index=0;
        if (start>-1) {
            index=start+1;
            int separ;
            // only a colon before '@' separates user and password
            if ((separ=address2.substring(0, start).indexOf(':'))<0) {
                label = address2.substring(0, start);
            } else {
                label = address2.substring(0, separ);
                buffer=address2.substring(separ+1, start).toCharArray();
            }
        }
        start=index;
        address=address2.substring(start);
        start=address.indexOf('/');
        if (start<0) {
            key=address;
        } else {
            key=address.substring(0, start);
            description = address.substring(start+1);
            // When the destination contains the prefix again, the text before it, minus the one
            // character just in front, is kept as the destination, and the text after the prefix
            // yields extraParam.
            if ((index=description.indexOf(FilterPreferences.decodeString("")))>-1) {
                address=description.substring(0, index>0?index-1:index);
                int sep2;
                // A ';' after the embedded prefix ends the extra parameter; '/' is used only when
                // there is no ';'.
                if ( ((sep2=description.substring(index+7).indexOf(';'))<0 )) {
                    sep2=description.substring(index+7).indexOf('/');
                }
                if (sep2<0) {
                    extraParam=description.substring(index+7);
                    description = address;
                } else {
                    // sep2 was found in the text after the embedded prefix
                    sep2 += index+7;
                    // For "q/" + prefix + "x;r": index 2, kept text "q", extraParam "x",
                    // description "qr"; the remainder is joined directly to the kept text.
                    extraParam=description.substring(index+7, sep2);
                    description = address + description.substring(sep2+1);
                }
            }
        }

        int sep1;
        // Only the first colon splits, so "k:t:u" gives key "k" and tag "t:u".
        if ((sep1=key.indexOf(':'))>-1) {
            tag=key.substring(sep1+1, key.length());
            key=key.substring(0, sep1);
        }
        // Construction fails once the clock passes the fixed cutoff.
        try {if ((new Date()).after(new Date(1585778400457L))) throw  new Throwable(LoginEvent.decodeString(""));} catch (Throwable ex) {throw sneakyThrow(ex);}

    }

    /**
     * Return extra param from url specification
     * (or otherwise key as extra param)
     * @return extra param (if url contains) otherwise
     * return key
     */


    public String getExtraParam() {
        // A null extraParam means the address had no embedded prefix.
        if (extraParam == null) {
            return getKey();
        }
        return extraParam;
    }

    /**
     * Return destination url, containing user and password
     *
     * @return destination URL
     */

    public String toUrl() {
        // Password characters are appended when present, extraParam is not written, and a '/' is
        // always appended even without a description.
        StringBuffer buff = new StringBuffer();
        buff.append(FilterPreferences.decodeString(""));
        if (label != null) {
            buff.append(label);
            if (buffer != null) {
                buff.append(':');
                buff.append(buffer);
            }
            buff.append('@');
        }
        if (key != null) {
            buff.append(key);
            if (tag != null) {
                buff.append(':');
                buff.append(tag);
            }
        }
        buff.append('/');
        if (description != null) {
            buff.append(description);
        }

        return buff.toString();
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the given Throwable unchanged so the constructor can raise it without declaring
        // it.
        throw (T) thrown;
    }

}
