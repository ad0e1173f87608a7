package io.realm;

import java.util.Locale;

/**
 * Describes the changes of a collection, passed to a {@link CollectionListener}.
 *
 * @see CollectionListener
 */
public interface CollectionChanges {
    /**
     * Returns the state of this update.
     *
     * @see CollectionChanges.ChangeState#INITIAL
     * @see CollectionChanges.ChangeState#UPDATE
     * @see CollectionChanges.ChangeState#ERROR
     */
    ChangeState getState();

    /**
     * {@code IndexRange} represents a continuous range of elements in a list.
     */
    class IndexRange {
        /**
         * A range covers startIndex through startIndex + length - 1. For example, startIndex 3
         * with length 2 covers indices 3 and 4.
         */
        public final int startIndex;
        public final int length;

        /**
         * Neither argument is checked, so negative or zero values are stored as given.
         */
        public IndexRange(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            // Locale.ENGLISH keeps the digits in ASCII whatever the default locale is. This keeps
            // the text the same in logs and in string comparisons.
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", startIndex, length);
        }
    }

    /**
     * Returns the insertion ranges of this update.
     *
     * @see #getInsertionIndices()
     * @see #getDeletionRanges()
     * @see #getModificationRanges()
     */
    IndexRange[] getInsertionRanges();

    /**
     * Returns the deletion ranges of this update.
     *
     * @see #getDeletionIndices()
     * @see #getInsertionRanges()
     * @see #getModificationRanges()
     */
    IndexRange[] getDeletionRanges();

    /**
     * Returns the modification ranges of this update.
     *
     * @see #getInsertionRanges()
     * @see #getDeletionRanges()
     */
    IndexRange[] getModificationRanges();

    /**
     * Returns the indices of the inserted elements of this update.
     *
     * @see #getInsertionRanges()
     * @see #getDeletionIndices()
     * @see #getDeletionRanges()
     * @see #getModificationRanges()
     */
    int[] getInsertionIndices();

    /**
     * Returns the indices of the deleted elements of this update.
     *
     * @see #getDeletionRanges()
     * @see #getInsertionIndices()
     * @see #getInsertionRanges()
     * @see #getModificationRanges()
     */
    int[] getDeletionIndices();

    /**
     * The state of an update.
     *
     * @see #INITIAL
     * @see #ERROR
     * @see #UPDATE
     */
    enum ChangeState {
        /**
         * Indicates that the changes reflect the initial state of the collection.
         */
        INITIAL,
        /**
         * Indicates that the changes reflect an update to the collection.
         */
        UPDATE,
        /**
         * Indicates that an error occurred.
         */
        ERROR
    }
}
