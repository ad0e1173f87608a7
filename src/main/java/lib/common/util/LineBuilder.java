/*
 * Joins appended parts into one string with a separator between them; every method but toString
 * returns the builder so calls chain.
 */
package lib.common.util;

/**
 * Joins parts with a separator; the empty text stands when no part was appended.
 */
public class LineBuilder {
    private final String separator;
    private final StringBuilder text = new StringBuilder();
    private String emptyText = "";
    private boolean empty = true;

    public LineBuilder(String separator) {
        this.separator = separator;
    }

    public LineBuilder append(CharSequence part) {
        if (!empty) {
            text.append(separator);
        }
        text.append(part);
        // Set even for an empty part, so appending "" makes toString return "" rather than the
        // empty text.
        empty = false;
        return this;
    }

    public LineBuilder setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    @Override
    public String toString() {
        return empty ? emptyText : text.toString();
    }
}
