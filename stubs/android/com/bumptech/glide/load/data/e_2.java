// Stand-in for Glide's DataFetcher, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.bumptech.glide.load.data;

public interface e_2 {
}
