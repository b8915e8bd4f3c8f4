package app.constants;

/**
 * App-wide constants and the headset the app looks for (its address comes with the user, its name with the earphone info).
 */
public class AppConstants {
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static String appId = "YOUR_APP_ID";
    public static String headsetName;
    public static String headsetAddress;
}
