// Stand-in for the Baidu map SDK camera change (com.baidu.mapapi.map.MapStatusUpdate): carries the
// status to move to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
