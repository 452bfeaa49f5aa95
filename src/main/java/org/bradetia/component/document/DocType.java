/*
 * Maps each document model class to its kind constant, and valueOf turns a document's class back
 * into that kind.
 */
package org.bradetia.component.document;

import org.bradetia.component.document.model.Article;
import org.bradetia.component.document.model.Book;
import org.bradetia.component.document.model.Document;
import org.bradetia.component.document.model.InlineDoc;
import org.bradetia.component.document.model.ManPage;
import org.bradetia.component.document.model.Report;

public enum DocType {
    BOOK(Book.class), ARTICLE(Article.class), REPORT(Report.class),
    MANPAGE(ManPage.class), INLINE(InlineDoc.class);
    public final Class<? extends Document> docClass;


    DocType( Class<? extends Document> docClass ) {
        this.docClass = docClass;
    }

    public Class<? extends Document> getDocClass(){
        return this.docClass;
    }

    public static DocType valueOf( Class<? extends Document> docClass ) {
        for ( DocType docType : values() ) {
            // isAssignableFrom matches the constant's class or any subclass of it, and the first
            // match in declaration order wins, so a subclass of Book resolves to BOOK.
            if ( docType.getDocClass().isAssignableFrom( docClass ) ) return docType;
        }
        // A class that extends none of the listed model classes falls through to here.
        throw new UnsupportedOperationException( "unsupported/unknown document class " + docClass.getName() );
    }

}
