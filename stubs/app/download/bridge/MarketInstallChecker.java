package app.download.bridge;

/** Stand-in for the ad SDK's market-install checker (only passed to InstallFinishCallback). */
public class MarketInstallChecker {
}
