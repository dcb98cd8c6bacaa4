/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.dordazo.model;

public class CheckGeneralSettingsModel {
}
