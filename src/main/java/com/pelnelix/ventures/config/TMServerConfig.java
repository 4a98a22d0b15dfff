/*
 * Base server URL, reused as Contents.PUBLICK_URL to prefix relative image paths.
 */
package com.pelnelix.ventures.config;

public class TMServerConfig {
    public static final String BASE_URL = "http://localhost:8080/";
}
