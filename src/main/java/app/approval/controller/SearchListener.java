/*
 * A callback that receives a search keyword.
 */
package app.approval.controller;

public interface SearchListener {
    void onSearch(String keyword);
}
