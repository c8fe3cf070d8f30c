package model

/** A saved page. */
data class Bookmark(val url: String, val title: String)
