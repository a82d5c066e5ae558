package app.callerid;

/**
 * Names of the config request's parameters and of the config entries stored from its reply.
 */
public enum RequestParam {
    KEY, SDK, OAPPV2, METHOD, H,
    NAME, LOGO, MAIN_COLOR, ACCENT_COLOR, TEXT_COLOR, CHECKED_COLOR, UNCHECKED_COLOR,
    PRIVACY_URL, EULA_URL, SUPPORT_EMAIL, LANGUAGE;

    /**
     * The stored config keys, which a failed fetch clears.
     */
    public static RequestParam[] getRequiredKeys() {
        return new RequestParam[] { NAME, LOGO, MAIN_COLOR, ACCENT_COLOR, TEXT_COLOR, CHECKED_COLOR,
                UNCHECKED_COLOR, PRIVACY_URL, EULA_URL, SUPPORT_EMAIL, LANGUAGE };
    }
}
