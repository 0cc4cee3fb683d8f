// Stand-in for Glide's FactoryPools.Factory, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package app.menu;

public interface f_2 {
    Object j();
}
