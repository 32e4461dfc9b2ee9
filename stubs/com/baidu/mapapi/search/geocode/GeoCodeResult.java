// Stand-in for the Baidu geocoding service (com.baidu.mapapi.search.geocode): a result kind the stand-in never sends.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
