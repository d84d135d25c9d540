// Stand-in for the Baidu search SDK keyword suggestion service (com.baidu.mapapi.search.sug.SuggestionSearch).
// The app only creates and destroys it; it asks for no suggestion.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void destroy() {
    }
}
