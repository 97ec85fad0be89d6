/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws;

/**
 * Creates the clients of a shop's web services.
 */
public class ShopWebServiceFactory {
}
