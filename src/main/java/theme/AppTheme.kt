package theme

/**
 * The themes the user can pick; the settings value stored for each is its position here.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    BLACK
}
