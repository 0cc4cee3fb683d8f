/*
 * Holds the resource id of the string that marks a bundle key as a startup initializer.
 */
package app.startup;

public abstract class StartupResources {
    public static int androidx_startup = 2131886110;
}
