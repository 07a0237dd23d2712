/*
 * Declares a public class with no fields or methods, so it carries no state or behaviour.
 */
package de.dorvemex.weaponholsters.curios;

public class CuriosIntegration {

}
