/*
 * Declares session connection, primary, secondary and keyed lookups, and opening a location by
 * name.
 */
package app.provider;

import sessions.Session;

import singles.Location;

public interface ResourceProvider {
    Session connect(String host, String name);

    Location getPrimary();

    Session getSecondary();

    Session getRecord(String key);

    Location openLocation(String location);
}
