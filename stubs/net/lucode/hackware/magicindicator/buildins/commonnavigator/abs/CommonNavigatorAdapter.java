// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): the base the app's tab data extends.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public abstract class CommonNavigatorAdapter {
}
