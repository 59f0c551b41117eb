package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map search SDK (served by no registry): a search answer with its error code.
 */
public class SearchResult {

    /**
     * Only three codes here; the Baidu SDK's ERRORNO has more, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;
}
