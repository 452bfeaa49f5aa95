/*
 * Stands in for SwiftMQ's com.swiftmq.admin.cli.CLIException (SwiftMQ is not served by any
 * registry): the error of an administration command that the router refuses.
 */
package com.swiftmq.admin.cli;

public class CLIException extends Exception {
    public CLIException(String message) {
        super(message);
    }
}
