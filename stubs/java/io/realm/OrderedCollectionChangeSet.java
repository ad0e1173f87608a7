// Stand-in for io.realm.OrderedCollectionChangeSet (Realm Java): what changed in a list or result
// set between two notifications.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Realm, this stub has no getChanges() or getError(), so an ERROR state carries no cause.
 */
public class OrderedCollectionChangeSet {
    public enum State {
        INITIAL, UPDATE, ERROR
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final State state;
    private final int[] insertions;
    private final int[] deletions;
    private final int[] changes;

    OrderedCollectionChangeSet(State state, int[] insertions, int[] deletions, int[] changes) {
        this.state = state;
        this.insertions = insertions;
        this.deletions = deletions;
        this.changes = changes;
    }

    public State getState() {
        return state;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        for (int i = 0; i < indices.length; ) {
            int j = i;
            while (j + 1 < indices.length && indices[j + 1] == indices[j] + 1) j++;
            out.add(new Range(indices[i], j - i + 1));
            i = j + 1;
        }
        return out.toArray(new Range[0]);
    }
}
