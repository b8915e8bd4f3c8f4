package app.download.api.sdk.model;

/** Stand-in for the ad SDK's EventModel (no members are called). */
public interface EventModel {
}
