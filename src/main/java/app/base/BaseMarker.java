/*
 * Declares a memberless class visible only inside the app.base package.
 */
package app.base;

class BaseMarker {}
