/*
 * Stand-in for db4o's configuration (see com.db4o.Db4o); the app keeps the defaults.
 */
package com.db4o.config;

public class Configuration {
}
