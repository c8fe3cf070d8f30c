package app.config

interface Preferences {

    fun isEnabled(key: String, defaultValue: Boolean): Boolean

    fun asMap(): Map<String, String>

    /**
     * T is fixed by defaultValue at the call site, so a stored value of another type may fail
     * there with ClassCastException.
     */
    fun <T> getValue(
        preferences: Preferences,
        key: String,
        defaultValue: T
    ): T

    fun contains(key: String): Boolean

    fun name(): String

    object Defaults {

        /**
         * Returns the string value that [Preferences.getValue] gives for the given key.
         *
         * @param preferences The preferences to read from.
         * @param key The key to look up.
         * @param defaultValue The default value passed on to the lookup.
         *
         * @return The string value from the lookup.
         */
        @JvmStatic
        fun getString(
            preferences: Preferences,
            key: String,
            defaultValue: String
        ): String {
            // Passes the same object as both receiver and argument.
            return preferences.getValue(preferences, key, defaultValue)
        }

        /**
         * Returns the boolean value that [Preferences.getValue] gives for the given key.
         *
         * @param preferences The preferences to read from.
         * @param key The key to look up.
         * @param defaultValue The default value passed on to the lookup.
         *
         * @return The boolean value from the lookup.
         */
        @JvmStatic
        fun getBoolean(
            preferences: Preferences,
            key: String,
            defaultValue: Boolean
        ): Boolean {
            // T is inferred as Boolean, so a non-boolean result fails at this call.
            return preferences.getValue(preferences, key, defaultValue)
        }
    }
}
