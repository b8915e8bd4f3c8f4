package app.download.bridge;

import android.text.TextUtils;

import app.download.bridge.base.model.ModelStore;
import app.download.bridge.util.AppUtils;
import app.download.core.data.model.DownloadRecord;
import app.download.system.common.PackageChecker;

/**
 * Records the market-install result on the record and persists it on both paths.
 */
public class InstallFinishCallback implements PackageChecker.Callback {

    public final DownloadRecord installInfo;

    public InstallFinishCallback(MarketInstallChecker checker, DownloadRecord info) {
        this.installInfo = info;
    }

    @Override
    public void onSuccess() {
        if (!TextUtils.isEmpty("t") && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
            String.format("sdk:%s.%s:", "t", "checkMarketInstallFinishEventForReboot");
        }
        // Sets marketInstallFinished only if it was unset. The record is saved either way.
        this.installInfo.marketInstallFinished.compareAndSet(false, true);
        ModelStore.Holder.INSTANCE.save(this.installInfo);
    }

    @Override
    public void onFailure() {
        if (!TextUtils.isEmpty("t") && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
            String.format("sdk:%s.%s:", "t", "checkMarketInstallFinishEventForReboot");
        }
        if (!AppUtils.isInstalled(this.installInfo) && !TextUtils.isEmpty("t")
                && !TextUtils.isEmpty("checkMarketInstallFinishEventForReboot")) {
            String.format("sdk:%s.%s:", "t", "checkMarketInstallFinishEventForReboot");
        }
        // Failure clears both the finished and the pending flags, so the record no longer waits on
        // a market install.
        this.installInfo.marketInstallFinished.compareAndSet(true, false);
        this.installInfo.marketInstallPending = false;
        ModelStore.Holder.INSTANCE.save(this.installInfo);
    }
}
