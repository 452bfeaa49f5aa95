package org.bradetia.util.validation;

/**
 * Listening for changes in the bulletin board
 */
public interface BulletinBoardChangedListener {
    /**
     * Notation that the watched or registered item value is changed or removed
     *
     * @param event The description of the value that changed
     */
    public void valueChanged(BulletinBoardChangedEvent event);
}
