package app.callerid;

public final class CheckedStateMatcher {
    /**
     * True when the state set holds android.R.attr.state_checked.
     */
    public static boolean isChecked(int[] state) {
        for (int s : state) {
            if (s == android.R.attr.state_checked) return true;
        }
        return false;
    }
}
