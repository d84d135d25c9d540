// Stand-in for the Baidu search SDK result base (com.baidu.mapapi.search.core.SearchResult) with
// its error codes.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        /** The keyword was found, but not in the city searched. */
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;
}
