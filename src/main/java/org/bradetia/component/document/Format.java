/*
 * Lists the output formats with their file extensions; SIMPLE_PDF and PDF share "pdf" and HTML and
 * HTML5 share "htm", so an extension alone does not identify a format.
 */
package org.bradetia.component.document;

public enum Format {
    TXT("txt"), ASCIIDOC("adoc"), SIMPLE_PDF("pdf"), PDF("pdf"), HTML("htm"), HTML5("htm");
    private final String ext;

    Format(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
