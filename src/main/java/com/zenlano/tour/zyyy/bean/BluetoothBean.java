package com.zenlano.tour.zyyy.bean;

/**
 * A bonded Bluetooth device: name and MAC address.
 */
public class BluetoothBean {
    public String name;
    public String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
