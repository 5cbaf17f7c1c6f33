package app.session;

import app.util.LoggerFactory;

import logging.Logger;

public abstract class AppScope {
    /**
     * A single logger is created when the class loads and shared.
     */
    public static final Logger appScope = LoggerFactory.create();
}
