// Stand-in for the Baidu search SDK place detail result (com.baidu.mapapi.search.poi.PoiDetailResult).
// The app asks for no detail search, so the stand-in never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
