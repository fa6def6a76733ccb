package model;

/** The configuration the API returns (RalsaviaService); applied as a ConfigurationPayload. */
public class Configuration extends ConfigurationPayload {
}
