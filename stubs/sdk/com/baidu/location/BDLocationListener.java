// Stand-in for the Baidu location SDK listener (com.baidu.location.BDLocationListener): the
// callback that LocationClient gives each fix to.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
