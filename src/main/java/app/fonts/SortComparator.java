/*
 * Comparator holding several orderings chosen by kind: byte arrays, files by date or name, and
 * entries compared through their a fields.
 */
package app.fonts;

import d4.G_2;
import d4.s0_2;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            byte[] firstBytes = (byte[])first;
            byte[] secondBytes = (byte[])second;
            // Byte arrays order by length first, then byte by byte as signed values. So {1} comes
            // before {1, 2}, and {-1} comes before {5} because -1 - 5 = -6.
            if (firstBytes.length == secondBytes.length) {
               for(int i = 0; i < firstBytes.length; ++i) {
                  if (firstBytes[i] != secondBytes[i]) {
                     return firstBytes[i] - secondBytes[i];
                  }
               }

               return 0;
            }

            return firstBytes.length - secondBytes.length;
         }
         case 1: {
            File firstFile = (File)first;
            // The arguments are swapped, so newer files sort first.
            return Long.compare(((File)second).lastModified(), firstFile.lastModified());
         }
         case 2: {
            s0_2 firstEntry = (s0_2)first;
            s0_2 secondEntry = (s0_2)second;
            return ((G_2)firstEntry).a.compareTo(((G_2)secondEntry).a);
         }
         case 3: {
            File firstFile = (File)first;
            // Names are compared in reverse, so "b.txt" sorts before "a.txt".
            return ((File)second).getName().compareTo(firstFile.getName());
         }
         default: {
            File firstFile = (File)first;
            File secondFile = (File)second;
            String name = firstFile.getName();
            // Only the first prefixLength characters of each name count, so names with equal
            // prefixes compare as equal. Each name must be at least that long, or substring
            // throws.
            int prefixLength = g4.a_2.f;
            return name.substring(0, prefixLength).compareTo(secondFile.getName().substring(0, prefixLength));
         }
      }
   }
}
