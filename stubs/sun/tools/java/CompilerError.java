/*
 * Stands for sun.tools.java.CompilerError of the old JDK's javac, gone since Java 9: the unchecked
 * error that ExcelCompiler throws when the Java code it generated does not compile.
 */
package sun.tools.java;

public class CompilerError extends Error {
    public CompilerError(String message) {
        super(message);
    }
}
