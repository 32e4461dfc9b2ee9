// Stand-in for the Baidu POI search service (com.baidu.mapapi.search.poi): a result kind the stand-in never sends.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
