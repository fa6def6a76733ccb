package model;

/** Settings of the issue store, handed to the services that need them. */
public class IssueSettingsData {
}
