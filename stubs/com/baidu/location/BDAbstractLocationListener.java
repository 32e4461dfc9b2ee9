// Stand-in for the Baidu location device (com.baidu.location): the listener its client calls with each fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
