package hjl.haiba.rite.view;

public class EmptyCheck {
    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
