package app.download.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import app.download.bridge.base.DownloaderGlobals;
import app.download.system.common.rom.RomUtils;
import app.download.system.common.rom.SecurityChecker;

import com.ss.android.socialbase.downloader.cd.b;
import com.ss.android.socialbase.downloader.downloader.qp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Runs ROM detection, then computes SecurityChecker.deviceSafe when disable_security_init reads 1,
 * which is its default.
 */
public class SecurityInitTask implements Runnable{

    public SecurityInitTask(DefaultHook hook) {
    }

    @Override
    public void run() {
        RomUtils.check("");
        RomUtils.refresh();
        boolean deviceSafe = true;
        if ("V12".equals(RomUtils.version)) {
            qp.b(true);
        }
        if (b.qp().b("disable_security_init", 1) == 1) {
            Context context = DownloaderGlobals.getContext();
            // The class lock stops concurrent runs from computing the result twice. A null value
            // means not yet computed; once set it is never recomputed.
            synchronized (SecurityChecker.class) {
                if (SecurityChecker.deviceSafe == null) {
                    // The device counts as safe only when every check below passes
                    checks: {
                        if (!SecurityChecker.isRooted()) {
                            int debuggable;
                            try {
                                // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE. A debuggable app
                                // fails; an exception counts as not debuggable.
                                if ((context.getApplicationInfo().flags & 2) != 0) {
                                    debuggable = 1;
                                } else {
                                    debuggable = 0;
                                }
                            } catch (Exception e) {
                                debuggable = 0;
                            }
                            if (debuggable == 0) {
                                // A null receiver returns the sticky battery intent without
                                // registering anything.
                                Intent intent = context.registerReceiver(null,
                                        new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                                // A plugged value of 2 is BATTERY_PLUGGED_USB and fails the check.
                                // A missing intent passes.
                                if ((intent == null || intent.getIntExtra("plugged", -1) != 2 ? 0 : 1) == 0) {
                                    int simReady;
                                    try {
                                        int simState = ((TelephonyManager) context.getSystemService("phone"))
                                                .getSimState();
                                        // SIM states 0 and 1 (unknown, absent) fail, and so does
                                        // any error reading the state.
                                        if (simState != 1 && simState != 0) {
                                            simReady = 1;
                                        } else {
                                            simReady = 0;
                                        }
                                    } catch (Throwable e) {
                                        simReady = 0;
                                    }
                                    if (simReady != 0) {
                                        int connected;
                                        try {
                                            InetAddress.getByName(com.ss.android.socialbase.downloader.jc.f_2.b("3132372e302e302e31"));
                                            // The check passes only when this connection throws
                                            // IOException. A successful connection marks the
                                            // device unsafe.
                                            new Socket(com.ss.android.socialbase.downloader.jc.f_2.b("3132372e302e302e31"),
                                                    Integer.parseInt(com.ss.android.socialbase.downloader.jc.f_2.b("3237303432")));
                                            connected = 1;
                                        } catch (IOException e) {
                                            connected = 0;
                                        }
                                        // The hook check runs only after the connection has
                                        // failed.
                                        if (connected == 0 && !SecurityChecker.isHooked(context)) {
                                            break checks;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached whenever any check fails; only the break above keeps the device
                        // marked safe.
                        deviceSafe = false;
                    }
                    SecurityChecker.deviceSafe = deviceSafe;
                }
            }
        }
    }
}
