/*
 * Holds one mutable static int, audio, whose value 2131820544 differs from StringIds.audio despite
 * the shared name.
 */
package app.ads;

public abstract class RawIds
{
    public static int audio = 2131820544;
}
