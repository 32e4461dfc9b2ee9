// Stand-in for the Baidu map renderer (com.baidu.mapapi.map): nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
