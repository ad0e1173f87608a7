package app.item;

/**
 * A storage location (cell): id, code and title.
 */
public interface Item {

    long getId2();

    String getCode2();

    String getTitle();
}
