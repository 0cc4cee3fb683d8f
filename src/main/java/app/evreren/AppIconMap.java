/*
 * A raw HashMap subtype that adds no members of its own.
 */
package app.evreren;

import java.util.HashMap;

public final class AppIconMap extends HashMap {
}
