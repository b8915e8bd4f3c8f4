package app.tour.guide.core.manager;

/**
 * Whether the tip row of the play dialog has been tapped.
 */
public class TipState {
    public static boolean clicked;
}
