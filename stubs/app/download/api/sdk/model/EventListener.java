package app.download.api.sdk.model;

/** Stand-in for the ad SDK's EventListener (no members are called). */
public interface EventListener {
}
