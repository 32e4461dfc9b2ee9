// Stand-in for the Baidu map renderer (com.baidu.mapapi.map): nothing is drawn.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
