/*
 * An immutable value pairing a fill flag with a provider that holds only a name; the broadcaster
 * test shows both read back as the fill and provider extras of one ad report.
 */
package app.callerid;

/**
 * One ad request's outcome: whether it was filled, and by which provider.
 */
public final class AdFill {
    private final boolean fill;
    private final Provider provider;

    public AdFill(boolean fill, Provider provider) {
        this.fill = fill;
        this.provider = provider;
    }

    public boolean getFill() {
        return fill;
    }

    public Provider getProvider() {
        return provider;
    }

    /**
     * Wraps a single name string; getName returns it unchanged.
     */
    public static final class Provider {
        private final String name;

        public Provider(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
