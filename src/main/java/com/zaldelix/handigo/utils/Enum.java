package com.zaldelix.handigo.utils;

import java.util.Locale;

/**
 * The app's fixed values, each read through getValue().
 */
public final class Enum {

    /** Each value is the app id of one build: "com.zaldelix." and the lower-case name. */
    public enum APP_ID {
        SALAGROUP, JWMARRIOTT, SILAVADEE, MAMAKA, SAII, SAIILIFESTYLE, FARMSANBENITO, AVANARETREAT, THERACHA, CAPEKANTARY;

        public String getValue() {
            return "com.zaldelix." + name().toLowerCase(Locale.ROOT);
        }
    }

    public enum LOGIN_MODE {
        GUEST;

        public String getValue() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum LOCATION {
        CURRENT;

        public String getValue() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
