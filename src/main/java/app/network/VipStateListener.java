/*
 * Receives the VIP state from VersionCallback, 0 when none is known.
 */
package app.network;

public interface VipStateListener {
    void onVipState(int vipState);
}
